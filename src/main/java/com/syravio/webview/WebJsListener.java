package com.syravio.webview;

public interface WebJsListener {

    void onAction();
    void onJobsToHt(String data);
    void onChangyongyu(String data);

}
