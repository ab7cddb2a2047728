/*
 * Parses the price setup reply into app.appConfig: five base fees, five aid prices, six star
 * prices and a support phone, then marks the config enabled. The arrays are read by position, so
 * the server's element order decides which price reaches which setter. setEnabled(true) runs last
 * and is reached only if every lookup succeeds; a failure partway leaves the earlier setters
 * applied but does not enable the config.
 */
package com.jm.dschoolapp;

import org.json.JSONArray;
import org.json.JSONObject;

class PriceInitResponseListener implements com.android.volley.Response.Listener<String> {
    final MyApp app;

    PriceInitResponseListener(MyApp app) {
        this.app = app;
    }

    @Override
    public void onResponse(String response) {
        handlePriceResult(response);
    }

    public void handlePriceResult(String responseStr) {
        try {
            JSONObject jo = new JSONObject(responseStr);

            boolean success = jo.getBoolean("success");

            if (success) {
                // All three arrays and tel are fetched before any setter runs, so a missing key
                // aborts without changing appConfig.
                JSONArray aids = jo.getJSONArray("aid");
                JSONArray bases = jo.getJSONArray("base");
                JSONArray stars = jo.getJSONArray("stars");
                String tel = jo.getString("tel");

                // Each entry is an object whose prices field is read as an int; for example, bases
                // [{"prices":100},...] sets baseFee1 to 100. bases needs at least five entries, or
                // get throws into the catch.
                app.appConfig.setBaseFee1(((JSONObject) bases.get(0)).getInt("prices"));
                app.appConfig.setBaseFee2(((JSONObject) bases.get(1)).getInt("prices"));
                app.appConfig.setBaseFee3(((JSONObject) bases.get(2)).getInt("prices"));
                app.appConfig.setBaseFee4(((JSONObject) bases.get(3)).getInt("prices"));
                app.appConfig.setBaseFee5(((JSONObject) bases.get(4)).getInt("prices"));

                // aids is read at indexes 0 to 4, so it also needs five entries.
                app.appConfig.setPickupPrice(((JSONObject) aids.get(0)).getInt("prices"));
                app.appConfig.setMedicalExamPrice(((JSONObject) aids.get(1)).getInt("prices"));
                app.appConfig.setResidencePermitPrice(((JSONObject) aids.get(2)).getInt("prices"));
                app.appConfig.setFailInsurancePrice(((JSONObject) aids.get(3)).getInt("prices"));
                app.appConfig.setPracticeDayPrice(((JSONObject) aids.get(4)).getInt("prices"));

                // stars needs six entries, indexes 0 to 5.
                app.appConfig.setStar0Price(((JSONObject) stars.get(0)).getInt("prices"));
                app.appConfig.setStar1Price(((JSONObject) stars.get(1)).getInt("prices"));
                app.appConfig.setStar2Price(((JSONObject) stars.get(2)).getInt("prices"));
                app.appConfig.setStar3Price(((JSONObject) stars.get(3)).getInt("prices"));
                app.appConfig.setStar4Price(((JSONObject) stars.get(4)).getInt("prices"));
                app.appConfig.setStar5Price(((JSONObject) stars.get(5)).getInt("prices"));

                app.appConfig.setSupportPhone(tel);
                app.appConfig.setEnabled(true);
            } else {
                String msg;
                if (jo.has("msg")) msg = jo.getString("msg");
                else msg = "价格初始化失败";
                // A false success is only logged; appConfig stays as it was.
                app.logMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            app.logMessage("价格初始化系统错误");
        }
    }
}
