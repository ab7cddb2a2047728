package com.jm.dschoolapp;

import org.json.JSONArray;
import org.json.JSONObject;

class PriceInitResponseListener implements com.a.a.v {
    final MyApp app;

    PriceInitResponseListener(MyApp app) {
        this.app = app;
    }

    @Override
    public void a(Object response) {
        handlePriceResult((String)response);
    }

    public void handlePriceResult(String responseStr) {
        try {
            JSONObject jo = new JSONObject(responseStr);

            boolean success = jo.getBoolean("success");

            if (success) {
                JSONArray aids = jo.getJSONArray("aid");
                JSONArray bases = jo.getJSONArray("base");
                JSONArray stars = jo.getJSONArray("stars");
                String tel = jo.getString("tel");

                app.appConfig.setBasePrice1(((JSONObject) bases.get(0)).getInt("prices"));
                app.appConfig.setBasePrice2(((JSONObject) bases.get(1)).getInt("prices"));
                app.appConfig.setBasePrice3(((JSONObject) bases.get(2)).getInt("prices"));
                app.appConfig.setBasePrice4(((JSONObject) bases.get(3)).getInt("prices"));
                app.appConfig.setBasePrice5(((JSONObject) bases.get(4)).getInt("prices"));

                app.appConfig.setAidPrice1(((JSONObject) aids.get(0)).getInt("prices"));
                app.appConfig.setAidPrice2(((JSONObject) aids.get(1)).getInt("prices"));
                app.appConfig.setAidPrice3(((JSONObject) aids.get(2)).getInt("prices"));
                app.appConfig.setAidPrice4(((JSONObject) aids.get(3)).getInt("prices"));
                app.appConfig.setAidPrice5(((JSONObject) aids.get(4)).getInt("prices"));

                app.appConfig.setStarPrice1(((JSONObject) stars.get(0)).getInt("prices"));
                app.appConfig.setStarPrice2(((JSONObject) stars.get(1)).getInt("prices"));
                app.appConfig.setStarPrice3(((JSONObject) stars.get(2)).getInt("prices"));
                app.appConfig.setStarPrice4(((JSONObject) stars.get(3)).getInt("prices"));
                app.appConfig.setStarPrice5(((JSONObject) stars.get(4)).getInt("prices"));
                app.appConfig.setStarPrice6(((JSONObject) stars.get(5)).getInt("prices"));

                app.appConfig.setTel(tel);
                app.appConfig.setInitialized(true);
            } else {
                String msg;
                if (jo.has("msg")) msg = jo.getString("msg");
                else msg = "价格初始化失败";
                app.logMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            app.logMessage("价格初始化系统错误");
        }
    }
}
