package com.fn.sdk.library;

/**
 * The text of a channel error as ChannelManager passes it on: "[source/channel] code: message".
 * build and create are the same call.
 */
public class ErrorFactory {

    public static String build(String source, String channel, int code, String message) {
        return String.format("[%s/%s] %d: %s", source, channel, code, message);
    }

    public static String create(String source, String channel, int code, String message) {
        return build(source, channel, code, message);
    }
}
