/*
 * Runs `NetClient` against a JDK `HttpServer` on a free loopback port. `serve` answers every path
 * with one fixed JSON reply and stores the last request's path, Token header and body in `seen`.
 * `Recorder` captures which callback fired and whether it ran on the main looper. Its `await`
 * pumps that looper, because results reach the callback only once the main looper runs. Tests
 * cover typed parsing, nested models, server error codes and refused connections.
 */
package com.lanrobex.app.net.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanrobex.app.net.http.response.AuthorizeBean;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.LoginBean;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NetClientTest {

    /**
     * Set by `serve` and stopped in `tearDown`; it stays null in the refused-connection test,
     * which never calls `serve`.
     */
    private HttpServer server;
    /**
     * Overwritten by each request, so it holds only the latest one; it is written on the server's
     * thread and read after `await` returns.
     */
    private final Map<String, String> seen = new HashMap<>();

    /** Serves one reply for every path on 127.0.0.1 and points NetClient at it. */
    private void serve(final String reply) throws Exception {
        // Port 0 lets the OS pick a free port. A backlog of 0 asks for the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            // Reads the request body to its end into memory before replying.
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            seen.put("path", exchange.getRequestURI().getPath());
            seen.put("token", exchange.getRequestHeaders().getFirst("Token"));
            seen.put("body", body.toString("UTF-8"));
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            // The exact length is sent up front; closing the response stream ends the exchange.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // No trailing slash here, yet the login test still sees "/Login", so `NetClient` inserts
        // the separator itself.
        NetClient.setServerAddr("http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        // The token is static state in `NetClient`; resetting it keeps one test's token out of the
        // next test's requests.
        NetClient.setToken("");
        if (server != null) {
            server.stop(0);
        }
    }

    /** Records what reached the callback, on the main looper. */
    private static class Recorder<T> extends NetClient.ResultCallback<T> {
        /**
         * `result` stays null on failure, and the boxed `failCode` stays null until `onFailure`
         * runs. `await` stops as soon as either is set.
         */
        T result;
        Integer failCode;
        String failMsg;
        boolean onMain;

        @Override
        public void onSuccess(int code, T response) {
            result = response;
            // True only when `NetClient` delivered the result on the main looper, not on its
            // network thread.
            onMain = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onFailure(int code, String msg) {
            failCode = code;
            failMsg = msg;
            onMain = Looper.myLooper() == Looper.getMainLooper();
        }

        /**
         * Waits at most 10 s, idling the main looper every 20 ms so posted callbacks can run. On
         * timeout it returns quietly, and the test's asserts then fail on the null fields.
         */
        void await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            while (result == null && failCode == null && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    /**
     * Arguments alternate key, value; an odd count throws `ArrayIndexOutOfBoundsException` on the
     * last key.
     */
    private static Map<String, String> params(String... kv) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        return map;
    }

    @Test
    public void loginReplyIsParsedIntoTheCallbacksTypeAndSentWithToken() throws Exception {
        // The reply's token "t-2" differs from the "t-1" sent below, so the header check and the
        // parsed-field check cannot be confused.
        serve("{\"Success\":true,\"Code\":\"000000\",\"Msg\":\"ok\",\"Data\":{\"CompCode\":\"c1\",\"Token\":\"t-2\",\"AgentTag\":\"luck\"}}");
        NetClient.setToken("t-1");
        // The empty anonymous subclass keeps `BaseResult<LoginBean, String, String>` as its
        // superclass type argument, readable by reflection at run time. A plain `new
        // Recorder<...>()` would erase that type.
        Recorder<BaseResult<LoginBean, String, String>> cb = new Recorder<BaseResult<LoginBean, String, String>>() {
        };
        NetClient.postJsonAsyn("Login", params("CompCode", "c1", "MasterAccount", "admin"), cb);
        cb.await();

        assertEquals("t-2", cb.result.getData().getToken());
        assertEquals("c1", cb.result.getData().getCompCode());
        assertEquals("000000", cb.result.getCode());
        assertTrue(cb.onMain);
        assertEquals("/Login", seen.get("path"));
        assertEquals("t-1", seen.get("token"));
        // The parameter map is sent as a JSON object in the request body.
        assertTrue(seen.get("body").contains("\"MasterAccount\":\"admin\""));
    }

    @Test
    public void nestedAuthorizationModelIsParsed() throws Exception {
        // `Data` holds both a nested `Model` object and a `List` array, each mapped to its own
        // bean type.
        serve("{\"Success\":true,\"Code\":\"0\",\"Data\":{\"Model\":{\"SystemType\":3,\"CompType\":2,"
                + "\"InterfaceUrl\":\"http://127.0.0.1:1/api/\"},\"List\":[{\"CompCode\":\"e1\"}]}}");
        Recorder<BaseResult<AuthorizeBean, String, String>> cb = new Recorder<BaseResult<AuthorizeBean, String, String>>() {
        };
        NetClient.postJsonAsyn("NewGetAuthorizeByCompCode", params("CompCode", "c1"), cb);
        cb.await();

        AuthorizeBean.ModelBean model = cb.result.getData().getModel();
        assertEquals(3, model.getSystemType());
        assertEquals(2, model.getCompType());
        assertEquals("http://127.0.0.1:1/api/", model.getInterfaceUrl());
        assertEquals("e1", cb.result.getData().getList().get(0).getCompCode());
    }

    @Test
    public void serverErrorCodeGoesToOnFailure() throws Exception {
        // With `Success` false, the string code "100010" reaches `onFailure` as the integer
        // 100010, and `Msg` becomes the message; `onSuccess` never runs.
        serve("{\"Success\":false,\"Code\":\"100010\",\"Msg\":\"expired\",\"Data\":null}");
        Recorder<BaseResult<LoginBean, String, String>> cb = new Recorder<BaseResult<LoginBean, String, String>>() {
        };
        NetClient.postJsonAsyn("Login", params("CompCode", "c1"), cb);
        cb.await();

        assertNull(cb.result);
        assertEquals(Integer.valueOf(100010), cb.failCode);
        assertEquals("expired", cb.failMsg);
        assertTrue(cb.onMain);
    }

    @Test
    public void brokenConnectionGivesANetworkErrorCode() throws Exception {
        int port;
        // Binds a free port and closes it at once, leaving a port with no listener so the
        // connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        NetClient.setServerAddr("http://127.0.0.1:" + port + "/");
        Recorder<BaseResult<String, String, String>> cb = new Recorder<BaseResult<String, String, String>>() {
        };
        NetClient.postJsonAsyn("Login", params("CompCode", "c1"), cb);
        cb.await();

        assertNull(cb.result);
        // PaymentActivity keeps its request id only for codes 9001..9099 (network errors).
        assertTrue(cb.failCode > 9000 && cb.failCode < 9100);
    }
}
