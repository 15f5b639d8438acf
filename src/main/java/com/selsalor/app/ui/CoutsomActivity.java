/*
 * Lists nearby Bluetooth devices and connects to a chosen printer through the BluetoothPrinter
 * singleton, showing the connected device in a header with a test-print button. onCreate binds the
 * views, builds the adapter on the singleton's device list and registers a BluetoothEvent.
 * Broadcast intents from that event go to onReceive and connect results go to dealCode. Discovery
 * starts from searchDevices, the Bluetooth switch, the scan button or onActivityResult after the
 * system enable dialog. Found devices are merged into the list by addBluetoothDevice, and a tapped
 * row is connected by connectPrinter, whose success code moves that device into the header via
 * dealConDev.
 */
package com.selsalor.app.ui;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ParcelUuid;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.selsalor.app.adapter.CoustomAdapter;
import com.selsalor.app.interf.CallbackInterface;
import com.selsalor.app.permission.PermissionChecker;
import com.selsalor.modulebase.callback.BluetoothEvent;
import com.selsalor.modulebase.data.bean.CoustomBean;
import com.selsalor.modulebase.device.BluetoothPrinter;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.SPUtils;
import com.selsalor.shell.R;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.UUID;

/**
 * <p>
 * Description:  os bluetooth callback
 */
public class CoutsomActivity extends AppCompatActivity {
    /**
     * Device-class value compared with BluetoothClass.getDeviceClass() and CoustomBean.getType();
     * matching devices are put at the top of the list and may be connected.
     */
    private static final int PRINT_TYPE = 1664;
    /**
     * Request code for the system enable-Bluetooth dialog; onActivityResult acts only on results
     * carrying this code.
     */
    public static final int REQUEST_ENABLE_BT = 1;
    /**
     * Boolean extra read in onNewIntent; when it is true the activity finishes.
     */
    private static final String TAG_EXIT = "exit";
    /**
     * Second device-class value that connectPrinter accepts besides PRINT_TYPE.
     */
    private static final int UNCATEGORIZED_TYPE = 7936;
    /**
     * Result codes arriving through BluetoothEvent.Status(int, String) and switched on in
     * dealCode; any other code is ignored there.
     */
    private final int exceptionCod = 100;
    private final int sucessCod = 102;
    String TAG = "CoutsomA";
    private ProgressBar mProgressBar;
    private TextView tvScan;
    private TextView searchHint;
    private Switch mSwitch;
    private TextView tvShow;
    private TextView tvAlread;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * The adapter is built on this list in onCreate, so every clear, add or remove below is
     * followed by adapter.notifyDataSetChanged to redraw the ListView.
     */
    private ArrayList<CoustomBean> mBluetoothDevicesDatas;
    private ListView listView;
    private CoustomAdapter adapter;
    private LinearLayout rl_alread;
    private TextView cbShang;
    private Button bt_print_test;
    private Context mContext;
    private final int findTime = 10;

    /**
     * True between ACTION_DISCOVERY_STARTED and ACTION_DISCOVERY_FINISHED; the scan button uses it
     * to choose between stopping and starting a scan.
     */
    private boolean isScaned = false;
    private TextView bulttoothAlreadName;
    private TextView bulttoothAlreadId;
    private Switch mSwLocalPrinter;//本地打印
    private BluetoothPrinter bluetoothPrinter;
    /**
     * One dialog reused for the printing, connecting and pairing messages; it is set to null in
     * onDestroy, so callbacks arriving after that must not use it.
     */
    ProgressDialog progressDialog = null;
    private String mPrintContent = "";

    /**
     * Views, listeners and the adapter are set up before chechBluetooth runs last, because that
     * call may check the switch and start discovery, which use all of them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coutsom);
        mContext = this;
        bluetoothPrinter = BluetoothPrinter.getInstance();
        // ProgressDialog.show displays the dialog at once, so hide() follows to keep it off screen
        // until a connect or pairing starts.
        progressDialog = ProgressDialog.show(mContext, "提示", "正在打印...", true);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.setCancelable(true);
        progressDialog.hide();
        String printContent = getIntent().getStringExtra("printContent");
        printContent = "示例商家欢迎您\n 打印测试, 欢迎光临!!! \n";
        if (TextUtils.isEmpty(printContent)) {
            printContent = "\n123456789℃＄¤￠‰§№☆★完\n";
        }
        // Kept in a field; the test button below sends its own literal text instead of this value.
        mPrintContent = printContent;
        mBluetoothAdapter = bluetoothPrinter.getmBluetoothAdapter();
        mSwLocalPrinter = (Switch) findViewById(R.id.sc_localo_printer);
        mSwitch = (Switch) findViewById(R.id.switch1);
        mProgressBar = (ProgressBar) findViewById(com.fn.sdk.R.id.progressBar);
        tvScan = (TextView) findViewById(R.id.tv_scan);
        searchHint = (TextView) findViewById(R.id.searchHint);
        tvScan = (TextView) findViewById(R.id.tv_scan);
        tvShow = (TextView) findViewById(R.id.tv_show);
        tvAlread = (TextView) findViewById(R.id.tv_alread);
        rl_alread = (LinearLayout) findViewById(R.id.rl_alread);
        cbShang = (TextView) findViewById(R.id.cb_shang);
        bulttoothAlreadName = (TextView) findViewById(R.id.bulttooth_alread_name);
        bulttoothAlreadId = (TextView) findViewById(R.id.bulttooth_alread_id);
        bt_print_test = (Button) findViewById(R.id.bt_print_test);
        // Bluetooth discovery results need location permission on newer Android versions; if it is
        // refused the callback finishes the activity.
        mayRequestLocation();


        bt_print_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends fixed text through the singleton; this button is made visible only when a
                // device is shown as connected in the header.
                bluetoothPrinter.send("打印测试，欢迎使用！\n\n");
            }
        });
        cbShang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeWin() ;
            }
        });
        // The switch listeners are attached before the saved local_printer flag is applied below,
        // so setChecked there fires the listener whenever it changes the state, and the same value
        // is cached again.
        addViewListener();

        listView = (ListView) findViewById(R.id.listView);
        mBluetoothDevicesDatas = bluetoothPrinter.getDevicesDatas();
        adapter = new CoustomAdapter(this, mBluetoothDevicesDatas);
        listView.setAdapter(adapter);

        // Defaults to true when nothing has been saved yet.
        if (SPUtils.getBooleanData("local_printer", true)) {
            mSwLocalPrinter.setChecked(true);
        } else {
            mSwLocalPrinter.setChecked(false);
        }

        // startConnect receives the tapped row's index into mBluetoothDevicesDatas; prePaired
        // writes to the socket field instead of going through the singleton.
        adapter.setCallbackInterface(new CallbackInterface() {
            @Override
            public void startConnect(final int position) {
                LogUtils.v("  点击了  " + position);
                progressDialog.setMessage("正在连接...");

                progressDialog.show();
                // An ongoing discovery competes with a connection attempt, so it is cancelled
                // before connecting.
                if (mBluetoothAdapter.isDiscovering()) {
                    mBluetoothAdapter.cancelDiscovery();
                }

                connectPrinter(position);
            }

            @Override
            public void prePaired(final int position) {
                LogUtils.d("  send pare ");
                // socket is assigned only in testCon; without it this callback does nothing.
                if (socket == null) {
                    return;
                }
                try {
                    outputStream = socket.getOutputStream();
                    if (outputStream == null) {
                        return;
                    }

                    // Text is encoded as GBK before writing; in Java source "\\n" is a backslash
                    // and an n, not a line break.
                    byte[] tab1 = "13金佛i额外附加2fds\\n".getBytes("gbk");
                    outputStream.write(tab1, 0, tab1.length);
                    outputStream.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        // Raw broadcast intents go to onReceive, connect results to dealCode, and a disconnect
        // resets the header and makes the device listable again; the listener is removed in
        // onDestroy.
        bluetoothPrinter.setBluetoothEvent(new BluetoothEvent() {
            @Override
            public void Status(Intent intent) {
                onReceive(intent);
            }

            @Override
            public void Status(int code, String mac) {
                dealCode(code, mac);

            }

            @Override
            public void devDisconnect(String macAddr) {
                LogUtils.v(" macAddr:  "+macAddr);
                // Clearing conDevMac lets onReceive add this device back to the list when
                // discovery finds it again.
                conDevMac = "" ;
                bulttoothAlreadName.setText("设备名称");
                bulttoothAlreadId.setText("设备地址");
                bt_print_test.setVisibility(View.INVISIBLE);
                adapter.notifyDataSetChanged() ;
            }
        });

        // conDev is read once here and reused by addBluetoothDevice to keep the connected printer
        // out of the list.
        conDev = bluetoothPrinter.getConDevice();
        // A device already connected on entry is moved from the list to the header and the test
        // button is shown.
        if (conDev.isConnect()) {
            dealConDev(conDev.getAddress()) ;
            bulttoothAlreadName.setText(conDev.getName());
            bulttoothAlreadId.setText(conDev.getAddress());
            bt_print_test.setVisibility(View.VISIBLE);
        }
        // Either opens the system enable dialog or, when Bluetooth is already on, checks the
        // switch and starts discovery.
        chechBluetooth();
    }

    private void mayRequestLocation() {
        // Request code 1 for the coarse-location permission; the callback only acts on refusal.
        PermissionChecker.checkPermission(
                1, this
                , this, new PermissionChecker.PermissionCheckerCallback() {
                    @Override
                    public void setPermission(Activity activity, Context context, boolean isPermission) {
                        if (!isPermission) {
                            finish();
                        }
                    }
                }, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void closeWin() {
        finish();
    }

    /**
     * Both cases dismiss the dialog opened by startConnect; success also moves the device named by
     * macAddr into the header.
     */
    private void dealCode(int result, String macAddr) {
        switch (result) {
            case exceptionCod:
                Toast.makeText(mContext, "连接失败，请稍后重试", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                break;
            case sucessCod:
                progressDialog.dismiss();
                dealConDev(macAddr) ;
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        LogUtils.v("     onNewIntent  ...... ");
        super.onNewIntent(intent);
        if (intent != null) {
            boolean finish = intent.getBooleanExtra(TAG_EXIT, false);
            if (finish) {
                System.out.println("  **************************finished*************************** ");
                CoutsomActivity.this.finish();

            }
        }
    }

    private String conDevMac = "";
    private CoustomBean conDev = null;

    /**
     * Records macAddr as connected, then removes any matching row and copies its name to the
     * header, so the connected device appears only there. Example: list [A, B, C] and macAddr is
     * B's address, so the header shows B and the list becomes [A, C]. With no match the name comes
     * from the adapter's remote device for that address.
     */
    private void dealConDev(String  macAddr) {
        // With an empty list it returns before recording the address or touching the header.
        if(mBluetoothDevicesDatas.size() < 1) {
            return ;
        }

        // onReceive compares found devices with conDevMac so the connected device is not listed
        // again.
        conDevMac = macAddr;
        // 去掉连接设备显示
        boolean isInList = false;
        for (int index = 0; index < mBluetoothDevicesDatas.size(); index++) {
            if (macAddr.equals(mBluetoothDevicesDatas.get(index).getAddress())) {
                bulttoothAlreadName.setText(mBluetoothDevicesDatas.get(index).getName());
                bulttoothAlreadId.setText(macAddr);
                bt_print_test.setVisibility(View.VISIBLE);
                mBluetoothDevicesDatas.remove(index);
                adapter.notifyDataSetChanged();
                isInList = true ;
            }
        }
        if(!isInList) {
            // macAddr must be a valid Bluetooth address here, since getRemoteDevice throws
            // IllegalArgumentException otherwise.
            bulttoothAlreadName.setText(mBluetoothAdapter.getRemoteDevice(macAddr).getName());
            bulttoothAlreadId.setText(macAddr);
            bt_print_test.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Does nothing when the singleton has no adapter; the enable request's answer arrives in
     * onActivityResult.
     */
    private void chechBluetooth() {
        if (mBluetoothAdapter != null) {
            if (!mBluetoothAdapter.isEnabled()) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                enableBtIntent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 10);    //可见性持续
                startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
            } else {
                //先开启switch按钮
                mSwitch.setChecked(true);
                searchDevices();
                setViewStatus(true);
            }
        }
    }

    /**
     * 打开蓝牙
     */
    public void openBluetooth() {
        // The user's answer returns to onActivityResult under REQUEST_ENABLE_BT.
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        enableBtIntent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 10);    //可见性持续
        startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
    }

    /**
     * 关闭蓝牙
     */
    public void closeBluetooth() {
        if (mBluetoothAdapter != null) {
            LogUtils.v(TAG, " 关闭了  蓝牙  ");
            // The adapter then turns off; its state broadcasts, when forwarded to onReceive, empty
            // the list and disable the scan button.
            mBluetoothAdapter.disable();
        }
    }

    /**
     * 搜索外部蓝牙设备
     */
    public void searchDevices() {
        // A scan already running is left alone so its results are not wiped mid-scan.
        if (mBluetoothAdapter.isDiscovering()) {
            LogUtils.v(" 正在扫描 .... ");
            return;
        } else {
            // The list is emptied before a new scan because results are added again one by one
            // through ACTION_FOUND.
            mBluetoothDevicesDatas.clear();
            adapter.notifyDataSetChanged();
            LogUtils.d(TAG, "   开始了  ，扫描哈  ");
            mBluetoothAdapter.startDiscovery();
        }
    }


    /**
     * Only changes the hint, spinner and button label; starting or stopping discovery is done by
     * the callers.
     */
    private void setViewStatus(boolean isSearch) {
        LogUtils.v(" 搜索状态  isSearch  " + isSearch);
        if (isSearch) {
            searchHint.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.VISIBLE);
            tvScan.setText("停止扫描");
        } else {
            mProgressBar.setVisibility(View.INVISIBLE);
            searchHint.setVisibility(View.INVISIBLE);
            tvScan.setText("扫描");
        }
    }


    /**
     * 注册开关和扫描按钮的监听
     */
    private void addViewListener() {

        mSwLocalPrinter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtils.d(TAG, "  isChecked: " + isChecked);

                if (isChecked) {
                    // Persists the local-printer choice so onCreate can restore it next time.
                    SPUtils.cacheBooleanData("local_printer", true);
                } else {
                    SPUtils.cacheBooleanData("local_printer", false);
                }

            }
        });

        //点击switch按钮
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtils.d(TAG, "  isChecked: " + isChecked);
                // Checking asks the system to enable Bluetooth; unchecking turns it off and
                // empties the list right away rather than waiting for the state broadcast.
                if (isChecked) {
                    LogUtils.v(TAG, "  打开  ");
                    openBluetooth();
                } else {
                    LogUtils.v(TAG, " 关闭  ");
                    closeBluetooth();
                    mBluetoothDevicesDatas.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });
        //扫描按钮的点击监听
        tvScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the switch on, isScaned decides between stopping and starting a scan; with
                // it off, an enable request is made and the scanning state is shown ahead of the
                // answer.
                if (mSwitch.isChecked()) {
                    LogUtils.d("  是否正在扫描中 " + isScaned);
                    if (isScaned) {
                        if (mBluetoothAdapter.isDiscovering()) {
                            mBluetoothAdapter.cancelDiscovery();
                        }
                        setViewStatus(false);
                    } else {
                        searchDevices();
                        setViewStatus(true);
                    }

                } else {
                    openBluetooth();
                    setViewStatus(true);
                }

            }
        });

    }

    //回调：判断蓝牙是否开启成功
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only answers to REQUEST_ENABLE_BT are handled; other request codes and results leave the
        // views unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_ENABLE_BT) {
            LogUtils.e("text", "开启蓝牙");
            searchDevices();
            // setChecked(true) fires the switch listener only if the switch was off.
            mSwitch.setChecked(true);
            mBluetoothDevicesDatas.clear();
            adapter.notifyDataSetChanged();
        } else if (resultCode == RESULT_CANCELED && requestCode == REQUEST_ENABLE_BT) {
            LogUtils.e("text", "没有开启蓝牙");
            // On refusal the switch and scanning views return to their idle state.
            mSwitch.setChecked(false);
            setViewStatus(false);
        }
    }


    /**
     * 处理蓝牙广播事件
     */
    public void onReceive(Intent intent) {
        String action = intent.getAction();
        LogUtils.i(TAG, " action:   " + action);
        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            // When discovery finds a device
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // 从扫描结果获取uuid信息
            Parcelable[] uuids = intent.getParcelableArrayExtra(BluetoothDevice.EXTRA_UUID);
            if (uuids != null) {
                for (int j = 0; j < uuids.length; j++) {
                    LogUtils.v("\n  Device: " + device.getName() + ", " + device + ", Service: " + uuids[j].toString());
                }
            }
            // Example: with conDevMac empty, as after a disconnect, every found device is passed
            // to addBluetoothDevice.
            if (!device.getAddress().equals(conDevMac)) {
                addBluetoothDevice(device);
            }
            adapter.notifyDataSetChanged();
            if (device.getName() != null) {
                String name = device.getName();
                if ("Printer001".equals(name)) {
                }
            }

            // 扫描到设备时通过getUuids再次获取一次
            ParcelUuid[] deviceUuids = device.getUuids();
            if (deviceUuids != null) {
                for (int j = 0; j < deviceUuids.length; j++) {
                    LogUtils.v("\n  Device: " + device.getName() + ", " + device + ", Service: " + deviceUuids[j].toString());
                }
            }
        } else if (BluetoothDevice.ACTION_PAIRING_REQUEST.equals(action)) {
            // 配对请求
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            LogUtils.d(TAG, " BondState: " + device.getBondState());
        } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
            LogUtils.d(" 扫描 结束   " + mBluetoothDevicesDatas.size());
            // Resetting the flag makes the next tap on the scan button start a new scan.
            isScaned = false;
            setViewStatus(false);
        } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
            LogUtils.v(TAG, " 开始扫描了。。    ");
            isScaned = true;
            setViewStatus(true);
        } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
            LogUtils.w(TAG, "  连接断开了 ");
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            LogUtils.w("  连接断开设备名称:    " + device.getName() + "  MAC :  " + device.getAddress());
        } else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
            LogUtils.w(TAG, " =============== 连接上了 ");
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            LogUtils.v("  连上设备名称:    " + device.getName() + "  MAC :  " + device.getAddress());
        } else if (BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(action)) {
            LogUtils.v(" 请求打开 用户允许了    ");
        } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
            //变绑定
            LogUtils.v(TAG, "  绑定状态改变了  ");
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            int connectState = device.getBondState();
            LogUtils.d("  connectState:  " + connectState + "   " + device.getName());
            // NONE and BONDED re-add the device so its row is refreshed; BONDING shows the dialog
            // until BONDED dismisses it.
            switch (connectState) {
                case BluetoothDevice.BOND_NONE:
                    LogUtils.v(" 取消了配对 ");
                    addBluetoothDevice(device);
                    adapter.notifyDataSetChanged();
                    break;
                case BluetoothDevice.BOND_BONDING:
                    LogUtils.v("配对中 ....");
                    progressDialog.setMessage("正在配对中...");
                    progressDialog.show();
                    break;
                case BluetoothDevice.BOND_BONDED:
                    LogUtils.d("已配对好了 ");
                    progressDialog.setMessage("配对好了");
                    progressDialog.dismiss();
                    addBluetoothDevice(device);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }//扫描模式改变了
        else if (BluetoothAdapter.ACTION_SCAN_MODE_CHANGED.equals(action)) {
            LogUtils.v(TAG, "  扫描模式改变了  ");
        } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            LogUtils.v(TAG, "  蓝牙 状态 改变了   ");
            // Defaults to 0 when the extra is missing, which matches no case, so nothing changes.
            int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            LogUtils.d("  bluetooth state :  " + blueState);
            switch (blueState) {
                // While turning on, the empty-state text is hidden and the connected-device area
                // shown.
                case BluetoothAdapter.STATE_TURNING_ON:
                    LogUtils.d("正在打开蓝牙...");
                    tvShow.setVisibility(View.GONE);
                    tvAlread.setVisibility(View.VISIBLE);
                    rl_alread.setVisibility(View.VISIBLE);
                    break;
                case BluetoothAdapter.STATE_ON:
                    LogUtils.d("蓝牙已打开");
                    tvScan.setEnabled(true);
                    break;
                case BluetoothAdapter.STATE_OFF:
                    LogUtils.d("蓝牙已关闭");
                    setViewStatus(false);
                    tvScan.setEnabled(false);
                    break;
                // While turning off, the list is emptied, the empty-state text shown and the
                // connected-device area hidden.
                case BluetoothAdapter.STATE_TURNING_OFF:
                    LogUtils.d("正在关闭蓝牙...");
                    mBluetoothDevicesDatas.clear();
                    adapter.notifyDataSetChanged();
                    tvShow.setVisibility(View.VISIBLE);
                    tvAlread.setVisibility(View.GONE);
                    rl_alread.setVisibility(View.GONE);
                    break;
            }
        } else if (BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED.equals(action)) {
            LogUtils.v(TAG, "  准备 断开了 的请求 ");
        } else if (BluetoothDevice.ACTION_UUID.equals(action)) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            Parcelable[] uuids = intent.getParcelableArrayExtra(BluetoothDevice.EXTRA_UUID);
            if (uuids != null) {
                for (int j = 0; j < uuids.length; j++) {
                    LogUtils.v("\n  Device: " + device.getName() + ", " + device + ", Service: " + uuids[j].toString());
                }
            }
        }
        else {
            LogUtils.i(TAG, "  未处理的  " + action);
        }
    }

    /**
     * Shared by testCon, which opens the socket, and prePaired, which writes to it.
     */
    OutputStream outputStream;
    BluetoothSocket socket = null;

    /**
     * connect() blocks until the link is made or fails, so a call on the main thread would freeze
     * the screen; on failure socket keeps the unconnected object.
     */
    private void testCon(BluetoothDevice device) {

        UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
        try {
            socket = device.createInsecureRfcommSocketToServiceRecord(uuid);
            socket.connect();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 把扫描得到的设备添加到设备列表里面，同时去除已经连接的设备
     */
    private void addBluetoothDevice(BluetoothDevice device) {
        for (int j = 0; j < mBluetoothDevicesDatas.size(); j++) {
            if (device.getAddress().equals(mBluetoothDevicesDatas.get(j).getAddress())) {
                mBluetoothDevicesDatas.remove(j);

            }
        }
        if (device.getBluetoothClass().getDeviceClass() == PRINT_TYPE) {
            // Only printer-class devices are checked against the connected device; other classes
            // are always appended.
            if (conDev.isConnect()&&device.getAddress().equals(conDev.getAddress())) {
                LogUtils.d(" 已连接的设备   不显示 ");
            } else {
                mBluetoothDevicesDatas.add(0, new CoustomBean(device));
            }
        } else {
            mBluetoothDevicesDatas.add(new CoustomBean(device));
        }

    }


    @Override
    public void onDestroy() {
        LogUtils.d(" 关才了，注销   ");
        progressDialog.dismiss();
        progressDialog = null;
        bluetoothPrinter.setBluetoothEvent(null);
        if (mBluetoothAdapter != null && mBluetoothAdapter.isDiscovering()) {
            mBluetoothAdapter.cancelDiscovery();
        }
        super.onDestroy();
    }

    /**
     * 连接蓝牙打印机
     */
    private void connectPrinter(int position) {
        CoustomBean device = mBluetoothDevicesDatas.get(position);
        boolean isCanConnect = false;
        if (mBluetoothAdapter.isEnabled()) {
            if (device.getType() == PRINT_TYPE || device.getType() == UNCATEGORIZED_TYPE) {
                isCanConnect = true;
            }
        }
        if (isCanConnect) {
            bluetoothPrinter.connectPrinter(device.address) ;
        }else
        {
            // The not-a-printer toast is also shown when Bluetooth is off, since both cases leave
            // isCanConnect false.
            progressDialog.dismiss();
            Toast.makeText(mContext,"该设备不是打印机",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Looks up BluetoothDevice.createBond by reflection and invokes it; pairing progress then
     * arrives as ACTION_BOND_STATE_CHANGED in onReceive, and any exception is only printed.
     */
    private void createBond(BluetoothDevice device, int type) {
        try {
            Method cb = BluetoothDevice.class.getMethod("createBond");
            cb.invoke(device);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
