/*
 * Shows a paged, pull-to-refresh list of coaches from the server, with a keyword box and a filter
 * screen whose result changes the query. onCreateView builds the views and the request queue,
 * hooks up helper listeners that call back into this fragment, loads the first page and starts
 * location updates. Each loadList call sends an asynchronous POST. CoachListResponseListener then
 * fills items and notifies adapter, clearing the list first when the load began at offset 0. The
 * filter state in sex, star and school is set by onActivityResult, which then reloads from the
 * start.
 */
package com.jm.dschoolapp.student;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jm.dschoolapp.LocationInfo;
import com.jm.dschoolapp.R;
import com.jm.dschoolapp.adapter.CourseAdapter;
import com.jm.dschoolapp.config.AppConfig;

import java.util.ArrayList;

public class CoachListFragment extends Fragment {

    /**
     * Created in onCreateView, so loadList must not run before the view exists.
     */
    com.android.volley.RequestQueue requestQueue;
    EditText searchInput;
    View
            clearButton, searchButton, filterButton;
    TextView filterLabel;
    View filterIcon;
    View planButton;

    PullToRefreshListView listView;
    /**
     * Holds one String[] per coach row and is the same list object the adapter wraps. Anything
     * that changes it must call adapter.notifyDataSetChanged for the screen to update.
     */
    ArrayList items = null;
    CourseAdapter adapter = null;
    /**
     * Rows asked for per request. Fresh loads use offset 0 with this count.
     */
    int pageSize = 8;

    LocationClient locationClient = null;
    /**
     * Built when the field is initialised but only registered with the client in startLocation.
     */
    private BDLocationListener locationListener = new LocationReceiver(CoachListFragment.this);
    public LocationInfo location = new LocationInfo();
    /**
     * Together with star and school, holds the current filter. -1, -1 and "0" are the "no filter"
     * values that onActivityResult compares against to pick the label colour.
     */
    int sex = -1;
    int star = -1;
    String school = "0";

    /**
     * Sets options and registers the listener before start(), so the client runs in high-accuracy
     * mode with GPS from its first request. onDestroyView stops it.
     */
    private void startLocation() {
        locationClient = new LocationClient(getActivity().getApplicationContext());
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenGps(true);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    /**
     * 加载教练列表
     */
    public void loadList(int start, int count) {
        // The keyword is read when the request is built, so every refresh or page load uses
        // whatever text is in the box at that moment.
        String keyword = searchInput.getText().toString();
        String url = "https://" + AppConfig.serverAddress + "/" + AppConfig.appPath + "/CoachFace";
        // The response listener gets start so it can tell a fresh load (0, clear then add) from a
        // "more" load. For example, loadList(16, 8) appends up to 8 rows after the 16 already
        // shown.
        CoachListRequest sr = new CoachListRequest(
                CoachListFragment.this, com.android.volley.Request.Method.POST, url,
                new CoachListResponseListener(CoachListFragment.this, start), new ErrorListener(CoachListFragment.this),
                start, count, keyword);
        // The queue runs the request in the background. The list changes only later, in the
        // listener callbacks.
        requestQueue.add(sr);
    }

    /**
     * Null or empty text is replaced with a fixed word so the log call always gets a message.
     */
    public void logDebug(String text) {
        if (text == null || text.isEmpty()) {
            text = "error";
        }
        Log.v("!", text);
    }

    public void showToast(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles two request codes. Both read the same three filter extras, recolour the filter label
     * and icon, and reload from offset 0. Code 2100 also copies aidItem and aidPrice onto the host
     * MainActivity's user, so the host must be a MainActivity. Any result other than RESULT_OK, or
     * null data, changes nothing and triggers no reload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2000) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    this.sex = data.getIntExtra("sex", -1);
                    this.star = data.getIntExtra("star", -1);
                    this.school = data.getStringExtra("school");
                    // Only all three at their "no filter" values counts as unfiltered. For
                    // example, sex -1, star 3, school "0" is treated as filtered and gets the
                    // highlight colour and selected icon.
                    if (this.sex == -1 && this.star == -1 && this.school.equals("0")) {
                        this.filterLabel.setTextColor(
                                Color.parseColor("#5A5A5A"));
                        filterIcon.setBackground(
                                getResources().getDrawable(R.drawable.xhh_ic_filter_icon));
                    } else {
                        this.filterLabel.setTextColor(
                                Color.parseColor("#FC623C"));
                        filterIcon.setBackground(
                                getResources().getDrawable(R.drawable.xhh_ic_filter_icon_selected));
                    }
                    // Starting at offset 0 makes the response listener clear the old rows before
                    // adding the filtered ones.
                    loadList(0, pageSize);
                }
            }
        } else if (requestCode == 2100) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    this.sex = data.getIntExtra("sex", -1);
                    this.star = data.getIntExtra("star", -1);
                    this.school = data.getStringExtra("school");
                    String aidItem = data.getStringExtra("aidItem");
                    // The price defaults to 0 when the extra is absent.
                    int aidPrice = data.getIntExtra("aidPrice", 0);
                    ((MainActivity) getActivity()).user.setAidItem(aidItem);
                    ((MainActivity) getActivity()).user.setAidPrice(aidPrice);
                    // Same unfiltered test as for code 2000, so both paths show the label the same
                    // way.
                    if (this.sex == -1 && this.star == -1 && this.school.equals("0")) {
                        this.filterLabel.setTextColor(
                                Color.parseColor("#5A5A5A"));
                        filterIcon.setBackground(
                                getResources().getDrawable(R.drawable.xhh_ic_filter_icon));
                    } else {
                        this.filterLabel.setTextColor(
                                Color.parseColor("#FC623C"));
                        filterIcon.setBackground(
                                getResources().getDrawable(R.drawable.xhh_ic_filter_icon_selected));
                    }
                    // Reloads from offset 0 so the list reflects the new filter values.
                    loadList(0, pageSize);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xhh_fragment_search_list,
                container, false);

        // A new queue is made each time the view is created.
        requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(getActivity());
        this.items = new ArrayList();
        // The adapter and the response listener share this one list object. Replacing items
        // instead of mutating it would disconnect them.
        this.adapter = new CourseAdapter(getActivity(), items);

        // 下拉列表
        listView = (PullToRefreshListView) view.findViewById(R.id.pullList);
        // Both pull directions are enabled. PullRefreshListener receives the pull-down and pull-up
        // events.
        listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullRefreshListener(CoachListFragment.this));
        listView.setAdapter(adapter);
        // 下拉菜单
        searchInput = (EditText) view.findViewById(R.id.edtSearch);
        searchButton = view.findViewById(R.id.xhh_filter_button);
        filterButton = view.findViewById(R.id.xhh_sort_button);
        clearButton = view.findViewById(R.id.clear_search);
        filterLabel = (TextView) view.findViewById(R.id.xhh_filter_label);
        filterIcon = view.findViewById(R.id.xhh_filter_icon);
        planButton = view.findViewById(R.id.xhh_button_locate);

        searchButton.setOnClickListener(new RefreshClickListener(CoachListFragment.this));
        filterButton.setOnClickListener(new OpenFilterListener(CoachListFragment.this));
        clearButton.setOnClickListener(new ClearSearchListener(CoachListFragment.this));
        planButton.setOnClickListener(new OpenFreedomPlanListener(CoachListFragment.this));

        // The first page is requested before location starts, so the initial list does not wait
        // for a location fix.
        loadList(0, pageSize);
        startLocation();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the client started in onCreateView, which set locationClient by this point.
        locationClient.stop();
    }

}
