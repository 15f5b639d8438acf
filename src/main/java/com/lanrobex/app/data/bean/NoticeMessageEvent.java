/*
 * Bundles a notice type code and a name into one event object with public fields.
 */
package com.lanrobex.app.data.bean;

public class NoticeMessageEvent {
    //通知类别 1 ：待付款，2：审核，3：驳回
    public int type ;
    // 名称，0为空，其他则显示相应名称
    public String name="";

    public NoticeMessageEvent(int type, String name) {
        this.type = type;
        this.name = name;
    }
}
