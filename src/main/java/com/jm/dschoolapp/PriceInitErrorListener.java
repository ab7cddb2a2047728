package com.jm.dschoolapp;

class PriceInitErrorListener implements com.a.a.u {
    final MyApp app;

    PriceInitErrorListener(MyApp context) {
        this.app = context;
    }

    @Override
    public void a(com.a.a.aa response) {
        app.logMessage("价格初始化请求错误");
    }
}
