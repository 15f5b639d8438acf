package com.lanrobex.app.data.share;

import android.app.Activity;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanrobex.app.data.bean.LocalPrintParams;
import com.lanrobex.app.net.http.response.HandDutyPrintBean;
import com.lanrobex.app.net.http.response.ListGoodsBean;
import com.lanrobex.app.net.http.response.OilPushTickLogoBean;
import com.lanrobex.app.net.http.response.PointAdjustOrderBean;
import com.lanrobex.app.net.http.response.PrintBottomBean;
import com.lanrobex.app.net.http.response.PrintTemplateBean;
import com.lanrobex.app.net.http.response.ResGoodDetail;
import com.lanrobex.app.net.http.response.ResOrderBean;
import com.lanrobex.app.net.http.response.ShowGoodsBean;
import com.selsalor.modulebase.component.ActivityManager;
import com.selsalor.modulebase.device.BluetoothPrinter;
import com.selsalor.shell.db.CacheManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the new app's screens share while it runs: the operator's permissions, the goods picked
 * across screens, the local print settings, and the receipt printing (through the Bluetooth
 * printer) and spoken messages.
 */
public class ActivityShareData {

    private static final String LINE = "--------------------------------\n";

    private static ActivityShareData mInstance;

    /**
     * Permission keys of the operator (e.g. "app.workbench.goods.list.add"): a screen or button
     * is offered only when its key is in the map.
     */
    private final Map<String, Boolean> mapPermission = new HashMap<>();
    private final List<ShowGoodsBean> showGoods = new ArrayList<>();
    private final List<ListGoodsBean> listGoods = new ArrayList<>();
    private LocalPrintParams printParams;
    private OilPushTickLogoBean imgdata;
    private TextToSpeech tts;
    private boolean ttsReady;
    private final List<String> pendingSpeech = new ArrayList<>();

    public static synchronized ActivityShareData getmInstance() {
        if (mInstance == null) {
            mInstance = new ActivityShareData();
        }
        return mInstance;
    }

    public Map<String, Boolean> getMapPermission() {
        return mapPermission;
    }

    public void putInMap(String permission) {
        if (!TextUtils.isEmpty(permission)) {
            mapPermission.put(permission.trim(), true);
        }
    }

    public void clearPermission() {
        mapPermission.clear();
    }

    /**
     * Count-card goods picked for a member level. Never null.
     */
    public List<ShowGoodsBean> getShowGoods() {
        return showGoods;
    }

    /**
     * Records a quantity change of a picked good: a good already held (same id) is replaced by
     * the changed one, or dropped once its quantity is 0; a new one is held when added.
     */
    public void putShowGoods(ShowGoodsBean item, boolean add) {
        for (int i = 0; i < showGoods.size(); i++) {
            if (TextUtils.equals(showGoods.get(i).getId(), item.getId())) {
                if (item.getCurrentQuantity() <= 0) {
                    showGoods.remove(i);
                } else {
                    showGoods.set(i, item);
                }
                return;
            }
        }
        if (add && item.getCurrentQuantity() > 0) {
            showGoods.add(item);
        }
    }

    public void freeShowGoods() {
        showGoods.clear();
    }

    /**
     * Goods picked for a package. Never null.
     */
    public List<ListGoodsBean> getListGoods() {
        return listGoods;
    }

    /**
     * As putShowGoods, for the package goods and their Qty.
     */
    public void putListGoods(ListGoodsBean item, boolean add) {
        for (int i = 0; i < listGoods.size(); i++) {
            if (TextUtils.equals(listGoods.get(i).getId(), item.getId())) {
                if (item.getQty() <= 0) {
                    listGoods.remove(i);
                } else {
                    listGoods.set(i, item);
                }
                return;
            }
        }
        if (add && item.getQty() > 0) {
            listGoods.add(item);
        }
    }

    public void freeListGoods() {
        listGoods.clear();
    }

    /**
     * The local print settings stored under "localprint"; printing on this device with one copy
     * when none are stored.
     */
    public LocalPrintParams getLocalPrintParams() {
        printParams = CacheManager.getInstance().getObject("localprint", LocalPrintParams.class);
        if (printParams == null) {
            printParams = new LocalPrintParams();
        }
        return printParams;
    }

    public void saveParams(LocalPrintParams params) {
        printParams = params;
        CacheManager.getInstance().put("localprint", params);
    }

    /**
     * The shop's receipt logo settings (GetShopTicketTemplateConfig).
     */
    public void setImgdata(OilPushTickLogoBean imgdata) {
        this.imgdata = imgdata;
    }

    public OilPushTickLogoBean getImgdata() {
        return imgdata;
    }

    /**
     * Prints a receipt whose order and template came as JSON text.
     */
    public void GenernalPrint(boolean rePrint, String order, PointAdjustOrderBean pointOrder, List<ResGoodDetail> details,
                              String template, int type, int printSendToKitchen) {
        Gson gson = new Gson();
        GenernalPrint(rePrint, TextUtils.isEmpty(order) ? null : gson.fromJson(order, ResOrderBean.class), pointOrder, details,
                TextUtils.isEmpty(template) ? null : gson.fromJson(template, PrintTemplateBean.class), type, printSendToKitchen);
    }

    /**
     * Prints the receipt of an order (or of a point adjustment) on the Bluetooth printer, as many
     * copies as the print settings ask. A first print needs printing on this device to be on; a
     * reprint always prints. Nothing is printed while no printer is connected.
     *
     * @param type the kind of order (1 goods, 4 hung order, 5 gift redeem, 6 point adjust, 101
     *             quick count deduction, 102 fixed amount, 103 new card...), used for the title
     *             when the template has none
     */
    public void GenernalPrint(boolean rePrint, ResOrderBean order, PointAdjustOrderBean pointOrder, List<ResGoodDetail> details,
                              PrintTemplateBean template, int type, int printSendToKitchen) {
        LocalPrintParams params = printParams != null ? printParams : getLocalPrintParams();
        if (!rePrint && !params.isLocalPrint()) {
            return;
        }
        send(receiptText(rePrint, order, pointOrder, details, template, type), params.getPrintNum());
    }

    /**
     * Prints a shift handover or daily statement, line by line; title lines are centred.
     */
    public void HandOverDutyPrint(List<HandDutyPrintBean> printList) {
        StringBuilder sb = new StringBuilder();
        for (HandDutyPrintBean bean : printList) {
            sb.append(bean.title ? center(bean.text) : bean.text).append('\n');
        }
        sb.append("\n\n\n");
        send(sb.toString(), 1);
    }

    /**
     * The text of a receipt: title, order number, goods (name, quantity, amount), total, then the
     * template's closing rows (label: value).
     */
    public String receiptText(boolean rePrint, ResOrderBean order, PointAdjustOrderBean pointOrder, List<ResGoodDetail> details,
                              PrintTemplateBean template, int type) {
        StringBuilder sb = new StringBuilder();
        String title = template != null && !TextUtils.isEmpty(template.getTitle()) ? template.getTitle() : typeName(type);
        sb.append(center(title)).append('\n');
        if (rePrint) {
            sb.append(center("(重打)")).append('\n');
        }
        sb.append(LINE);
        if (order != null) {
            sb.append("单号: ").append(order.getBillCode()).append('\n');
        } else if (pointOrder != null) {
            sb.append("单号: ").append(pointOrder.getBillCode()).append('\n');
        }
        if (details != null && !details.isEmpty()) {
            sb.append(LINE);
            for (ResGoodDetail goods : details) {
                sb.append(goods.getGoodsName()).append('\n');
                sb.append("  x").append(number(goods.getQty())).append("    ").append(money(goods.getTotalMoney())).append('\n');
            }
        }
        sb.append(LINE);
        if (order != null) {
            sb.append("合计: ").append(money(order.getTotalMoney())).append('\n');
        }
        if (template != null && template.getBottom() != null) {
            for (PrintBottomBean row : template.getBottom()) {
                if (!TextUtils.isEmpty(row.getValue())) {
                    sb.append(TextUtils.isEmpty(row.getKey()) ? "" : row.getKey() + ": ").append(row.getValue()).append('\n');
                }
            }
        }
        sb.append("\n\n\n");
        return sb.toString();
    }

    private static String typeName(int type) {
        switch (type) {
            case 4:
                return "挂单小票";
            case 5:
                return "积分兑换小票";
            case 6:
                return "积分调整小票";
            case 101:
                return "快速扣次小票";
            case 102:
                return "定额消费小票";
            case 103:
                return "开卡小票";
            default:
                return "消费小票";
        }
    }

    private static String money(double value) {
        return String.format(java.util.Locale.US, "%.2f", value);
    }

    private static String number(double value) {
        return value == Math.floor(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    /**
     * Centres a line on the 32-column paper (a CJK character takes two columns).
     */
    private static String center(String text) {
        if (text == null) {
            return "";
        }
        int width = 0;
        for (char c : text.toCharArray()) {
            width += c < 0x80 ? 1 : 2;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < (32 - width) / 2; i++) {
            sb.append(' ');
        }
        return sb.append(text).toString();
    }

    private void send(String text, int copies) {
        BluetoothPrinter printer = BluetoothPrinter.getInstance();
        if (!printer.isConnected()) {
            return;
        }
        for (int i = 0; i < Math.max(1, copies); i++) {
            printer.send(text);
        }
    }

    /**
     * Says a message aloud (payments, push notices) with the system's text-to-speech.
     */
    public synchronized void speak(final String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (tts != null) {
            if (ttsReady) {
                tts.speak(text, TextToSpeech.QUEUE_ADD, null, null);
            } else {
                pendingSpeech.add(text);
            }
            return;
        }
        Activity activity = ActivityManager.getCurrentActivity();
        if (activity == null) {
            return;
        }
        tts = new TextToSpeech(activity.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                synchronized (ActivityShareData.this) {
                    if (status == TextToSpeech.SUCCESS) {
                        ttsReady = true;
                        tts.speak(text, TextToSpeech.QUEUE_ADD, null, null);
                        for (String pending : pendingSpeech) {
                            tts.speak(pending, TextToSpeech.QUEUE_ADD, null, null);
                        }
                    } else {
                        tts = null;
                    }
                    pendingSpeech.clear();
                }
            }
        });
    }
}
