/*
 * Parses the InformationList reply into the fragment's list. On success, each row of the rows
 * array becomes a String[] appended to items, and then the adapter is notified. A false success
 * flag shows the server's msg or a fallback. A parse error shows a fixed message. Both failure
 * paths log the raw reply.
 */
package com.jm.dschoolapp.teacher;

import org.json.JSONArray;
import org.json.JSONObject;

class InformationListResponseListener implements com.android.volley.Response.Listener {
    final InformationListFragment fragment;
    private final int start;

    InformationListResponseListener(InformationListFragment fragment1, int i) {
        fragment = fragment1;
        start = i;
    }

    @Override
    public void onResponse(Object obj) {
        handleResponse((String)obj);
    }

    public void handleResponse(String s) {
        // The refresh indicator stops first, so it ends even when parsing throws.
        fragment.listView.onRefreshComplete();
        try {
            JSONObject jsonobject = new JSONObject(s);
            if(jsonobject.getBoolean("success")) {
                // Start 0 means a fresh load from the first page or a pull-down, so old rows are
                // dropped. Any other start appends, e.g. start 8 adds after the existing 8 rows.
                if (start == 0) {
                    fragment.items.clear();
                }
                JSONArray jsonarray = jsonobject.getJSONArray("rows");
                for(int i = 0; i < jsonarray.length(); i++) {
                    JSONObject row = (JSONObject)jsonarray.get(i);
                    // A row missing any of these keys throws into the catch. Rows parsed before it
                    // stay in items, but the adapter is not notified.
                    String id = row.getString("id");
                    String type = row.getString("type");
                    String title = row.getString("title");
                    String des = row.getString("des");
                    String sendTime = row.getString("sendTime");
                    String content[] = new String[] {
                            id, type, title, des, sendTime
                    };
                    fragment.items.add(content);
                }
                fragment.adapter.notifyDataSetChanged();
             } else {
                String msg;
                if(jsonobject.has("msg")) {
                    msg = jsonobject.getString("msg");
                } else {
                    msg = "查询列表失败";
                }
                fragment.showToast(msg);
                fragment.logMessage("list - false - " + s);
            }
         } catch(Exception exception) {
            exception.printStackTrace();
            fragment.showToast("系统错误");
            fragment.logMessage("list - error - " + s);
         }
    }
}
