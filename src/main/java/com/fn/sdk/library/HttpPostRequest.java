/*
 * Sends the params as a URL-encoded UTF-8 form body with the set headers, then turns the reply
 * into an ApiResponse and routes it to the HttpRequester.HttpCallback. Callers construct it, may
 * call headers, then call execute. execute blocks the calling thread for up to the two 10-second
 * timeouts plus the body read. A null callback still sends the request and logs the reply.
 */
package com.fn.sdk.library;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * One form-encoded POST, run on the calling thread. A body with code 0 goes to onSuccess, any other
 * code to onError; a failed connection, an HTTP status other than 200 or a body that is not the
 * expected JSON goes to onFailure (-1 or the HTTP status).
 */
public class HttpPostRequest {
    private static final Gson GSON = new Gson();
    private final String url;
    private final Map<String, String> params;
    private final HttpRequester.HttpCallback callback;
    /**
     * Starts empty so execute's header loop works when headers is never called; headers replaces
     * this map rather than adding to it.
     */
    private Map<String, String> headers = new HashMap<>();

    public HttpPostRequest(String url, Map<String, String> params, HttpRequester.HttpCallback callback) {
        this.url = url;
        this.params = params;
        this.callback = callback;
    }

    public HttpPostRequest headers(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public void execute() {
        HttpURLConnection conn = null;
        try {
            StringBuilder form = new StringBuilder();
            // Pairs are joined with '&' in map iteration order, and a null value is sent empty,
            // e.g. {code=5, order_id=null} gives code=5&order_id= (the order may differ for a
            // HashMap).
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            }
            conn = (HttpURLConnection) new URL(url).openConnection();
            // A timeout throws an IOException, which the catch below turns into onFailure(-1,
            // ...).
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // These are set after Content-Type, so a caller header with that name replaces it.
            for (Map.Entry<String, String> h : headers.entrySet()) {
                conn.setRequestProperty(h.getKey(), h.getValue());
            }
            try (OutputStream out = conn.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = conn.getResponseCode();
            // Only 200 counts as a reply; e.g. 500 gives onFailure(500, "http error 500") and the
            // body is never read.
            if (status != HttpURLConnection.HTTP_OK) {
                HttpRequester.logError("HttpClient", "http " + status + " " + url);
                if (callback != null) {
                    callback.onFailure(status, "http error " + status);
                }
                return;
            }
            String body = read(conn.getInputStream());
            HttpRequester.logInfo("HttpClient", String.format("响应 url=>%s , body=>%s", url, body));
            // An empty body parses to null and becomes onFailure(-1, "empty response"); a non-zero
            // code, e.g. 5, goes to onError(5, msg).
            ApiResponse response = GSON.fromJson(body, ApiResponse.class);
            if (callback == null) {
                return;
            }
            if (response == null) {
                callback.onFailure(-1, "empty response");
            } else if (response.getCode() == ApiResponse.SUCCESS) {
                callback.onSuccess(response);
            } else {
                callback.onError(response.getCode(), response.getMsg());
            }
        } catch (IOException | JsonParseException e) {
            HttpRequester.logError("HttpClient", url + " " + e);
            if (callback != null) {
                callback.onFailure(-1, String.valueOf(e.getMessage()));
            }
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Reads 4 KB at a time until end of stream and decodes the bytes as UTF-8; the stream is
     * closed even when a read fails.
     */
    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = input.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
