/*
 * Sends every API call through one OkHttpClient asynchronously and hands the outcome to a
 * ResultCallback on the main thread. post builds the request with the current Token header and
 * enqueues it. Network failures and non-2xx replies go straight to fail. A 2xx body goes to
 * deliver, which either passes the raw text on or parses it with Gson into the callback's type
 * argument, sending a Success:false reply to onFailure instead. serverAddr and token are static
 * and shared by all calls, so setServerAddr and setToken must run before the requests that need
 * them.
 */
package com.lanrobex.app.net.http;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanrobex.app.net.isNetworkConnected;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 新版接口客户端：参数以 JSON POST 到 服务器地址 + 方法名，请求头带 Token，结果在主线程回调。
 * 服务器回复 {"Success":..,"Code":..,"Msg":..,"Data":..,"Extend":..}：Success 为 false 时把 Code 交给 onFailure，
 * 否则按回调的类型参数解析后交给 onSuccess。网络错误的代码在 9001..9099 之间。
 * 首个地址（授权、登录）来自系统属性 lanrobex.server，授权后由 setServerAddr 换成 InterfaceUrl。
 */
public class NetClient {

    /** 连接失败或中断 */
    public static final int ERROR_NETWORK = 9001;
    /** HTTP 状态不是 2xx */
    public static final int ERROR_HTTP = 9002;
    /** 回复不是可解析的 JSON */
    public static final int ERROR_PARSE = 9003;

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final String LOGOUT_ACTION = "com.homeactivity.receiveaction";

    private static NetClient instance;
    private static String serverAddr = withSlash(System.getProperty("lanrobex.server", "http://127.0.0.1:8080/"));
    /**
     * Stays empty until setToken is called, so earlier requests send an empty Token header.
     */
    private static String token = "";

    private final OkHttpClient client;
    /**
     * Bound to the main looper; every callback goes through it, so onSuccess and onFailure run on
     * the main thread rather than on OkHttp's worker threads.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    private Context context;
    private String debugTag;
    /**
     * Makes a burst of 401 replies produce one logout broadcast; only setReLoginFlag sets it back
     * to false.
     */
    private boolean reLoginSent;

    /**
     * A connect timeout of 15 s, or a read or write timeout of 30 s, surfaces as an IOException
     * and so as ERROR_NETWORK.
     */
    private NetClient(Context context) {
        this.context = context;
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Keeps the application context so the singleton holds no activity. Calling init again
     * replaces the instance, and the debug tag and re-login flag set on the old one are lost.
     */
    public static synchronized void init(Context context) {
        instance = new NetClient(context.getApplicationContext());
    }

    /**
     * Without a prior init the instance has a null context: isConnected then reports true, and a
     * 401 sends no logout broadcast.
     */
    public static synchronized NetClient getInstance() {
        if (instance == null) {
            instance = new NetClient(null);
        }
        return instance;
    }

    public static void setToken(String newToken) {
        // A null token is stored as an empty string, so the header value is never null.
        token = newToken == null ? "" : newToken;
    }

    public static void setServerAddr(String addr) {
        // A null or empty address is ignored and the previous server is kept.
        if (!TextUtils.isEmpty(addr)) {
            serverAddr = withSlash(addr);
        }
    }

    private static String withSlash(String addr) {
        return addr.endsWith("/") ? addr : addr + "/";
    }

    /** 允许再次因 Token 失效（HTTP 401）发出一次退出登录的广播 */
    public void setReLoginFlag() {
        reLoginSent = false;
    }

    /** 以此 tag 打印请求和回复 */
    public void debug(String tag) {
        debugTag = tag;
    }

    public boolean isConnected() {
        // With no context the client assumes it is online.
        return context == null || isNetworkConnected.isNetworkConnectted(context);
    }

    public static <T> void postJsonAsyn(String method, Map<String, ?> params, ResultCallback<T> callback) {
        // The params map goes out as one JSON object. Under Gson's default settings, map entries
        // with null values are left out.
        getInstance().post(serverAddr + method, RequestBody.create(JSON, getInstance().gson.toJson(params)), callback);
    }

    /** 以表单上传一个文件（fileKey 为空时字段名为 file）和参数到 url */
    public static <T> void postAsyn(String url, Map<String, String> params, String fileKey, File file,
                                    ResultCallback<T> callback) throws IOException {
        // This check runs before any request is built, so an unreadable file fails synchronously
        // with IOException instead of through the callback; a null file gives "cannot read null".
        if (file == null || !file.canRead()) {
            throw new IOException("cannot read " + file);
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Each entry becomes a text form part, so params must not be null.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        builder.addFormDataPart(TextUtils.isEmpty(fileKey) ? "file" : fileKey, file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        getInstance().post(url, builder.build(), callback);
    }

    /** 把一次支付接口的请求、回复和错误记到服务器日志 */
    public static void uploadLog(String compCode, String method, Map<String, ?> params, Object result,
                                 int code, String message) {
        // Params and Result are turned into JSON strings and stored as string values, so the
        // server receives nested JSON as text; a null result becomes "".
        Gson gson = getInstance().gson;
        Map<String, String> log = new HashMap<>();
        log.put("CompCode", compCode);
        log.put("Method", method);
        log.put("Params", gson.toJson(params));
        log.put("Result", result == null ? "" : gson.toJson(result));
        log.put("Code", String.valueOf(code));
        log.put("Message", message);
        // Failures are only written to the log by SilentCallback and never reach the user.
        postJsonAsyn("UploadLog", log, new SilentCallback());
    }

    /** 银行卡支付前，把支付请求存到服务器，以便之后对账 */
    public void uploadBlankReqData(Object content) {
        post(serverAddr + "UploadBlankReqData", RequestBody.create(JSON, gson.toJson(content)), new SilentCallback());
    }

    private <T> void post(String url, RequestBody body, final ResultCallback<T> callback) {
        // The token is read when the request is built, so setToken affects only requests built
        // after it.
        final Request request = new Request.Builder().url(url).header("Token", token).post(body).build();
        log("request " + url);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                log("failed " + request.url() + ": " + e);
                fail(callback, ERROR_NETWORK, "网络连接失败，请检查网络");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text;
                try {
                    // The body can be read only once. An IOException while reading it is handled
                    // exactly like a connection failure.
                    text = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                log("response " + response.code() + " " + text);
                if (!response.isSuccessful()) {
                    // A 401 sends the logout broadcast before the failure is reported; other
                    // non-2xx codes only fail.
                    if (response.code() == 401) {
                        sendReLogin();
                    }
                    fail(callback, ERROR_HTTP, "服务器错误(" + response.code() + ")");
                    return;
                }
                deliver(response.code(), text, callback);
            }
        });
    }

    private <T> void deliver(final int httpCode, String text, final ResultCallback<T> callback) {
        final T result;
        try {
            // With String as the type argument the body is passed on word for word, so
            // Success:false replies reach onSuccess and the caller must check them.
            if (callback.type == String.class) {
                result = (T) text;
            } else {
                JsonElement json = new JsonParser().parse(text);
                if (json.isJsonObject()) {
                    JsonObject object = json.getAsJsonObject();
                    // Only a JSON object whose Success key reads as false is sent to onFailure. An
                    // object without Success, or an array, is parsed straight into the type.
                    // Example: {"Success":false,"Code":102,"Msg":"x"} ends in onFailure(102, "x").
                    if (object.has("Success") && !object.get("Success").getAsBoolean()) {
                        fail(callback, errorCode(object), object.has("Msg") && !object.get("Msg").isJsonNull()
                                ? object.get("Msg").getAsString() : "");
                        return;
                    }
                }
                // Malformed JSON and mismatched types throw RuntimeExceptions, which the catch
                // below reports as ERROR_PARSE.
                result = gson.fromJson(json, callback.type);
            }
        } catch (RuntimeException e) {
            fail(callback, ERROR_PARSE, "数据解析错误");
            return;
        }
        // Parsing runs on OkHttp's thread; only the finished result is posted to the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(httpCode, result);
            }
        });
    }

    /**
     * A missing Code (a null element) or a non-numeric one throws and yields ERROR_PARSE, so a
     * failed reply always carries some code.
     */
    private static int errorCode(JsonObject object) {
        try {
            return object.get("Code").getAsInt();
        } catch (RuntimeException e) {
            return ERROR_PARSE;
        }
    }

    private void fail(final ResultCallback<?> callback, final int code, final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(code, msg);
            }
        });
    }

    /**
     * Synchronized because 401 replies can arrive on several OkHttp threads at once; only the
     * first one sends the broadcast.
     */
    private synchronized void sendReLogin() {
        if (!reLoginSent && context != null) {
            reLoginSent = true;
            context.sendBroadcast(new Intent(LOGOUT_ACTION).putExtra("sendType", 1));
        }
    }

    private void log(String msg) {
        // Nothing is logged until debug has set a tag.
        if (debugTag != null) {
            Log.d(debugTag, msg);
        }
    }

    /**
     * 结果回调，在主线程执行。类型参数决定回复如何解析（String 时交给原文）。
     */
    public abstract static class ResultCallback<T> {
        /**
         * Taken at construction from the subclass's generic superclass: new
         * ResultCallback<AuthorizeBean>(){} gives AuthorizeBean. A raw subclass gets Object.class,
         * and Gson then builds plain maps and lists.
         */
        final Type type;

        public ResultCallback() {
            Type superclass = getClass().getGenericSuperclass();
            type = superclass instanceof ParameterizedType
                    ? ((ParameterizedType) superclass).getActualTypeArguments()[0] : Object.class;
        }

        public abstract void onSuccess(int code, T response);

        public abstract void onFailure(int code, String msg);
    }

    /**
     * Used for fire-and-forget uploads; the reply is parsed as Object and ignored.
     */
    private static class SilentCallback extends ResultCallback<Object> {
        @Override
        public void onSuccess(int code, Object response) {
        }

        @Override
        public void onFailure(int code, String msg) {
            Log.w("NetClient", "upload failed " + code + " " + msg);
        }
    }
}
