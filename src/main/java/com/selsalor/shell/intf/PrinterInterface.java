/*
 * Contract a device-specific printer must fulfil so that PrinterFactory can forward to it. There
 * are two receipt variants: one takes locally assembled sale values and goods, the other takes
 * server order beans with a print template. It also covers shift-handover printing and a queue for
 * print jobs that arrive by push message.
 */
package com.selsalor.shell.intf;

import com.lanrobex.app.net.http.response.HandDutyPrintBean;
import com.lanrobex.app.net.http.response.PointAdjustOrderBean;
import com.lanrobex.app.net.http.response.PrintTemplateBean;
import com.lanrobex.app.net.http.response.ResGoodDetail;
import com.lanrobex.app.net.http.response.ResOrderBean;
import com.selsalor.app.bean.GoodData;
import com.selsalor.app.bean.MemberMessage;
import com.selsalor.app.bean.PaySuccessBean;
import com.selsalor.shell.push.bean.PushPrintBean;

import java.util.ArrayList;
import java.util.List;

public interface PrinterInterface {

    /**
     * 打印小票
     */
    public void printText(String title ,
                      boolean ishaveVip ,
                      MemberMessage memberMessage ,
                      String cardFee ,
                      String cardType ,
                      String soldPerson  ,
                      String adjustPrice  ,
                      String preTotal  ,
                      String billTotal  ,
                      String QMCash  ,
                      String oddCharge   ,
                      String OdQMDlbtotal  ,
                      String preOdTotal  ,
                      String cutBillTotle  ,
                      PaySuccessBean paySuccessBean   ,
                      ArrayList<GoodData> goods ,
                      int printSendtoKitchen ,
                      int discountRemind);

    /**
     * Overload of printText told apart by case and parameter types; the factory passes its isPrint
     * argument in as printSendToKitchen.
     */
    public void PrintText(ResOrderBean orderBean,
                          PointAdjustOrderBean pointAdjustBean,
                          List<ResGoodDetail> goodDetails,
                          PrintTemplateBean msg_temp ,
                          int printSendToKitchen);


    /**
     * Receives the whole list of handover entries in one call; the factory forwards it without
     * checking for null or empty.
     */
    public void HandleDuty(List<HandDutyPrintBean> printBeans);

    /**
     * The factory calls this for push-delivered jobs, which the push receiver has already checked
     * to carry print content and a template.
     */
    public void putDataInQueue(PushPrintBean pushBean);
}
