/*
 * Sends form or multipart POST requests through OkGo's shared OkHttp client, parses the response
 * body with Gson into the requested class, and reports the outcome on the main thread. post builds
 * a url-encoded form, upload builds a multipart form with a file part, and both pass the body to
 * send. In send, each failure path goes through fail and success goes through mainHandler, so
 * neither callback runs on OkHttp's worker thread. For result types extending Result, a false
 * success flag is turned into onFailure with that Result's code and msg.
 */
package com.selsalor.app.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.selsalor.app.http.reponse.Result;
import com.selsalor.app.okgo.OkGo;
import com.selsalor.app.okgo.model.HttpHeaders;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 表单 POST 请求：返回的 JSON 按 clazz 解析，回调都在主线程；
 * 网络异常、HTTP 错误、无法解析或 success 为 false 的 Result 都交给 onFailure（后者带 Result 的 code）
 */
public class SmartClient {
    /**
     * Bound to the main looper and shared by all instances, so every callback is delivered on the
     * UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final Gson gson = new Gson();

    public SmartClient(Context context) {
    }

    public <T> void post(String url, Map<String, ?> params, SmartCallback<T> callback, Class<T> clazz) {
        // Passes null headers, so only OkHttp's default headers are sent.
        post(url, null, params, callback, clazz);
    }

    public <T> void post(String url, HttpHeaders headers, Map<String, ?> params, SmartCallback<T> callback, Class<T> clazz) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            // Null values are skipped; others are stringified, so an Integer 1 is sent as "1".
            if (entry.getValue() != null) form.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        send(url, headers, form.build(), callback, clazz);
    }

    /**
     * 上传文件，文件放在 file 字段，params 作为同一表单的其他字段
     */
    public <T> void upload(String url, File file, Map<String, ?> params, SmartCallback<T> callback, Class<T> clazz) {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            if (entry.getValue() != null) form.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // The file goes in a part named "file" under its own file name, typed as
        // application/octet-stream, after all other fields.
        form.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        send(url, null, form.build(), callback, clazz);
    }

    private <T> void send(String url, HttpHeaders headers, RequestBody body, final SmartCallback<T> callback, final Class<T> clazz) {
        Request.Builder builder;
        // OkHttp's url() throws IllegalArgumentException for a malformed URL and
        // NullPointerException for null. Both are reported as code -1 without any network call,
        // still through the main-thread handler.
        try {
            builder = new Request.Builder().url(url).post(body);
        } catch (IllegalArgumentException | NullPointerException e) {
            Log.e("SmartClient", "请求地址错误: " + url);
            fail(callback, -1, "服务器地址错误");
            return;
        }
        // Each header is set with header(), so it replaces any earlier value for the same name.
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        // enqueue runs the call on OkHttp's thread pool; the callbacks below run there too, which
        // is why results are posted to mainHandler.
        OkGo.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, -1, "网络连接失败，请检查网络");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                String json;
                try {
                    // The whole body is read into a string before the response is closed. A null
                    // body becomes "", which Gson turns into null and which is then reported as
                    // "no data".
                    json = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    response.close();
                    fail(callback, -1, "网络连接失败，请检查网络");
                    return;
                }
                response.close();
                // The body is read even for an error status, but it is discarded. A 500 is
                // reported as "服务器异常(500)" with code 500.
                if (!response.isSuccessful()) {
                    fail(callback, code, "服务器异常(" + code + ")");
                    return;
                }
                final T result;
                try {
                    // JsonSyntaxException is a JsonParseException, so malformed JSON is caught
                    // here and reported with the HTTP code.
                    result = gson.fromJson(json, clazz);
                } catch (JsonParseException e) {
                    Log.e("SmartClient", "数据解析失败: " + json);
                    fail(callback, code, "数据解析失败");
                    return;
                }
                if (result == null) {
                    fail(callback, code, "服务器没有返回数据");
                } else if (result instanceof Result && !((Result) result).isSuccess()) {
                    fail(callback, ((Result) result).getCode(), ((Result) result).getMsg());
                } else {
                    // The HTTP status is passed along with the parsed object.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(code, result);
                        }
                    });
                }
            }
        });
    }

    /**
     * Runs onFailure on the main thread; it is used both from the caller's thread (bad URL) and
     * from OkHttp's thread.
     */
    private static void fail(final SmartCallback<?> callback, final int code, final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(code, msg);
            }
        });
    }
}
