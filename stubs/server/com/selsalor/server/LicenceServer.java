// Plain stand-in for the old app's licence service (SOAP GetAuthorizationByCode, asked by
// com/selsalor/app/ui/LoginActivity.getAppLicense): it always refuses, answering every request with
// "企业不存在", the text the app shows for a company without a licence. It gives no key and no address.
package com.selsalor.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class LicenceServer {
    private static final String REFUSAL = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
            + "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>"
            + "<GetAuthorizationByCodeResponse xmlns=\"http://tempuri.org/\">"
            + "<GetAuthorizationByCodeResult>企业不存在</GetAuthorizationByCodeResult>"
            + "</GetAuthorizationByCodeResponse></s:Body></s:Envelope>";
    private final HttpServer server;

    public LicenceServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            byte[] body = REFUSAL.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/xml; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    public LicenceServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        LicenceServer server = new LicenceServer(args.length > 0 ? Integer.parseInt(args[0]) : 18091).start();
        System.out.println("licence stand-in server (always refuses) on " + server.url());
    }
}
