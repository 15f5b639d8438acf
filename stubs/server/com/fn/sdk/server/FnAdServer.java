// Plain stand-in for the fn ad server: a small HTTP server on 127.0.0.1 answering the paths that
// UrlBuilder builds. Point the SDK at it with -Dfn.sdk.server=http://127.0.0.1:<port>.
package com.fn.sdk.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * POST /splash, /banner, /interstitial, /reward, /feed (form app_id, ads_id) answer
 * {"code":0,"msg":"ok","data":{orderId, strategyIdentifier, strategyStr, parallelNumber,
 * strategyArr:[{appId, channelIdentifier, adsId, thirdAdsId, thirdAppId, orderId, isTest,
 * secretKey, isLogo}]}} with one entry per channel of {@link #channels}; an empty app_id gets
 * {"code":40001,"msg":"app_id empty"}. Any other path (the reports: /x/request, /x/success,
 * /x/click, /x/error, /reward/send) answers {"code":0,"msg":"ok"}. Every request is recorded.
 */
public class FnAdServer {
    private static final List<String> STRATEGY_PATHS = Arrays.asList("/splash", "/banner", "/interstitial", "/reward", "/feed");
    private final Gson gson = new Gson();
    private final HttpServer server;
    /** Channel SDK packages each strategy lists, in order. */
    public final List<String> channels = new ArrayList<>(Arrays.asList("mobi.oneway.export", "com.kwad.sdk"));
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());

    public static class Request {
        public final String path;
        public final Map<String, String> params;
        public final Map<String, String> headers = new HashMap<>();
        public String orderId;

        Request(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }
    }

    public FnAdServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Request request = new Request(exchange.getRequestURI().getPath(), readForm(exchange.getRequestBody()));
            exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.get(0)));
            Map<String, Object> answer = new LinkedHashMap<>();
            if (STRATEGY_PATHS.contains(request.path) && isEmpty(request.params.get("app_id"))) {
                answer.put("code", 40001);
                answer.put("msg", "app_id empty");
            } else {
                answer.put("code", 0);
                answer.put("msg", "ok");
                if (STRATEGY_PATHS.contains(request.path)) {
                    request.orderId = UUID.randomUUID().toString();
                    answer.put("data", strategy(request));
                }
            }
            requests.add(request);
            byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    private Map<String, Object> strategy(Request request) {
        List<Map<String, Object>> arr = new ArrayList<>();
        for (String channel : channels) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("appId", request.params.get("app_id"));
            entry.put("channelIdentifier", channel);
            entry.put("adsId", request.params.get("ads_id"));
            entry.put("thirdAdsId", "1001");
            entry.put("thirdAppId", "third-app");
            entry.put("orderId", request.orderId);
            entry.put("isTest", 1);
            entry.put("secretKey", "secret");
            entry.put("isLogo", 0);
            arr.add(entry);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderId", request.orderId);
        data.put("dynamicKey", "stand-in");
        data.put("strategyIdentifier", 1);
        data.put("strategyStr", "in order");
        data.put("parallelNumber", 1);
        data.put("strategyArr", arr);
        return data;
    }

    private static Map<String, String> readForm(InputStream in) throws IOException {
        Map<String, String> form = new HashMap<>();
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : text.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                form.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public FnAdServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The first recorded request to path, or null. */
    public Request find(String path) {
        synchronized (requests) {
            for (Request r : requests) {
                if (r.path.equals(path)) {
                    return r;
                }
            }
        }
        return null;
    }

    /** The strategy request that was given orderId, or null. */
    public Request findOrder(String orderId) {
        synchronized (requests) {
            for (Request r : requests) {
                if (orderId != null && orderId.equals(r.orderId)) {
                    return r;
                }
            }
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        FnAdServer server = new FnAdServer(args.length > 0 ? Integer.parseInt(args[0]) : 18080).start();
        System.out.println("fn ad stand-in server on " + server.url());
    }
}
