/*
 * Handles broadcasts from the push SDK, branching on the intent action. A custom message carries a
 * JSON payload that is either a print job or a command. A print job goes to PrinterFactory's queue
 * when the device reports a printer; command type 1 uploads a dated log file from external storage
 * to a log server. Any plain message text is spoken aloud. Opening a notification starts the
 * order-details screen with the order ID parsed from the extras. Other actions are only logged,
 * and any exception is caught and logged together with its action.
 */
package com.selsalor.shell.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.ui.activity.ShopOrderDetailsAc;
import com.selsalor.app.bean.JPushReceiverBean;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.shell.db.CacheManager;
import com.selsalor.shell.device.PrinterFactory;
import com.selsalor.shell.push.bean.CustomOpMsgBean;
import com.selsalor.shell.push.bean.PrintContent;
import com.selsalor.shell.push.bean.PushPrintBean;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class JpushReceiver extends BroadcastReceiver {

    private static final String TAG = "JIGUANG-Example";
    private Gson mgson = new Gson();

    @Override
    public void onReceive(Context context, Intent intent) {
        // The whole dispatch sits in one try, so a missing bundle or malformed JSON only logs an
        // error instead of crashing the receiver.
        try {
            Bundle bundle = intent.getExtras();


            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                LogUtils.d(TAG, "[MyReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                LogUtils.v("[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                processCustomMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                LogUtils.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                LogUtils.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                LogUtils.f(" recv notifaction id: " + notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                LogUtils.d(TAG, "[MyReceiver] 用户点击打开了通知");


                // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an
                // Activity. CLEAR_TOP brings an existing details screen forward instead of
                // stacking a new one. With empty extras the screen opens without an orderID.
                Intent shopDetailMine = new Intent(context ,ShopOrderDetailsAc.class  );
                String msg = bundle.getString("cn.jpush.android.EXTRA");
                LogUtils.f(" notice msg: " + msg);
                if (!TextUtils.isEmpty(msg)) {
                    JPushReceiverBean jPushReceiverBean = mgson.fromJson(msg, JPushReceiverBean.class);
                    shopDetailMine.putExtra("orderID", jPushReceiverBean.getOrderID());
                }
                shopDetailMine.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(shopDetailMine);


            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                LogUtils.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LogUtils.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                LogUtils.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            Log.e(TAG, "[MyReceiver] failed to handle intent " + intent.getAction(), e);
        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one "key, value" line per extra. It reads the notification ID as an int and the
        // connection flag as a boolean, and expands the extra JSON into one line per inner key.
        // Malformed JSON is logged and skipped.
        StringBuilder sb = new StringBuilder();
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LogUtils.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    LogUtils.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    /**
     * Has two independent parts: the JSON in the extras is handled first, then the plain message
     * text is spoken, so one push can both print and speak.
     */
    private void processCustomMessage(Context context, Bundle bundle) {
        String extrasMsg = bundle.getString("cn.jpush.android.EXTRA");

        LogUtils.v(" 打印内容:   " + extrasMsg);
        if (!TextUtils.isEmpty(extrasMsg)) {
            PushPrintBean pushPrintBean = new Gson().fromJson(extrasMsg, PushPrintBean.class);
            // A print payload wins over a command: the command branch runs only when printcontent
            // is null. A payload with print content but no template is dropped without logging.
            if (pushPrintBean != null && pushPrintBean.getPrintcontent() != null) {
                LogUtils.v("  获取成功了  ");

                PrintContent printcontent = pushPrintBean.getPrintcontent();
                if (printcontent.getTemplate() != null) {
                    // Copies the logo and QR flags from the print content onto the template before
                    // queuing, so the printer implementation can read them from the template
                    // alone.
                    printcontent.getTemplate().setIsPrintLogo(printcontent.getIsPrintLogo());
                    printcontent.getTemplate().setIsPrintQrcode(printcontent.getIsPrintQrcode());

                    // The job is queued only when deviceHasPrinter reports a built-in printer;
                    // otherwise it is discarded after parsing.
                    if (PrinterFactory.deviceHasPrinter()) {
                        if (printcontent.getOrder() != null) {
                            LogUtils.f("record orderno: " + printcontent.getOrder().getBillCode());
                        }
                        PrinterFactory.getInstance().putDataInQueue(pushPrintBean);
                    }
                }
            } else if (pushPrintBean != null && pushPrintBean.getCustommsg() != null) {
                LogUtils.f(" 接收命令： "+pushPrintBean.getCustommsg().toString() );

                CustomOpMsgBean customMsg = pushPrintBean.getCustommsg();


                // Only command type 1 is handled and any other type is ignored; its opvalue is
                // passed on as the number of days back, e.g. 0 for today's log.
                switch (customMsg.getCmdtype()) {
                    case 1:
                        upLogs(customMsg.getOpvalue() );
                        break;
                }
            } else {
                LogUtils.e("  gson convert error !!! " +extrasMsg);
            }
        }

        // Read independently of the extras, so speech still happens when the payload was empty or
        // failed to convert.
        String audioMsg = bundle.getString("cn.jpush.android.MESSAGE");

        LogUtils.f(" 语音内容:   " + audioMsg);
        if (!TextUtils.isEmpty(audioMsg)) {

            ActivityShareData.getmInstance().speak(audioMsg);
        }


    }


    private boolean  checkFileExist(String path){
        File file = new File(path);
        return  file.exists();
    }

    /**
     * Log files are named by day under a fixed folder on external storage; e.g. the date string
     * for today yields .../xlog/Logluck_ followed by that date and .xlog.
     */
    private  String filePath(String date){
        String sdpath = Environment.getExternalStorageDirectory().getAbsolutePath();

        LogUtils.d(" 外部路径； "+ sdpath);

        String file = sdpath+"/lanrobex/com.selsalor.app.poscash/xlog/Logluck_"+date+".xlog";
        return file;
    }

    /**
     * Subtracts past from the current day of the year and relies on Calendar's lenient
     * normalisation to cross month and year boundaries. The result is formatted as yyyyMMdd, e.g.
     * past 0 gives today's date and past 1 gives yesterday's.
     */
    public String  getPastDate(int past) {

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_YEAR,calendar.get(Calendar.DAY_OF_YEAR) - past);
        Date today = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        String result = format.format(today);
        Log.e(null, result);
        return  result;
    }

    private void upLogs(int days){

        // only 10000 or 0..10 days back are accepted
        if (   days == 10000 || (days>=0 && days<=10  )  ){

        }else{
            LogUtils.e(" 出错了"  );
            return;
        }


        // E.g. days 2 selects the log named with the date two days ago; out-of-range values have
        // already returned above.
        String path =filePath(getPastDate(days ) );

        if (TextUtils.isEmpty(path)){
            LogUtils.e(" 路径不能为空: "+path );
            return ;
        }

        File file = new File(path);

        // Nothing is uploaded when no log exists for the chosen date; only an error line is
        // written.
        if(!file.exists()){
            LogUtils.e(" 文件不存在" );
            return ;
        }

        // The company code read from cached login data is sent as the compcode form field.
        String usercode = CacheManager.getInstance().getLoginData("v8frontcashclientlogin").getCompCode();

        // The upload address can be overridden with a JVM system property; otherwise it falls back
        // to a local default.
        String url = System.getProperty("lanrobex.logserver", "http://127.0.0.1:10240/upload");
        LogUtils.d(" 上传地址: "+url);
        Map<String, String> params = new HashMap<>();
        params.put("appversion","8.1.5" );
        params.put("compcode",usercode);
        params.put("packagename","com.selsalor.app.poscash");
        try {
            // Asynchronous: upLogs returns before the upload finishes. Both outcomes are only
            // logged, so the push that requested the upload gets no result back.
            NetClient.postAsyn(url, params, "", file, new NetClient.ResultCallback<String>() {

                @Override
                public void onSuccess(int code, String msg) {
                    LogUtils.v("  ================上传完成了  ");
                }

                @Override
                public void onFailure(int code, String msg) {
                    LogUtils.v("  ================出错了  ");
                }
            });
        } catch (IOException e) {
            e.printStackTrace();

        }

    }


}
