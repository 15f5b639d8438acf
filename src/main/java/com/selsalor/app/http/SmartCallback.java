package com.selsalor.app.http;

/**
 * 网络请求回调，两个方法都在主线程调用
 */
public abstract class SmartCallback<T> {

    /**
     * @param statusCode HTTP 状态码
     * @param result     解析后的返回数据
     */
    public abstract void onSuccess(int statusCode, T result);

    /**
     * @param statusCode HTTP 状态码，网络异常时为 -1
     * @param msg        错误信息
     */
    public abstract void onFailure(int statusCode, String msg);
}
