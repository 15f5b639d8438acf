/*
 * Routes receipt printing, shift-handover printing and push-delivered print jobs to whichever
 * PrinterInterface implementation has been installed, through one process-wide instance. Callers
 * get the instance with getInstance(). setPrinterInterface must run before any printing: until
 * then every forwarding method returns without doing anything. deviceHasPrinter is a static check
 * that the push receiver consults before it queues a print job.
 */
package com.selsalor.shell.device;

import com.lanrobex.app.net.http.response.HandDutyPrintBean;
import com.lanrobex.app.net.http.response.PointAdjustOrderBean;
import com.lanrobex.app.net.http.response.PrintTemplateBean;
import com.lanrobex.app.net.http.response.ResGoodDetail;
import com.lanrobex.app.net.http.response.ResOrderBean;
import com.selsalor.app.bean.GoodData;
import com.selsalor.app.bean.MemberMessage;
import com.selsalor.app.bean.PaySuccessBean;
import com.selsalor.shell.intf.PrinterInterface;
import com.selsalor.shell.push.bean.PushPrintBean;

import java.util.ArrayList;
import java.util.List;

public class PrinterFactory {
    /**
     * Null until setPrinterInterface is called. Each forwarding method checks it, so calls made
     * before installation are dropped silently instead of throwing.
     */
    private PrinterInterface printerInterface;
    private static PrinterFactory instance;
    private static boolean isInit = false;

    /**
     * Synchronized so that two threads racing on first use cannot each create an instance; later
     * calls return the cached one.
     */
    public static synchronized PrinterFactory getInstance(){
        if(instance == null){
            instance = new PrinterFactory();
        }
        return instance;
    }

    /**
     * Replaces any implementation set earlier; passing null turns every print method back into a
     * no-op.
     */
    public void setPrinterInterface(PrinterInterface printerInterface){
        this.printerInterface = printerInterface;
    }

    /**
     * Passes every argument through unchanged and in the same order. Amounts arrive as
     * preformatted strings, so no arithmetic or validation happens here.
     */
    public void printText(String title ,
                          boolean isVip ,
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
                          ArrayList<GoodData> goods  ,
                          int printSendtoKitchen ,
                          int discountRemind){


        if(printerInterface != null){
            printerInterface.printText( title ,
                    isVip,
                    memberMessage ,
                     cardFee ,
                     cardType ,
                     soldPerson ,
                     adjustPrice ,
                     preTotal ,
                     billTotal ,
                     QMCash ,
                     oddCharge  ,
                     OdQMDlbtotal ,
                     preOdTotal ,
                     cutBillTotle ,
                     paySuccessBean ,
                     goods,
                     printSendtoKitchen,
                     discountRemind);
        }
    }

    /**
     * Differs from printText only by letter case and argument types; isPrint is handed to the
     * interface parameter named printSendToKitchen.
     */
    public void PrintText(ResOrderBean msg,
                          PointAdjustOrderBean integralAdjustOrder,
                          List<ResGoodDetail> getGoodsData,
                          PrintTemplateBean msg_temp,
                          int isPrint
    ){
        if(printerInterface != null){
            printerInterface.PrintText(msg ,
                    integralAdjustOrder ,
                    getGoodsData ,
                    msg_temp ,
                    isPrint);
        }
    }

    public void HandleDuty(List<HandDutyPrintBean> printBeans){
        if(printerInterface != null){
            printerInterface.HandleDuty(printBeans);
        }
    }
    /**
     * 入队保存打印信息
     * @param pushBean
     */
    public void putDataInQueue(PushPrintBean pushBean){
        if(printerInterface != null){
            printerInterface.putDataInQueue(pushBean);
        }
    }

    /**
     * 判断当前设备是否有小票打印功能
     * @return false 多用于外设打印机
     */
    public static boolean deviceHasPrinter(){
        // Starts false and nothing in the switch below changes it, so as written the method
        // returns false on every device.
        boolean isHasPrinter = false;
         // the configured device type has no built-in receipt printer
         switch (100) {
             default:
                 break;
         }
         return  isHasPrinter;
    }
}
