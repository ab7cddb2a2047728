/*
 * Turns a TraineeList JSON reply into rows in TraineeListFragment.items and refreshes the adapter.
 * The start offset given at construction decides whether the list is cleared first. A false flag
 * toasts msg or a fallback text, and an exception toasts a generic error. Both failure paths log
 * the raw reply.
 */
package com.jm.dschoolapp.teacher;

import com.android.volley.Response.Listener;

import org.json.JSONArray;
import org.json.JSONObject;

class TraineeListListener implements Listener<String> {
    final TraineeListFragment fragment;
    /**
     * The offset the request was made with. Only 0 clears the list.
     */
    private final int start;

    TraineeListListener(TraineeListFragment fragment, int i) {
        this.fragment = fragment;
        this.start = i;
    }

    public void onResponse(String str) {
        // The refresh indicator is stopped before parsing, so it also ends on failure and on
        // exceptions.
        this.fragment.listView.onRefreshComplete();
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.getBoolean("success")) {
                // a first page replaces the list, later pages are appended
                if (this.start == 0) {
                    this.fragment.items.clear();
                }
                // getJSONArray throws if "rows" is missing, sending the reply to the catch block.
                // An empty array still notifies the adapter without adding rows.
                JSONArray jSONArray = jSONObject.getJSONArray("rows");
                int i = 0;
                while (i < jSONArray.length()) {
                    JSONObject jSONObject2 = (JSONObject) jSONArray.get(i);
                    // getLong throws on a uid that cannot be read as a number, so one bad row ends
                    // the parse.
                    String str2 = String.valueOf(jSONObject2.getLong("uid"));
                    String str3 = jSONObject2.getString("name");
                    String str4 = jSONObject2.getString("sex");
                    String str5 = jSONObject2.getString("mobile");
                    String str6 = jSONObject2.getString("step");
                    // Each row is stored as uid, name, sex, mobile, step, photo, in that order.
                    // For example, start 8 with 3 rows grows items from 8 to 11.
                    this.fragment.items.add(new String[]{str2, str3, str4, str5, str6, jSONObject2.getString("photo")});
                    i++;
                }
                this.fragment.adapter.notifyDataSetChanged();
                return;
            }
            this.fragment.showToast(jSONObject.has("msg") ? jSONObject.getString("msg") : "查询列表失败");
            this.fragment.logDebug("list - false - " + str);
        } catch (Exception e) {
            e.printStackTrace();
            this.fragment.showToast("系统错误");
            this.fragment.logDebug("list - error - " + str);
        }
    }
}
