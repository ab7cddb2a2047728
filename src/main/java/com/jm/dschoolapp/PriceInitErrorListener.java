/*
 * When the price setup request fails, logs a fixed message through MyApp and leaves appConfig
 * untouched.
 */
package com.jm.dschoolapp;

class PriceInitErrorListener implements com.android.volley.Response.ErrorListener {
    final MyApp app;

    PriceInitErrorListener(MyApp context) {
        this.app = context;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError response) {
        app.logMessage("价格初始化请求错误");
    }
}
