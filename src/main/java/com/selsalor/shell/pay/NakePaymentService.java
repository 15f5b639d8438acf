/*
 * Binds to an external payment service over AIDL and forwards request strings to it. init or
 * initService starts a binding with an Application context. The ServiceConnection then stores the
 * remote interface in iBinder when it connects and clears it on disconnect, so calls can only
 * succeed after that asynchronous callback has run. callPayment with a callback reports success or
 * failure, and if nothing is bound yet it starts another binding for later calls. release unbinds
 * and drops the context.
 */
package com.selsalor.shell.pay;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.km.aidlserver.PayAidlInterface;
import com.selsalor.modulebase.utils.LogUtils;

import java.util.List;

public class NakePaymentService {

    private Context context;

    /**
     * Written only by the connection callbacks; null before the first connection and after a
     * disconnect.
     */
    private PayAidlInterface iBinder;

    private PaymentCallback paymentCallback;

    public NakePaymentService() {
    }

    private final String actionName = "sunmi.payment.action.entry.aidl";
    private final String packageName = "com.km.aidlserver";

    /**
     * Holder idiom: the JVM creates mInstance when this nested class is first loaded, which gives
     * lazy, thread-safe creation without locking.
     */
    private static class PaymentServiceHolder {

        private static NakePaymentService mInstance = new NakePaymentService();
    }

    /**
     * Returning true only means the bind request was accepted. iBinder stays null until
     * onServiceConnected runs, so a callPayment made immediately afterwards can still fail.
     */
    public boolean init(Application application) {
        if (application == null) {
            return false;
        }
        this.context = application;
        Intent intent = new Intent();
        intent.setPackage(packageName);
        intent.setAction(actionName);
        Log.d("debug"," 开始绑定  ");
        // Binds with the singleton's connection, so iBinder is set on the shared instance
        // whichever object this method was called on.
        if (context.bindService(intent, PaymentServiceHolder.mInstance.serviceConnection, Context.BIND_AUTO_CREATE)){
            Log.d("debug"," 绑定操作成功 ");
            return true;
        }

        Log.e(NakePaymentService.class.getSimpleName(),
                "bind error,maybe not install\ufffd\ufffdplease check environment");
        return false;
    }

    /**
     * Same binding as init, without the debug logging.
     */
    public boolean initService(Application application) {
        if (application == null) {
            return false;
        }
        this.context = application;
        Intent intent = new Intent();
        intent.setPackage(packageName);
        intent.setAction(actionName);
        if (context.bindService(intent, PaymentServiceHolder.mInstance.serviceConnection, Context.BIND_AUTO_CREATE)) {
            return true;
        }
        Log.e(NakePaymentService.class.getSimpleName(),
                "bind error,maybe not install\ufffd\ufffdplease check environment");
        return false;
    }

    public static NakePaymentService getInstance() {
        return PaymentServiceHolder.mInstance;
    }

    @Deprecated
    public boolean callPayment(String reqParams) {

        // Needs both a request and a bound interface; otherwise it falls through, logs which one
        // was missing and returns false.
        if (reqParams != null && iBinder != null) {
            try {
                iBinder.call(reqParams);
                return true;
            } catch (RemoteException e) {
                Log.e(NakePaymentService.class.getSimpleName(), "call error,maybe init/initService again");
                e.printStackTrace();
                return  false;
            }
        }

        Log.e("error","  参数错误 ");
        if (iBinder == null){
            Log.e("error","  iBinder is null ");
        }

        if (TextUtils.isEmpty(reqParams) ){
            Log.e("error","  请求参数为空  ");
        }

        return false;
    }

    /**
     * Exactly one callback fires per call, when a callback is given. callSuccess fires after a
     * remote call that did not throw. callFail fires on every other path: a RemoteException, a
     * missing binding or a null request.
     */
    public void callPayment( String reqParams ,PaymentCallback callback) {

        if (reqParams != null) {
            if (iBinder != null) {
                try {
                    iBinder.call(reqParams);

                    if (callback != null){
                        callback.callSuccess();
                    }
                    return ;
                } catch (RemoteException e) {
                    Log.e(NakePaymentService.class.getSimpleName(), "call error,maybe init/initService again");
                    e.printStackTrace();
                }
            } else if (context!=  null){
                // not bound yet: rebind so a later call can succeed
                Intent intent = new Intent();
                intent.setPackage(packageName);
                intent.setAction(actionName);
                context.bindService(intent, PaymentServiceHolder.mInstance.serviceConnection, Context.BIND_AUTO_CREATE);
            }

            if(iBinder==null){
                Log.e(NakePaymentService.class.getSimpleName()," iBinder is null ");
            }
            if(context ==null){
                Log.e(NakePaymentService.class.getSimpleName()," " +
                        "  context is null  ");
            }
        } else if (TextUtils.isEmpty(reqParams) ){
            Log.e("error","  请求参数为空  ");
        }
        if (callback != null){
            callback.callFail();
        }
    }

    /**
     * asInterface wraps the raw binder as the generated proxy. The disconnect handler nulls it, so
     * later calls take the rebind branch instead of using a dead proxy.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            iBinder = PayAidlInterface.Stub.asInterface(service);
            LogUtils.f("  NakePaymentService 服务已连接 ");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            iBinder = null;
            LogUtils.e("  Nake Pay call Sunmi 服务已断开 ");
        }
    };

    /**
     * Unbinds the shared connection. Clearing context afterwards means callPayment will not rebind
     * until init runs again.
     */
    public void release() {
        if (context != null) {
            context.unbindService(serviceConnection);
        }
        context =null;
    }








    /**
     * Needs a prior init because it reads context; returns true when at least one activity
     * resolves the intent under MATCH_DEFAULT_ONLY.
     */
    public boolean isIntentExisting(Intent intent){
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return (list.size() > 0);
    }

    /**
     * NEW_TASK is needed because context is the Application, not an Activity. setFlags replaces
     * any flags the caller had already set on the intent.
     */
    public void startActivity(Intent intent ){
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    public interface PaymentCallback{
        void callSuccess();
        void callFail();
    }
}
