/*
 * Shows the student's message list with pull-to-refresh paging, following the same request,
 * response and adapter pattern as the coach list but without a keyword. onCreateView builds the
 * queue, adapter and list, loads the first page and stores this fragment in MyApp.
 * setUserVisibleHint reloads from offset 0 each time the page becomes visible after creation. The
 * response and error listeners fill items and stop the spinner.
 */
package com.jm.dschoolapp.student;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jm.dschoolapp.MyApp;
import com.jm.dschoolapp.R;
import com.jm.dschoolapp.adapter.NoticeAdapter;
import com.jm.dschoolapp.config.AppConfig;

import java.util.ArrayList;

public class InformationListFragment extends Fragment {

    com.android.volley.RequestQueue requestQueue;
    PullToRefreshListView listView;
    /**
     * Starts true so a visibility hint arriving before onCreateView does not call loadList while
     * requestQueue is still null. It is set false once the first load has been sent.
     */
    private boolean loaded = true;

    ArrayList items = null;
    NoticeAdapter adapter = null;
    int pageSize = 8;

    /**
     * 加载消息列表
     */
    public void loadList(int start, int count) {
        String url = "https://" + AppConfig.serverAddress + "/" + AppConfig.appPath + "/InformationList";
        // The start offset goes to the response listener so a load from 0 replaces the list and
        // any other offset appends to it.
        InformationListRequest sr = new InformationListRequest(InformationListFragment.this,
                com.android.volley.Request.Method.POST, url, new InformationListResponseListener(InformationListFragment.this, start), new InformationListErrorListener(InformationListFragment.this),
                start, count);
        requestQueue.add(sr);
    }

    public void logDebug(String text) {
        if (text == null || text.isEmpty()) {
            text = "error";
        }
        Log.v("!", text);
    }

    public void showToast(String text) {
        // Any exception from building or showing the toast is printed instead of thrown, for
        // example when a response arrives after the fragment lost its activity.
        try {
            Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xhh_fragment_notice_list,
                container, false);

        requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(getActivity());
        this.items = new ArrayList();
        this.adapter = new NoticeAdapter(getActivity(), items);

        // 下拉列表
        listView = (PullToRefreshListView) view.findViewById(R.id.pullList);
        listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new InformationListRefreshListener(InformationListFragment.this));
        listView.setAdapter(adapter);
        loadList(0, pageSize);
        // From here on, every time the page becomes visible it reloads.
        loaded = false;
        MyApp app = (MyApp) getActivity().getApplicationContext();
        // Stores this fragment in the application object, which keeps a reference to it beyond
        // this method.
        app.setStudentInformationList(InformationListFragment.this);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // For example, after creation, swiping away and back triggers loadList(0, 8), which clears
        // and refills the list.
        if (isVisibleToUser && !loaded) {
            loadList(0, pageSize);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

}
