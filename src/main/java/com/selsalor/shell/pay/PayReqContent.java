/*
 * A plain record filled through setters only; it has no getters. The field names mix snake_case
 * with capitalised forms and are kept exactly as written.
 */
package com.selsalor.shell.pay;

/**
 * 银行卡支付前上传的请求记录 (NetClient.uploadBlankReqData): 商户/终端, 金额 (分), 订单号,
 * OrderInfo 为 GZIP 压缩的订单补充信息
 */
public class PayReqContent {

    private String merchant_no;
    private String terminal_id;
    private String terminal_time;
    /**
     * A String holding an amount in cents, e.g. 12.34 yuan is "1234".
     */
    private String total_fee;
    private String out_trade_no;
    private int SystemType;
    private int OrderType;
    private String CompCode;
    private String SN;
    /**
     * Holds text the caller has already compressed; this class does no compression itself.
     */
    private String OrderInfo;

    public void setMerchant_no(String merchant_no) {
        this.merchant_no = merchant_no;
    }

    public void setTerminal_id(String terminal_id) {
        this.terminal_id = terminal_id;
    }

    public void setTerminal_time(String terminal_time) {
        this.terminal_time = terminal_time;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setSystemType(int systemType) {
        SystemType = systemType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    public void setCompCode(String compCode) {
        CompCode = compCode;
    }

    public void setSN(String SN) {
        this.SN = SN;
    }

    public void setOrderInfo(String orderInfo) {
        OrderInfo = orderInfo;
    }
}
