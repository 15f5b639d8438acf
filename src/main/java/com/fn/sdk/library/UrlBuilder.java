package com.fn.sdk.library;

/**
 * Full URL of an ad server path. The server is the system property "fn.sdk.server"
 * (default http://127.0.0.1:18080, this machine).
 */
public class UrlBuilder {
    public static final String SERVER_PROPERTY = "fn.sdk.server";

    public static String build(String path) {
        String server = System.getProperty(SERVER_PROPERTY, "http://127.0.0.1:18080");
        return server.endsWith("/") ? server.substring(0, server.length() - 1) + path : server + path;
    }
}
