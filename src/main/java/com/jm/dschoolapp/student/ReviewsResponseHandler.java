/*
 * Parses the server's reviews reply. On success it appends each step's rows to the fragment's four
 * review lists as LessonReview objects, shows the most recent review, then pushes each step's
 * state and end date into the fragment, which redraws and resizes the lists. It only appends, so
 * it relies on loadReviews having cleared the lists before sending the request. Any parse error is
 * caught once for the whole reply and shown as a toast.
 */
package com.jm.dschoolapp.student;

import java.net.URLDecoder;

import com.jm.dschoolapp.LessonReview;

import org.json.JSONArray;
import org.json.JSONObject;

class ReviewsResponseHandler implements com.android.volley.Response.Listener {

    final TraineeReviewFragment fragment;

    ReviewsResponseHandler(TraineeReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        // Volley hands the StringRequest body over as an Object, so the cast to String holds for
        // replies to ReviewsRequest.
        parseReviewsResponse((String) response);
    }

    public void parseReviewsResponse(String response) {
        // Stops the refresh indicator before parsing, so it ends whether the reply succeeds,
        // reports failure or fails to parse.
        fragment.scrollView.onRefreshComplete();
        try {
            JSONObject jsonResponse = new JSONObject(response);
            boolean success = jsonResponse.getBoolean("success");

            if (success) {

                // All five sections and their rows arrays are read before any loop, so a missing
                // one throws before a single row is added.
                JSONObject step1ReviewsData = jsonResponse
                        .getJSONObject("step1");
                JSONObject step2ReviewsData = jsonResponse
                        .getJSONObject("step2");
                JSONObject step3ReviewsData = jsonResponse
                        .getJSONObject("step3");
                JSONObject step4ReviewsData = jsonResponse
                        .getJSONObject("step4");
                JSONObject lastReviewsData = jsonResponse
                        .getJSONObject("last");

                String cid = jsonResponse.getString("cid");

                JSONArray step1List = step1ReviewsData.getJSONArray("rows");
                JSONArray step2List = step2ReviewsData.getJSONArray("rows");
                JSONArray step3List = step3ReviewsData.getJSONArray("rows");
                JSONArray step4List = step4ReviewsData.getJSONArray("rows");
                JSONArray lastList = lastReviewsData.getJSONArray("rows");

                // Each row needs replied, date, starsA, starsB, state and des; a missing key
                // throws mid-loop, leaving earlier rows in the list while no updateStep call runs.
                for (int i = 0; i < step1List.length(); i++) {
                    JSONObject item = (JSONObject) step1List.get(i);
                    fragment.reviewsStep1
                            .add(new LessonReview(item.getBoolean("replied"), item
                                    .getString("date"), item
                                    .getInt("starsA"), item.getInt("starsB"),
                                    item.getInt("state"), URLDecoder
                                    .decode(item.getString("des"))));
                }

                for (int i = 0; i < step2List.length(); i++) {
                    JSONObject item = (JSONObject) step2List.get(i);
                    fragment.reviewsStep2
                            .add(new LessonReview(item.getBoolean("replied"), item
                                    .getString("date"), item
                                    .getInt("starsA"), item.getInt("starsB"),
                                    item.getInt("state"), URLDecoder
                                    .decode(item.getString("des"))));
                }

                for (int i = 0; i < step3List.length(); i++) {
                    JSONObject item = (JSONObject) step3List.get(i);
                    fragment.reviewsStep3
                            .add(new LessonReview(item.getBoolean("replied"),
                                    item.getString("date"), item
                                            .getInt("starsA"), item
                                            .getInt("starsB"), item
                                            .getInt("state"), URLDecoder.decode(item
                                            .getString("des"))));
                }

                for (int i = 0; i < step4List.length(); i++) {
                    JSONObject item = (JSONObject) step4List.get(i);
                    fragment.reviewsStep4
                            .add(new LessonReview(item.getBoolean("replied"), item
                                    .getString("date"), item
                                    .getInt("starsA"), item.getInt("starsB"),
                                    item.getInt("state"), URLDecoder
                                    .decode(item.getString("des"))));
                }

                // Only the first row of last is read; an empty array leaves the last-review panel
                // untouched.
                if (lastList.length() > 0){
                    // Replied or not-replied label; showLastReview compares against the
                    // not-replied string exactly, so the two must stay identical.
                    String lastStat = ((JSONObject) lastList.get(0)).getBoolean("replied") ? "已回评" : "未回评";
                    String lastDate = ((JSONObject) lastList.get(0)).getString("date");
                    String lastDes = URLDecoder.decode(((JSONObject) lastList.get(0)).getString("des"), "UTF-8");

                    fragment.showLastReview(lastStat, lastDate, lastDes);
                }
                 
                // These must follow the row loops: each update checks its list size for the
                // background and re-measures the list height from the adapter.
                fragment.updateStep1State(
                        step1ReviewsData.getInt("state"),
                        step1ReviewsData.getString("endDate"));
                fragment.updateStep2State(
                        step2ReviewsData.getInt("state"),
                        step2ReviewsData.getString("endDate"));
                fragment.updateStep3State(
                        step3ReviewsData.getInt("state"),
                        step3ReviewsData.getString("endDate"));
                fragment.updateStep4State(
                        step4ReviewsData.getInt("state"),
                        step4ReviewsData.getString("endDate"));

                // coachId changes only after everything above parsed, so a failed reply keeps the
                // previous value.
                fragment.coachId = cid;

            } else {
                // Failure reported by the server: its msg is shown if present, otherwise a
                // query-failed default, and the raw reply is logged.
                String errorMessage = jsonResponse.has("msg") ? jsonResponse
                        .getString("msg") : "查询信息失败";
                fragment.showToast(errorMessage);
                fragment.logMessage("step - false - " + response);
            }

        } catch (Exception ex) {
            // Catches JSON and decoding errors alike; the log prefix differs from the
            // success-false branch so the two cases can be told apart.
            ex.printStackTrace();
            fragment.showToast("系统错误");
            fragment.logMessage("step - error - " + response);
        }
    }
}
