/*
 * Parses the TraineeList reply into the fragment's list. On success, each row becomes a String[]
 * appended to items, then the adapter is notified. A false success flag shows the server's msg or
 * a fallback. Parse errors show a fixed message. Both failure paths log the raw reply.
 */
package com.jm.dschoolapp.teacher;

import org.json.JSONArray;
import org.json.JSONObject;

class TraineeListResponseListener implements com.android.volley.Response.Listener {
    private final int start;
    final TraineeListFragment2 fragment;

    TraineeListResponseListener(TraineeListFragment2 fragment2, int i) {
        fragment = fragment2;
        start = i;
    }

    public void onResponse(Object obj) {
        handleResponse((String)obj);
    }

    public void handleResponse(String s) {
        // The refresh indicator stops first, so it ends even when parsing throws.
        fragment.listView.onRefreshComplete();
        try {
            JSONObject jsonobject = new JSONObject(s);
            if(jsonobject.getBoolean("success")) {
                // Offset 0 means a fresh load, so old rows are dropped. Any other offset appends,
                // e.g. start 8 adds after 8 rows.
                if(start == 0) {
                    fragment.items.clear();
                }
                JSONArray jsonarray = jsonobject.getJSONArray("rows");
                for(int i = 0; i < jsonarray.length(); i++) {
                    JSONObject jsonobject1 = (JSONObject)jsonarray.get(i);
                    // uid is read as a long and turned into text, so a non-numeric uid throws into
                    // the catch. The other keys must all be present.
                    String uid = String.valueOf(jsonobject1.getLong("uid"));
                    String name = jsonobject1.getString("name");
                    String sex = jsonobject1.getString("sex");
                    String mobile = jsonobject1.getString("mobile");
                    String step = jsonobject1.getString("step");
                    String photo = jsonobject1.getString("photo");
                    String content[] = new String[] {
                            uid, name, sex, mobile, step, photo
                    };
                    fragment.items.add(content);
                }
                // Notified only after every row parses. A failing row leaves the rows added before
                // it in items, but the adapter is not told.
                fragment.adapter.notifyDataSetChanged();
             } else {
                String s2;
                if(jsonobject.has("msg")) {
                    s2 = jsonobject.getString("msg");
                } else {
                    s2 = "查询列表失败";
                }
                fragment.showToast(s2);
                fragment.logMessage("list - false - " + s);
            }
        } catch(Exception exception) {
            exception.printStackTrace();
            fragment.showToast("系统错误");
            fragment.logMessage("list - error - " + s);
        }
    }
}
