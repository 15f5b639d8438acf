/*
 * Carries one pushed command as two integers, a command type and its value, exposed only through
 * getters; toString prints both for logs.
 */
package com.selsalor.shell.push.bean;

/**
 * 推送下来的命令: cmdtype 1 上传日志, opvalue 为几天前的日志 (0..10, 或 10000)
 */
public class CustomOpMsgBean {

    private int cmdtype;
    private int opvalue;

    public int getCmdtype() {
        return cmdtype;
    }

    public int getOpvalue() {
        return opvalue;
    }

    @Override
    public String toString() {
        return "CustomOpMsgBean{cmdtype=" + cmdtype + ", opvalue=" + opvalue + "}";
    }
}
