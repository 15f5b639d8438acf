package com.fn.sdk.library;

import com.fn.sdk.config.FnConfig;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Posts a request on HttpRequester's pool and hands the answer's data, read as the callback's
 * type argument T, to the RequestCallback (which runs on that pool thread). A null callback
 * (the reports) ignores the answer. request, post and send are the same call.
 */
public class HttpClient {
    private static final Gson GSON = new Gson();

    public static <T> void request(String url, Map<String, String> params, final RequestCallback<T> callback) {
        HttpRequester.getInstance().post(url, params, new HttpRequester.HttpCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                if (callback == null) {
                    return;
                }
                T data;
                try {
                    data = response.getData() == null ? null : GSON.<T>fromJson(response.getData(), dataType(callback));
                } catch (JsonParseException e) {
                    callback.onFailure(-1, "response data error " + e.getMessage());
                    return;
                }
                callback.onSuccess(data, response.getMsg());
            }

            @Override
            public void onError(int code, String msg) {
                if (callback != null) {
                    callback.onError(code, msg);
                }
            }

            @Override
            public void onFailure(int failureCode, String failureMsg) {
                if (callback != null) {
                    callback.onFailure(failureCode, failureMsg);
                }
            }
        });
    }

    public static <T> void post(String url, Map<String, String> params, RequestCallback<T> callback) {
        request(url, params, callback);
    }

    public static <T> void send(String url, Map<String, String> params, RequestCallback<T> callback) {
        request(url, params, callback);
    }

    /**
     * Headers of every request: the device information read at init and the app id.
     */
    public static Map<String, String> getHeaders() {
        Map<String, String> headers = FnConfig.deviceInfo == null ? new HashMap<>() : FnConfig.deviceInfo.getHeaders();
        if (FnConfig.config() != null) {
            headers.put("app_id", FnConfig.config().getAppId());
        }
        return headers;
    }

    /**
     * T of an anonymous RequestCallback<T>; the callers all write it that way.
     */
    private static Type dataType(RequestCallback<?> callback) {
        for (Type type : callback.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == RequestCallback.class) {
                return ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }
}
