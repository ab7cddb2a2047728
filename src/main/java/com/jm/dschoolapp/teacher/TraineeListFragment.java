/*
 * A Fragment with a pull-to-refresh list of trainees, paged pageSize rows at a time. loadTrainees
 * queues a TraineeListRequest, and TraineeListListener fills items and notifies adapter. Pull down
 * reloads from row 0 and pull up appends the next page. A RESULT_OK for request code 2000 also
 * reloads the first page.
 */
package com.jm.dschoolapp.teacher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.android.volley.RequestQueue;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jm.dschoolapp.R;
import com.jm.dschoolapp.adapter.TeacherListAdapter;
import com.jm.dschoolapp.config.AppConfig;

import java.util.ArrayList;

public class TraineeListFragment extends Fragment {
    /**
     * Holds one String[] per trainee. The adapter gets this list in onCreateView, and
     * TraineeListListener changes it in place.
     */
    ArrayList items = null;
    TeacherListAdapter adapter = null;
    PullToRefreshListView listView;
    RequestQueue requestQueue;
    /**
     * Number of rows asked for per request, used both for the first page and for each appended
     * page.
     */
    int pageSize = 8;

    public void loadTrainees(int i, int i2) {
        // i is the start offset and i2 the row count. The listener gets i, so it knows whether to
        // replace the list or to append to it.
        this.requestQueue.add(new TraineeListRequest(this, Request.Method.POST, "https://" + AppConfig.serverAddress + "/" + AppConfig.appPath + "/TraineeList", new TraineeListListener(this, i), new TraineeListErrorListener(this), i, i2));
    }

    public void logDebug(String str) {
        Log.v("!", str == null || str.isEmpty() ? "error" : str);
    }

    public void showToast(String str) {
        Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the request code and RESULT_OK must match. Any other result leaves the list as it
        // is.
        if (requestCode == 2000 && resultCode == Activity.RESULT_OK) {
            loadTrainees(0, this.pageSize);
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.teacher_fragment_work_list, viewGroup, false);
        this.requestQueue = Volley.newRequestQueue(getActivity());
        this.items = new ArrayList();
        this.adapter = new TeacherListAdapter(getActivity(), this.items, this);
        this.listView = (PullToRefreshListView) inflate.findViewById(R.id.trainee_listView);
        // BOTH enables pull down and pull up, and TraineeRefreshListener maps them to reloading
        // and appending.
        this.listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
        this.listView.setOnRefreshListener(new TraineeRefreshListener(this));
        this.listView.setAdapter(this.adapter);
        // The first page loads as soon as the view is built, after the adapter is attached, so the
        // reply has a list to fill.
        loadTrainees(0, this.pageSize);
        return inflate;
    }
}
