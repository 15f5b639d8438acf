package com.selsalor.shell.push.bean;

/**
 * 自定义推送消息 (extra): printcontent 要打印的小票, 或 custommsg 命令
 */
public class PushPrintBean {

    private PrintContent printcontent;
    private CustomOpMsgBean custommsg;

    public PrintContent getPrintcontent() {
        return printcontent;
    }

    public CustomOpMsgBean getCustommsg() {
        return custommsg;
    }
}
