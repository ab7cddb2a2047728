/*
 * Parses the server's reply to a message-list request. On success it turns each row into a
 * five-field String[] and appends it to the fragment's items, clearing the list first when the
 * request began at offset 0, and then notifies the adapter. Otherwise it toasts the server's
 * message or a default one, or a generic error if parsing throws, and logs the raw body.
 */
package com.jm.dschoolapp.student;

import org.json.JSONArray;
import org.json.JSONObject;

class InformationListResponseListener implements com.android.volley.Response.Listener {
    final InformationListFragment fragment;
    /**
     * Holds the start offset the request used. Only zero versus non-zero matters.
     */
    private final int page;

    InformationListResponseListener(InformationListFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onResponse(Object response) {

        handleResponse((String) response);
    }

    public void handleResponse(String s) {
        // Stops the spinner before parsing so it ends on success, on a reported failure and on an
        // exception.
        fragment.listView.onRefreshComplete();
        try {
            JSONObject json = new JSONObject(s);
            boolean b = json.getBoolean("success");
            if (b) {
                if (this.page == 0) {
                    fragment.items.clear();
                }
                JSONArray rows = json.getJSONArray("rows");
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject jo = (JSONObject) rows.get(i);
                    String id = jo.getString("id");
                    String type = jo.getString("type");
                    String title = jo.getString("title");
                    String des = jo.getString("des");
                    String sendTime = jo.getString("sendTime");

                    // Index order is what readers of these rows rely on: 0 id, 1 type, 2 title, 3
                    // des, 4 sendTime.
                    String[] item =
                            new String[]{id, type, title, des, sendTime};
                    fragment.items.add(item);
                }

                fragment.adapter.notifyDataSetChanged();
            } else {
                // Used when success is false and the body has no msg key.
                String msg = "查询列表失败";
                if (json.has("msg")) {
                    msg = json.getString("msg");
                }
                fragment.showToast(msg);
                fragment.logDebug("list - false - " + s);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            fragment.showToast("系统错误");
            fragment.logDebug("list - error - " + s);
        }
    }
}
