/*
 * Eagerly created singleton wrapping one OkHttpClient with 30-second connect, read and write
 * timeouts. Every caller shares that client through getOkHttpClient, so cancelAll stops all queued
 * and running calls on its dispatcher, not just the calls of one screen.
 */
package com.selsalor.app.okgo;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

/**
 * 全局共用的 OkHttpClient，页面关闭时 cancelAll 取消未完成的请求
 */
public class OkGo {
    /**
     * Built when the class loads, so getInstance needs no locking.
     */
    private static final OkGo instance = new OkGo();
    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    public static OkGo getInstance() {
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public void cancelAll() {
        okHttpClient.dispatcher().cancelAll();
    }
}
