/*
 * Keeps a single shared connection to one receipt printer over an RFCOMM socket. connectPrinter
 * opens the socket on a new thread, publishes socket and stream under the object's lock, then
 * posts the result to the main thread, where conDevice is updated, the address saved and
 * BluetoothEvent told. send writes through the same lock, and closeSocket, reached from
 * reconnects, write failures, disconnect broadcasts and destory, nulls both and clears conDevice's
 * flag. initPrinter should run before destory, since destory unregisters through the context that
 * initPrinter stores.
 */
package com.selsalor.modulebase.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.selsalor.modulebase.callback.BluetoothEvent;
import com.selsalor.modulebase.common.Constant;
import com.selsalor.modulebase.data.bean.CoustomBean;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.SPUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.UUID;

/**
 * 蓝牙小票打印机 (SPP 串口). 连接结果经 BluetoothEvent.Status(code, mac) 回到主线程:
 * 102 已连接, 100 连接失败; 已连接设备断开时回调 devDisconnect. 连上的地址存入
 * Constant.BLUETOOTH_DATA, startConnect 用它重连. 文本按 GBK 发送.
 */
public class BluetoothPrinter {
    public static final int CONNECT_FAIL = 100;
    public static final int CONNECT_SUCCESS = 102;
    /**
     * The standard Serial Port Profile UUID used by serial Bluetooth devices.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private static BluetoothPrinter instance;
    /**
     * Main-thread handler, so connection results reach BluetoothEvent on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothSocket socket;
    private OutputStream outputStream;
    /**
     * One object for the whole lifetime; a new connection overwrites its name and address instead
     * of replacing it.
     */
    private final CoustomBean conDevice = new CoustomBean();
    private BluetoothEvent bluetoothEvent;
    private Context context;
    private boolean receiverRegistered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(intent.getAction())) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Only a drop of the printer this object is connected to closes the socket; other
                // devices' disconnects pass straight through.
                if (device != null && conDevice.isConnect() && device.getAddress().equals(conDevice.getAddress())) {
                    closeSocket();
                    if (bluetoothEvent != null) {
                        bluetoothEvent.devDisconnect(device.getAddress());
                    }
                }
            }
            // Every broadcast, including a handled disconnect, is forwarded afterwards.
            if (bluetoothEvent != null) {
                bluetoothEvent.Status(intent);
            }
        }
    };

    public static synchronized BluetoothPrinter getInstance() {
        if (instance == null) {
            instance = new BluetoothPrinter();
        }
        return instance;
    }

    /**
     * 注册蓝牙广播, 把扫描、配对、连接状态转给 BluetoothEvent
     */
    public void initPrinter(Context context) {
        // The application context is kept when available, so the receiver is registered against
        // the application rather than the calling activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);
        filter.addAction(BluetoothDevice.ACTION_UUID);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
        // Repeated calls register only once, though the stored context is replaced each time.
        if (!receiverRegistered) {
            this.context.registerReceiver(receiver, filter);
            receiverRegistered = true;
        }
    }

    public void destory() {
        if (receiverRegistered) {
            context.unregisterReceiver(receiver);
            receiverRegistered = false;
        }
        closeSocket();
    }

    public BluetoothAdapter getmBluetoothAdapter() {
        if (mBluetoothAdapter == null) {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        return mBluetoothAdapter;
    }

    public void setBluetoothEvent(BluetoothEvent bluetoothEvent) {
        this.bluetoothEvent = bluetoothEvent;
    }

    /**
     * 已配对的设备列表, 已连接的打印机标为已连接
     */
    public ArrayList<CoustomBean> getDevicesDatas() {
        ArrayList<CoustomBean> list = new ArrayList<>();
        BluetoothAdapter adapter = getmBluetoothAdapter();
        // Returns an empty list rather than null when the device has no Bluetooth adapter.
        if (adapter == null || adapter.getBondedDevices() == null) {
            return list;
        }
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            CoustomBean bean = new CoustomBean(device);
            // Marked connected only when its address equals that of the live connection: with two
            // paired printers, only the one whose address matches shows as connected.
            bean.setConnect(conDevice.isConnect() && device.getAddress().equals(conDevice.getAddress()));
            list.add(bean);
        }
        return list;
    }

    /**
     * 当前连接的打印机; 未连接时 isConnect() 为 false
     */
    public CoustomBean getConDevice() {
        return conDevice;
    }

    public boolean isConnected() {
        return conDevice.isConnect();
    }

    public void setConnectStatus(boolean connected) {
        // Setting false drops the socket too; setting true only changes the flag and opens
        // nothing.
        if (!connected) {
            closeSocket();
        }
        conDevice.setConnect(connected);
    }

    /**
     * 重连上次连接的打印机
     */
    public void startConnect() {
        String address = SPUtils.getStringData(Constant.BLUETOOTH_DATA, "");
        // Skipped when no address has been saved yet or a connection is already up.
        if (!TextUtils.isEmpty(address) && !isConnected()) {
            connectPrinter(address);
        }
    }

    /**
     * 后台线程连接, 结果回调 Status(CONNECT_SUCCESS / CONNECT_FAIL, address)
     */
    public void connectPrinter(final String address) {
        final BluetoothAdapter adapter = getmBluetoothAdapter();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                String name = null;
                try {
                    BluetoothDevice device = adapter.getRemoteDevice(address);
                    name = device.getName();
                    // Any earlier connection is dropped first, so a failed attempt also leaves the
                    // printer disconnected.
                    closeSocket();
                    // Discovery is cancelled because an ongoing scan slows down or breaks socket
                    // connections.
                    adapter.cancelDiscovery();
                    BluetoothSocket s = device.createRfcommSocketToServiceRecord(SPP_UUID);
                    try {
                        s.connect();
                    } catch (IOException e) {
                        try {
                            s.close();
                        } catch (IOException ignored) {
                        }
                        // Rethrown after closing the half-open socket, so the outer catch logs it
                        // and failure is reported.
                        throw e;
                    }
                    synchronized (BluetoothPrinter.this) {
                        socket = s;
                        outputStream = s.getOutputStream();
                    }
                    ok = true;
                } catch (Exception e) {
                    // An invalid address, a missing adapter or a failed connect all end here with
                    // success false.
                    LogUtils.e("connectPrinter: " + e);
                }
                final boolean success = ok;
                final String devName = name;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            // conDevice is only updated here, on the main thread, and only on
                            // success; the address is saved for startConnect.
                            conDevice.name = devName;
                            conDevice.address = address;
                            conDevice.setConnect(true);
                            SPUtils.cacheStringData(Constant.BLUETOOTH_DATA, address);
                        }
                        if (bluetoothEvent != null) {
                            bluetoothEvent.Status(success ? CONNECT_SUCCESS : CONNECT_FAIL, address);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 发送打印文本 (GBK); 未连接或写失败返回 false, 写失败时视为断开
     */
    public synchronized boolean send(String text) {
        if (outputStream == null || text == null) {
            return false;
        }
        try {
            // GBK gives each Chinese character two bytes, so two such characters become 4 bytes,
            // while ASCII stays one byte each.
            outputStream.write(text.getBytes(Charset.forName("GBK")));
            outputStream.flush();
            return true;
        } catch (IOException e) {
            LogUtils.e("send: " + e);
            // A failed write is treated as a lost link: the socket is closed and the connected
            // flag cleared, but devDisconnect is not called.
            closeSocket();
            return false;
        }
    }

    private synchronized void closeSocket() {
        // Close errors are ignored; the fields are reset in every case, so the object is left
        // disconnected.
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        socket = null;
        outputStream = null;
        conDevice.setConnect(false);
    }
}
