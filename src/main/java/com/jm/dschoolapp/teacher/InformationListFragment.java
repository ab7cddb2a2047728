/*
 * Fragment that shows a paged, pull-to-refresh list of information items fetched by POST from the
 * InformationList endpoint. loadPage builds an InformationListRequest with a start offset and a
 * count. InformationListResponseListener appends the parsed rows to items, clearing them when
 * start is 0, and notifies the adapter. InformationRefreshListener maps pull-down to a reload from
 * 0 and pull-up to loading from items.size(). onCreateView must run first, because it creates the
 * queue, list and adapter that every other method uses.
 */
package com.jm.dschoolapp.teacher;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jm.dschoolapp.MyApp;
import com.jm.dschoolapp.R;
import com.jm.dschoolapp.config.AppConfig;

import java.util.ArrayList;

public class InformationListFragment extends Fragment {
    com.android.volley.RequestQueue requestQueue;
    PullToRefreshListView listView;

    // Stays true until the view is created; afterwards each visible hint reloads the list
    private boolean firstLoad = true;
    /**
     * One String[] per row, shared by reference with the adapter. It is cleared and appended in
     * place, never replaced.
     */
    ArrayList items = null;
    com.jm.dschoolapp.adapter.MenuAdapter adapter = null;
    /**
     * Rows per request. A pull-up after 8 rows have loaded asks for start 8 and count 8.
     */
    int pageSize = 8;

    public void loadPage(int i, int j) {
        // The response listener is given the same start so it knows whether to clear items before
        // appending.
        InformationListRequest informationlistrequest = new InformationListRequest(this, com.android.volley.Request.Method.POST, "https://" + AppConfig.serverAddress + "/" + AppConfig.appPath + "/InformationList", new InformationListResponseListener(this, i), new InformationListErrorListener(this), i, j);
        requestQueue.add(informationlistrequest);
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
        try {
            Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
            return;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public android.view.View onCreateView(android.view.LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        android.view.View view = layoutinflater.inflate(R.layout.xhh_fragment_notice_list, viewgroup, false);
        requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(getActivity());
        items = new ArrayList();
        adapter = new com.jm.dschoolapp.adapter.MenuAdapter(getActivity(), items);
        listView = (PullToRefreshListView)view.findViewById(R.id.pullList);
        listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new InformationRefreshListener(this));
        listView.setAdapter(adapter);
        // Loads the first page. firstLoad is cleared only after requestQueue exists.
        loadPage(0, pageSize);
        firstLoad = false;
        ((MyApp)getActivity().getApplicationContext()).setTeacherInformationList(this);
        return view;
    }

    public void setUserVisibleHint(boolean flag) {
        // Until onCreateView has run, requestQueue is null, so a visible hint that arrives early
        // skips the reload instead of calling loadPage.
        if (flag && !firstLoad) {
            loadPage(0, pageSize);
        }
        super.setUserVisibleHint(flag);
    }


}
