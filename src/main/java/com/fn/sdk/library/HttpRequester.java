/*
 * Runs POST requests off the caller's thread. post logs the call and queues a task on a cached
 * thread pool. On a worker thread, that task reads the current headers from HttpClient and runs an
 * HttpPostRequest, which reports back through an HttpCallback.
 */
package com.fn.sdk.library;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpRequester<T> {

    /**
     * A cached pool runs each queued post on an idle worker or on a new thread, so concurrent
     * posts do not wait behind each other.
     */
    private ExecutorService executor = Executors.newCachedThreadPool();

    static HttpRequester instance;

    public static HttpRequester getInstance() {
        if (instance == null) {
            instance = new HttpRequester();
        }
        return instance;
    }

    public void post(String url, Map<String, String> params, HttpCallback callback) {
        // params.toString() runs on the caller's thread, so a null params map throws here before
        // any task is queued.
        logInfo("HttpClient", String.format("请求[post] url=>%s , param=>%s", url, params.toString()));
        executor.execute(() -> {
            Map<String, String> headers = HttpClient.getHeaders();
            HttpPostRequest postRequest = new HttpPostRequest(url, params, callback);
            postRequest.headers(headers).execute();
        });
    }

    public static void logInfo(String tag, String message) {
    }

    public static void logError(String tag, String message) {
    }

    public interface HttpCallback {
        void onSuccess(ApiResponse response);

        void onError(int code, String msg);

        void onFailure(int failureCode, String failureMsg);
    }
}
