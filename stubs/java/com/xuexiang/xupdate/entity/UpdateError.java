// Small replacement for XUpdate's UpdateError (not on Maven Central), written from the project's
// calls: a Throwable with a code (2004 = no new version, which the project does not show) and a detail.
package com.xuexiang.xupdate.entity;

public class UpdateError extends Throwable {

    public static final int CHECK_NET_REQUEST = 2000;
    public static final int CHECK_NO_NEW_VERSION = 2004;
    public static final int CHECK_JSON_EMPTY = 2005;
    public static final int CHECK_PARSE = 2006;

    private final int code;
    private final String detailMsg;

    public UpdateError(int code, String detailMsg) {
        super(messageOf(code));
        this.code = code;
        this.detailMsg = detailMsg;
    }

    private static String messageOf(int code) {
        switch (code) {
            case CHECK_NET_REQUEST:
                return "检查更新失败";
            case CHECK_NO_NEW_VERSION:
                return "没有新版本";
            case CHECK_JSON_EMPTY:
                return "更新信息为空";
            default:
                return "更新信息无法解析";
        }
    }

    public int getCode() {
        return code;
    }

    public String getDetailMsg() {
        return detailMsg;
    }

    @Override
    public String toString() {
        return "Code:" + code + ", msg:" + getMessage() + (detailMsg == null ? "" : ", detailMsg:" + detailMsg);
    }
}
