/*
 * Process-wide holder reached through getInstance. It keeps the Application, login details, key,
 * server address and member levels, plus a static cart list, and it tracks live screens. Start
 * registers lifecycle callbacks that add each created Activity to a static list and drop it on
 * destroy, and finishAll walks that list; only screens created after Start are tracked. When the
 * in-memory login field is null, login details fall back to a serialized copy in
 * SharedPreferences. Cart methods count goods through selectNumber and match entries by instance
 * or by GoodsID.
 */
package com.selsalor.app.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.selsalor.app.bean.GoodBean;
import com.selsalor.app.bean.MemLevelInfo;
import com.selsalor.app.bean.OperatorMessage;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 老版本的全局单例：保存 Application、登录信息、接口密钥、自定义服务地址、会员等级和购物车，
 * 并记录打开的页面以便 finishAll。setApplicationContext 之后调用 Start
 */
public class NaKeApplication {

    /**
     * Static so setApplicationContext can run before getInstance; Start and getLoginInfo do
     * nothing while it is null.
     */
    private static Application ApplicationContext;
    /**
     * volatile lets the double-checked creation in getInstance hand a fully built object to other
     * threads.
     */
    private static volatile NaKeApplication instance;
    /**
     * Filled in creation order by the callbacks registered in Start; finishAll clears it.
     */
    private static final List<Activity> activities = new ArrayList<>();
    /**
     * 购物车里的商品
     */
    private static final ArrayList<GoodBean> selectedList = new ArrayList<>();

    /**
     * Non-null once Start has registered it, which makes later Start calls return early.
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    /**
     * Cached login details; getLoginInfo reloads them from storage while this is null.
     */
    private OperatorMessage loginInfo;
    private String appKey = "YOUR_APP_KEY";
    private String customAddr;
    /**
     * Plain flag set by callers, unrelated to whether loginInfo is present.
     */
    private boolean login;
    private ArrayList<MemLevelInfo> levelInfos;
    /**
     * 设备类型：12、30 是带 NFC 读卡的商米设备；这里没有商米设备，为 0
     */
    private int sunMi_Type = 0;

    private NaKeApplication() {
    }

    /**
     * Double-checked locking: the unsynchronized test skips the lock once the instance exists, and
     * the second test inside the lock stops two threads that both saw null from each building one.
     */
    public static NaKeApplication getInstance() {
        if (instance == null) {
            synchronized (NaKeApplication.class) {
                if (instance == null) {
                    instance = new NaKeApplication();
                }
            }
        }
        return instance;
    }

    public static void setApplicationContext(Application ApplicationContext_) {
        ApplicationContext = ApplicationContext_;
    }

    public Application getApplicationContext() {
        return ApplicationContext;
    }

    /**
     * 开始记录打开的页面；没有设置 Application 时直接返回
     */
    public void Start() {
        // Returning when the callbacks already exist keeps repeated calls from registering twice,
        // which would add each screen to the list twice.
        if (ApplicationContext == null || lifecycleCallbacks != null) return;
        lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // remove drops only the first matching entry.
                activities.remove(activity);
            }
        };
        ApplicationContext.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * 关闭所有打开的页面
     */
    public static void finishAll() {
        // Walks from the newest screen back to the oldest. finish only requests closing, so
        // onActivityDestroyed runs later and its remove finds nothing once the list is cleared.
        for (int i = activities.size() - 1; i >= 0; i--) {
            activities.get(i).finish();
        }
        activities.clear();
    }

    /**
     * 登录信息；进程重启后从登录时保存的 person 里读回
     */
    public OperatorMessage getLoginInfo() {
        if (loginInfo == null && ApplicationContext != null) {
            // Reads the person key of the person preferences file; if nothing was saved, the
            // result is null and null is returned.
            String saved = ApplicationContext.getSharedPreferences("person", Context.MODE_PRIVATE).getString("person", null);
            if (saved != null) {
                try {
                    // Undoes the URL encoding, then turns each char back into one byte with
                    // ISO-8859-1, which maps chars 0 to 255 to their own byte values, before Java
                    // deserialization reads the object.
                    byte[] bytes = URLDecoder.decode(saved, "UTF-8").getBytes("ISO-8859-1");
                    ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
                    loginInfo = (OperatorMessage) in.readObject();
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return loginInfo;
    }

    /**
     * Sets only the in-memory value; nothing here writes the person preference.
     */
    public void setLoginInfo(OperatorMessage loginInfo) {
        this.loginInfo = loginInfo;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getCustomAddr() {
        return customAddr;
    }

    public void setCustomAddr(String customAddr) {
        this.customAddr = customAddr;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    /**
     * Always returns true; no check is made.
     */
    public boolean isMobile() {
        return true;
    }

    public int getSunMi_Type() {
        return sunMi_Type;
    }

    public ArrayList<MemLevelInfo> getLevelInfos() {
        return levelInfos;
    }

    public void setLevelInfos(ArrayList<MemLevelInfo> levelInfos) {
        this.levelInfos = levelInfos;
    }

    /**
     * Returns the static field itself, not a copy, so changes made by callers change the cart
     * every caller sees.
     */
    public static ArrayList<GoodBean> getSelectedList() {
        return selectedList;
    }

    /**
     * 数量加 1，不在购物车里时加入
     */
    public void addShopCart(GoodBean good) {
        // Example: the cart holds an entry with GoodsID A and count 2, and a different object with
        // GoodsID A is passed. target is the stored entry and becomes 3, and the passed object is
        // also set to 3 so both agree.
        int index = indexOf(good);
        GoodBean target = index >= 0 ? selectedList.get(index) : good;
        target.setSelectNumber(target.getSelectNumber() + 1);
        // A new good is added as the passed object itself, after its own count has gone up by one.
        if (index < 0) selectedList.add(good);
        else good.setSelectNumber(target.getSelectNumber());
    }

    /**
     * 以改过的单价加入购物车
     */
    public void addShopCart(GoodBean good, double price) {
        // The price is stored on the good as text through String.valueOf, so 12.5 becomes "12.5",
        // before the good is counted.
        good.setDiscountPrice(String.valueOf(price));
        addShopCart(good);
    }

    /**
     * 数量减 1，减到 0 时移出购物车
     */
    public void delShopCart(GoodBean good) {
        // The count is taken from the passed object, not from the stored entry; a count of 1
        // becomes 0 and the entry is removed.
        good.setSelectNumber(good.getSelectNumber() - 1);
        if (good.getSelectNumber() <= 0) {
            // Clamped so that a count already at 0 or below ends at exactly 0 instead of going
            // negative.
            good.setSelectNumber(0d);
            int index = indexOf(good);
            if (index >= 0) selectedList.remove(index);
        }
    }

    public void clearShopCart() {
        // Counts are reset before the list is cleared, so goods objects that callers still hold
        // show 0.
        for (GoodBean good : selectedList) {
            good.setSelectNumber(0d);
        }
        selectedList.clear();
    }

    /**
     * Linear search that returns the first position whose entry is the same object or has a
     * non-null GoodsID equal to the given good's; it returns -1 when there is none.
     */
    private int indexOf(GoodBean good) {
        for (int i = 0; i < selectedList.size(); i++) {
            GoodBean g = selectedList.get(i);
            if (g == good || (g.getGoodsID() != null && g.getGoodsID().equals(good.getGoodsID()))) return i;
        }
        return -1;
    }
}
