/*
 * Parses the server's reply to a coach list request. On success it turns each row into a ten-field
 * String[] and appends it to the fragment's items, clearing the list first when the request began
 * at offset 0, and then notifies the adapter. When success is false it toasts the server's message
 * or a default one. On a parse failure it toasts a generic error, and both failure paths log the
 * raw body.
 */
package com.jm.dschoolapp.student;

import org.json.JSONArray;
import org.json.JSONObject;

class CoachListResponseListener implements com.android.volley.Response.Listener {
    final CoachListFragment fragment;
    /**
     * Holds the start offset the request was sent with. Only whether it is zero matters here.
     */
    private final int page;

    CoachListResponseListener(CoachListFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }

    public void handleResponse(String s) {
        // Runs first so the pull spinner stops whether the body parses, reports failure or throws.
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
                    // uid is read as a number and turned into its decimal text form.
                    String uid = jo.getLong("uid") + "";
                    String name = jo.getString("name");
                    String school = jo.getString("school");
                    String star = jo.getString("star");
                    String distance = jo.getString("distance");
                    String qual = jo.getString("qual");
                    String year = jo.getString("year");
                    String models = jo.getString("models");
                    String price = jo.getString("price");
                    String photo = jo.getString("photo");

                    // Position in this array is the contract for anyone reading rows by index: 0
                    // uid, 1 name, 2 school, 3 star, 4 distance, 5 qual, 6 year, 7 models, 8
                    // price, 9 photo.
                    String[] item = new String[]{uid, name, school, star,
                            distance, qual, year, models, price, photo};
                    fragment.items.add(item);
                }

                fragment.adapter.notifyDataSetChanged();
            } else {
                // Default text used when success is false and the body has no msg key.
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
