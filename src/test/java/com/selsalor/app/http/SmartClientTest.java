/*
 * Exercises SmartClient.post against a local JDK HttpServer whose reply body each test sets. The
 * handler records the request body and the LoginAccount header, and it can announce more bytes
 * than it sends. post sends a fixed two-field form, then pumps the main looper until a callback
 * writes outcome. Each test asserts on that string: ok or fail, then the status code, then the
 * account name or the message.
 */
package com.selsalor.app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selsalor.app.http.reponse.impl.LoginResult;
import com.selsalor.app.okgo.model.HttpHeaders;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SmartClientTest {
    private HttpServer server;
    private String reply;
    /**
     * Bytes declared in the response length beyond those actually written; any value above zero
     * leaves the client with a truncated body.
     */
    private int missing;
    private String requestBody;
    private String requestHeader;
    private String url;
    /**
     * A one-element array lets the anonymous callback store its result; null means no callback has
     * run yet.
     */
    private final String[] outcome = new String[1];

    @Before
    public void setUp() throws Exception {
        // Port 0 picks a free port, which url reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requestBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requestHeader = exchange.getRequestHeaders().getFirst("LoginAccount");
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            // Declares bytes.length + missing, so with missing at 10 and the 15-byte cut-off
            // reply, 25 bytes are promised and only 15 are sent.
            exchange.sendResponseHeaders(200, bytes.length + missing);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/Interface.ashx";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void post(HttpHeaders headers) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("CompCode", "c01");
        params.put("do", "Login");
        new SmartClient(RuntimeEnvironment.getApplication()).post(url, headers, params, new SmartCallback<LoginResult>() {
            @Override
            public void onSuccess(int statusCode, LoginResult result) {
                outcome[0] = "ok " + statusCode + " " + result.getData().getAccountName();
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                outcome[0] = "fail " + statusCode + " " + msg;
            }
        }, LoginResult.class);
        // Polls up to 500 times at 10 ms each, about 5 seconds, idling the main looper so
        // callbacks posted there can run.
        for (int i = 0; i < 500 && outcome[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void successSendsFormAndHeadersAndParsesData() throws Exception {
        reply = "{\"success\":true,\"data\":{\"AccountName\":\"admin\",\"CompCode\":\"c01\"}}";
        HttpHeaders headers = new HttpHeaders();
        headers.put("LoginAccount", "admin");
        post(headers);
        assertEquals("ok 200 admin", outcome[0]);
        // The header given through HttpHeaders must arrive at the server unchanged.
        assertEquals("admin", requestHeader);
        // The body is form-encoded, so it is URL-decoded first; contains is used because the
        // HashMap does not fix the order of the two fields.
        String body = URLDecoder.decode(requestBody, "UTF-8");
        assertTrue(body, body.contains("CompCode=c01") && body.contains("do=Login"));
    }

    @Test
    public void refusedResultGoesToFailureWithItsCode() throws Exception {
        // A reply with success false must reach onFailure with its own code and msg.
        reply = "{\"success\":false,\"code\":280,\"msg\":\"产品不允许删除或不存在\"}";
        post(null);
        assertEquals("fail 280 产品不允许删除或不存在", outcome[0]);
    }

    @Test
    public void unreachableServerGoesToFailure() throws Exception {
        // The server is stopped before the call so the connection fails; only the status -1 prefix
        // is checked, not the message.
        server.stop(0);
        reply = "";
        post(null);
        assertTrue(outcome[0], outcome[0].startsWith("fail -1 "));
    }

    @Test
    public void bodyCutOffGoesToFailure() throws Exception {
        reply = "{\"success\":true";
        missing = 10;
        post(null);
        // A body shorter than its declared length is reported like a network failure, with status
        // -1.
        assertEquals("fail -1 网络连接失败，请检查网络", outcome[0]);
    }
}
