/*
 * Adapts XUpdate's IUpdateHttpService to okhttputils. Both request methods flatten the params to
 * strings and wrap XUpdate's callback in a StringCallback, so a failure reaches onError and the
 * response body reaches onSuccess as unparsed text.
 */
package com.selsalor.shell.net.http;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * XUpdate 的网络请求 (检查版本) 用 okhttputils 实现
 */
public class OKHttpUpdateHttpService implements IUpdateHttpService {

    @Override
    public void asyncGet(String url, Map<String, Object> params, final Callback callBack) {
        OkHttpUtils.get().url(url).params(transform(params)).build().execute(toStringCallback(callBack));
    }

    @Override
    public void asyncPost(String url, Map<String, Object> params, final Callback callBack) {
        OkHttpUtils.post().url(url).params(transform(params)).build().execute(toStringCallback(callBack));
    }

    private StringCallback toStringCallback(final Callback callBack) {
        return new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The exception is passed on unchanged to XUpdate.
                callBack.onError(e);
            }

            @Override
            public void onResponse(String response, int id) {
                // The raw body text goes to XUpdate, which parses it itself.
                callBack.onSuccess(response);
            }
        };
    }

    private Map<String, String> transform(Map<String, Object> params) {
        Map<String, String> map = new HashMap<>();
        // Null params yield an empty map. Each value goes through String.valueOf, so a null value
        // becomes "null" and an Integer 3 becomes "3".
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                map.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return map;
    }
}
