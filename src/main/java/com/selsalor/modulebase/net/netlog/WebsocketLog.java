/*
 * Holds one static WebSocket that NetLog messages are pushed through. startRequest connects to
 * serverUrl, and send drops messages while no connection is open. The listener and closeWebSocket
 * both reset the shared field so that a later startRequest can reconnect.
 */
package com.selsalor.modulebase.net.netlog;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * 把调试日志实时发给日志服务的 WebSocket 连接. 地址由 serverUrl 设置 (默认本机).
 */
public class WebsocketLog {
    /**
     * The value is read only inside startRequest, so it must be set before that call.
     */
    public static String serverUrl = "ws://127.0.0.1:10240/netlog";

    private static WebsocketLog instance;
    private static WebSocket webSocket;
    private static OkHttpClient client;

    public static synchronized WebsocketLog getInstance() {
        if (instance == null) {
            instance = new WebsocketLog();
        }
        return instance;
    }

    public static synchronized void startRequest() {
        // A connection that is open or still opening blocks a second connect. The client is
        // created once and reused for reconnects.
        if (webSocket != null) {
            return;
        }
        if (client == null) {
            client = new OkHttpClient();
        }
        webSocket = client.newWebSocket(new Request.Builder().url(serverUrl).build(), new WebSocketListener() {
            @Override
            public void onFailure(WebSocket ws, Throwable t, okhttp3.Response response) {
                // The field is cleared only when this socket is still the current one, so a late
                // callback from an old socket cannot wipe a newer connection.
                clear(ws);
            }

            @Override
            public void onClosed(WebSocket ws, int code, String reason) {
                clear(ws);
            }
        });
    }

    public static synchronized void closeWebSocket() {
        if (webSocket != null) {
            // 1000 is the normal-closure code. The field is cleared at once, so the later onClosed
            // callback finds a different value and does nothing.
            webSocket.close(1000, "close");
            webSocket = null;
        }
    }

    public synchronized void send(String msg) {
        // The field is read once into a local so that the null check and the send use the same
        // socket.
        WebSocket ws = webSocket;
        if (ws != null && msg != null) {
            ws.send(msg);
        }
    }

    private static synchronized void clear(WebSocket ws) {
        if (webSocket == ws) {
            webSocket = null;
        }
    }
}
