/*
 * Fragment that shows a paged, pull-to-refresh list of trainees from the TraineeList endpoint,
 * narrowed by three checkbox filters. The filter strings live here, and TraineeListRequest2 reads
 * them when each request body is built. A checkbox listener changes one filter and reloads from
 * offset 0. TraineeListResponseListener fills items, clearing it for offset 0, and notifies the
 * adapter. onCreateView creates the queue, list and adapter and issues the first load, so it must
 * run before loadPage.
 */
package com.jm.dschoolapp.teacher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jm.dschoolapp.R;
import com.jm.dschoolapp.config.AppConfig;

import java.util.ArrayList;

public class TraineeListFragment2 extends Fragment {

    com.android.volley.RequestQueue requestQueue;
    PullToRefreshListView listView;
    CheckBox ratingCheck;
    CheckBox pointCheck;
    CheckBox groupCheck;

    /**
     * One String[] per trainee (uid, name, sex, mobile, step, photo), shared by reference with the
     * adapter, so it is cleared and appended in place.
     */
    ArrayList items = null;
    com.jm.dschoolapp.adapter.TeacherCourseAdapter adapter = null;
    int pageSize = 8;
    /**
     * Each filter is sent as the string "1" or "0". All three start at "1", and
     * RatingFilterListener sets "0" when its box is unchecked.
     */
    String ratingFilter = "1";
    String pointFilter = "1";
    String groupFilter = "1";

    public void loadPage(int i, int j) {
        // start also goes to the response listener, which clears the list when it is 0.
        TraineeListRequest2 traineelistrequest = new TraineeListRequest2(this, com.android.volley.Request.Method.POST, "https://" + AppConfig.serverAddress + "/" + AppConfig.appPath + "/TraineeList", new TraineeListResponseListener(this, i), new TraineeListErrorListener2(this), i, j);
        requestQueue.add(traineelistrequest);
    }

    public void logMessage(String s) {
        String s1 = s;
        // A null or empty message is logged as "error".
        if (s == null || s.isEmpty()) {
            s1 = "error";
        }
        Log.v("!", s1);
    }

    public void showToast(String s) {
        Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
    }

    public void onActivityResult(int i, int j, Intent intent) {
        // Only an OK result for request code 2000 reloads from the first page. Any other code or
        // result leaves the list unchanged.
        if (i == 2000 && j == Activity.RESULT_OK) {
            loadPage(0, pageSize);
        }
    }

    public android.view.View onCreateView(android.view.LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        android.view.View view = layoutinflater.inflate(R.layout.teacher_fragment_trainee_filter, viewgroup, false);
        requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(getActivity());
        items = new ArrayList();
        adapter = new com.jm.dschoolapp.adapter.TeacherCourseAdapter(getActivity(), items, this);
        listView = (PullToRefreshListView)view.findViewById(R.id.pullList);
        listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new ListRefreshListener(this));
        listView.setAdapter(adapter);
        ratingCheck = (CheckBox)view.findViewById(R.id.filter_r_check);
        pointCheck = (CheckBox)view.findViewById(R.id.filter_p_check);
        groupCheck = (CheckBox)view.findViewById(R.id.filter_g_check);
        // The checkbox listeners are attached before the first load. Attaching them does not fire
        // them.
        ratingCheck.setOnCheckedChangeListener(new RatingFilterListener(this));
        pointCheck.setOnCheckedChangeListener(new FirstOptionCheckListener(this));
        groupCheck.setOnCheckedChangeListener(new SecondOptionCheckListener(this));
        // The first page is requested once here. Later reloads come from pulls, filter changes and
        // onActivityResult.
        loadPage(0, pageSize);
        return view;
    }
}
