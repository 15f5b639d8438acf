/*
 * Shows the local printing settings screen and manages the Bluetooth printer connection. onCreate
 * loads LocalPrintParams from CacheManager (first use defaults to local print on and one copy),
 * and the local-print switch and copy-count field hand the params to ActivityShareData whenever
 * they change. The device list shares one ArrayList between this activity, BluetoothListAdapter
 * and the list returned by the BluetoothPrinter singleton. Discovery broadcasts arrive through the
 * BluetoothEvent callback into onReceive, which adds rows, and tapping a row calls connectPrinter.
 * Status code 102 then marks the row connected through dealConDev. Turning Bluetooth on goes
 * through the system enable dialog, and onActivityResult then opens location settings if needed
 * and starts discovery.
 */
package com.lanrobex.app.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelUuid;
import android.os.Parcelable;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.data.bean.LocalPrintParams;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.ui.adapter.BluetoothListAdapter;
import com.selsalor.modulebase.callback.BluetoothEvent;
import com.selsalor.modulebase.data.bean.CoustomBean;
import com.selsalor.modulebase.device.BluetoothPrinter;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.selsalor.shell.db.CacheManager;
import com.suke.widget.SwitchButton;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class PrintingSettingsActivity extends BaseActivity {


    @BindView(R.id.tv_lable)
    TextView tvLable;
    @BindView(R.id.sb_local_opner)
    SwitchButton swbtn;
    @BindView(R.id.et_print_num)
    EditText etPrintNum;
    @BindView(R.id.tv_lable_num)
    TextView tvLableNum;
    @BindView(R.id.ll_bottmon_op)
    LinearLayout llBottmonOp;
    @BindView(R.id.sb_bluetooth)
    SwitchButton sbBluetooth;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rtv_save_setting)
    RoundTextView rtvSaveSetting;
    @BindView(R.id.rtv_print_test)
    RoundTextView rtvPrintTest;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothPrinter bluetoothPrinter;
    private ArrayList<CoustomBean> devices;
    /**
     * Address from the last successful connection status, set in dealConDev; while it is "" no
     * found device is kept out of the list in onReceive.
     */
    private String conDevMac = "";
    private BluetoothListAdapter bluetoothListAdapter;
    /**
     * Request code for the system location settings screen, matched in onActivityResult.
     */
    private final int REQUEST_CODE_LOCATION_SETTINGS = 0x270;
    private boolean ifReg = false;
    private final int PRINT_TYPE = 1664;
    private final int UNCATEGORIZED_TYPE = 7936; // 未分类
    /**
     * Status codes passed to BluetoothEvent.Status(int, String) and branched on in dealCode: 100
     * means the connection failed, 102 means it succeeded.
     */
    private final int exceptionCod = 100;
    private final int sucessCod = 102;
    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    private CoustomBean conDev = null; //已连接的设备,默认为空

    /**
     * Request code for the system enable-Bluetooth dialog, matched in onActivityResult.
     */
    public final int BULETOOTH = 111;
    public final int STARTSERVER = 112;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printing);
        ButterKnife.bind(this);
        // params is declared at the end of the class, and it must be set here before iniview and
        // the listeners read it.
        params = CacheManager.getInstance().getObject("localprint", LocalPrintParams.class);
        if (params == null) {
            params = new LocalPrintParams();
            params.setLocalPrint(true);
            params.setPrintNum(1);
        } else {
            LogUtils.i(" 本机打印是否打开 " + params.isLocalPrint());
        }
        // Must run after params is loaded, because iniview fills the switch and copy-count field
        // from it.
        iniview();
        //6.0以上需要动态申请权限
        if (Build.VERSION.SDK_INT >= 23) {
            final String[] permissions = {
                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            };
            // Asks for all three permissions in one request (code 426) as soon as any one of them
            // is missing; the break stops the same request from being sent more than once.
            for (String str : permissions) {
                if (checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                    // 没有权限 弹出对话框申请
                    requestPermissions(permissions, 426);
                    break;
                }
            }
        }
        // These provider states are only logged here; isLocationEnable runs the same check when
        // onActivityResult has to decide something.
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER); // 判断GPS是否打开
        boolean enNet = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER); // 判断网络是否打开
        LogUtils.d("    gps: " + gps);
        LogUtils.d("    network: " + enNet);
    }

    private void iniview() {
        View toolbar = initToolbar(this.toolbar);
        TextView title = toolbar.findViewById(com.fn.sdk.R.id.title);
        title.setText("打印设置");
        LogUtils.i(" 本机打印是否打开 " + params.isLocalPrint());
        // Cursor goes to the end of the prefilled count, e.g. after "1", so typing appends to it.
        etPrintNum.setText(Integer.toString(params.getPrintNum()));
        etPrintNum.setSelection(etPrintNum.length());
        bluetoothPrinter = BluetoothPrinter.getInstance();
        // The same list object is handed to BluetoothListAdapter below, so every add, remove or
        // clear on devices followed by notifyDataSetChanged updates the rows.
        devices = bluetoothPrinter.getDevicesDatas();
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // With no adapter, the method returns early, leaving the list, the switch listeners and
        // the printer callback unset; buletoothOpt and searchBuleTooth repeat this null check for
        // that reason.
        if (bluetoothAdapter == null) {
            ToastUtil.show("该设备不支持蓝牙");
            return;
        }
        requestLocation();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        bluetoothListAdapter = new BluetoothListAdapter(this, devices);
        rvList.setAdapter(bluetoothListAdapter);
        // Both switches get their starting state before their listeners are attached, so filling
        // in the screen does not save params or call buletoothOpt.
        swbtn.setChecked(params.isLocalPrint());
        if (bluetoothAdapter.isEnabled()) { //是否启用
            LogUtils.d(" 是否启用了  ");
            sbBluetooth.setChecked(true);
        } else {
            sbBluetooth.setChecked(false);
            // The bottom operation area (scan and test print buttons) is hidden while Bluetooth is
            // off, and the Bluetooth switch listener shows it again.
            llBottmonOp.setVisibility(View.INVISIBLE);
        }

        swbtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Turning local print off also unchecks the Bluetooth switch; turning it on leaves
                // Bluetooth as it is.
                if (!isChecked){ //关闭本机打印也要关闭蓝牙
                    sbBluetooth.setChecked(isChecked);
                }
                params.setLocalPrint(isChecked); //设置本机打印参数
                // Each toggle is saved at once, so there is no separate save step for this
                // setting.
                ActivityShareData.getmInstance().saveParams(params);
            }
        });

        sbBluetooth.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    llBottmonOp.setVisibility(View.VISIBLE);
                } else {
                    llBottmonOp.setVisibility(View.INVISIBLE);
                }
                // Visibility changes first; buletoothOpt then either requests enabling or stops
                // discovery and disables the adapter.
                buletoothOpt(isChecked);
            }
        });

        etPrintNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field is ignored, so clearing the text keeps the last count in params
                // until a new number is typed.
                if (TextUtils.isEmpty(editable.toString())){
                    return;
                }
                // The trimmed text becomes the copy count, e.g. "3" sets three copies, and it is
                // saved on every keystroke.
                int num = Integer.parseInt(editable.toString().trim());
                params.setPrintNum(num); //设置打印份数参数
                ActivityShareData.getmInstance().saveParams(params);
            }
        });

        // BluetoothPrinter reports back through this callback: broadcast intents go to onReceive,
        // numeric statuses go to dealCode, and disconnects only redraw the list. Each path hides
        // the loading shown by connectPrinter.
        bluetoothPrinter.setBluetoothEvent(new BluetoothEvent() {
            @Override
            public void Status(Intent intent) {
                LogUtils.v("   状态  Status ");
                hideLoading();
                onReceive(intent);
            }

            @Override
            public void Status(int status, String str) {
                LogUtils.v("   状态  Status   mac ");
                hideLoading();
                dealCode(status, str);
            }

            @Override
            public void devDisconnect(String MacAddr) {
                LogUtils.v(" macAddr:  " + MacAddr);
                hideLoading();
                bluetoothListAdapter.notifyDataSetChanged();
            }
        });

        bluetoothListAdapter.setCallback(new BluetoothListAdapter.ClickOnCallback() {
            @Override
            public void OnClick(int p) {
                // Discovery is stopped before connecting because an ongoing scan on Android slows
                // down connection attempts.
                if (bluetoothAdapter.isDiscovering()) {
                    bluetoothAdapter.cancelDiscovery();
                }
                connectPrinter(p);
            }
        });
        //检查配对已连接的设备
        conDev = bluetoothPrinter.getConDevice();
        if (bluetoothAdapter.isEnabled()) { //是否启用
            // Scanning starts at once when Bluetooth is already on; each result comes back as
            // ACTION_FOUND through Status(Intent) into onReceive.
            bluetoothAdapter.startDiscovery();
        }
    }

    /**
     * Only codes 100 and 102 do anything; any other status is dropped without feedback.
     */
    private void dealCode(int status, String str) {
        switch (status) {
            case exceptionCod:
                ToastUtil.show("连接蓝牙打印机失败，请稍后重试");
                break;
            case sucessCod:
                dealConDev(str);
                break;
        }
    }

    private void dealConDev(String addr) {
        // On an empty list, it returns before storing the address, so conDevMac stays unchanged.
        if (devices.size() < 1) {
            return;
        }
        conDevMac = addr;
        // Every row whose address matches is flagged connected; rows flagged earlier keep their
        // flag.
        for (int i = 0; i < devices.size(); i++) {
            if (addr.equals(devices.get(i).getAddress())) {
                devices.get(i).setConnect(true);
                bluetoothListAdapter.notifyDataSetChanged();
            }
        }
    }

    private void connectPrinter(int p) {
        CoustomBean deviceBean = devices.get(p);
        // A row counts as a printer only if the adapter is on and its type equals PRINT_TYPE,
        // UNCATEGORIZED_TYPE or 1060. For example, type 1664 connects and shows loading, while any
        // other type only shows a toast.
        boolean isPrint = bluetoothAdapter.isEnabled() && (deviceBean.getType() == PRINT_TYPE || deviceBean.getType() == UNCATEGORIZED_TYPE || deviceBean.getType() == 1060); //打印机
        if (isPrint) {
            showLoading();
            bluetoothPrinter.connectPrinter(deviceBean.getAddress());
        } else {
            ToastUtil.show("该设备不是打印机");
        }
    }

    @OnClick({R.id.rtv_save_setting, R.id.rtv_print_test})
    public void onClick(View view) {
        switch (view.getId()) {
            // The switch and copy count are saved as they change, so this button only clears the
            // list and scans again.
            case R.id.rtv_save_setting: // 保存设置  开始搜索
                searchBuleTooth();
                break;
            case R.id.rtv_print_test:
                // The fixed test text is sent only while BluetoothPrinter reports a connection.
                if (!bluetoothPrinter.isConnected()) {
                    ToastUtil.show("请先连接打印设备");
                    return;
                }
                bluetoothPrinter.send("打印测试，欢迎使用！\n\n");
                break;
        }
    }

    private void requestLocation() {
        // RxPermissions emits a single Boolean that is true only when both location permissions
        // are granted; a refusal only shows a toast and does not stop the screen.
        new RxPermissions(this).request(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (!aBoolean) {
                    ToastUtil.show("权限授权失败");
                }
            }
        });
    }

    /**
     * Called from BluetoothPrinter's Status(Intent) callback and dispatched on the intent action.
     * Only ACTION_FOUND and STATE_TURNING_OFF change the list; the other actions are only logged.
     */
    public void onReceive(Intent intent) {
        BluetoothDevice device = null;
        String action = intent.getAction();
        LogUtils.v("  action : " + action);
        // A found device is logged with any UUIDs in the broadcast, added through
        // addBluetoothDevice, and the list is redrawn.
        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            Parcelable[] uuids = intent.getParcelableArrayExtra(BluetoothDevice.EXTRA_UUID);
            if (uuids != null) {
                for (int i = 0; i < uuids.length; i++) {
                    LogUtils.v("\n  Device: " + device.getName() + ", " + device + ", Service: " + uuids[i].toString());
                }
            }
            //如果是当前连台打印机,就不显示在未连接的列表里
            if (!device.getAddress().equals(conDevMac)) {
                addBluetoothDevice(device);
            }
            bluetoothListAdapter.notifyDataSetChanged();
            if (device.getName() != null) {
                "Printer001".equals(device.getName());
            }
            // getUuids returns the UUIDs cached for the device and can be null, hence the check
            // before logging.
            ParcelUuid[] uuidList = device.getUuids();
            if (uuidList != null) {
                for (int i = 0; i < uuidList.length; i++) {
                    LogUtils.v("\n  Device: " + device.getName() + ", " + device + ", Service: " + uuidList[i].toString());
                }
            }
        } else if (BluetoothDevice.ACTION_PAIRING_REQUEST.equals(action)) {
            device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            LogUtils.d(" BondState: " + device.getBondState());
        } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
            LogUtils.d(" 扫描 结束   " + devices.size());
        } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
            LogUtils.v(" 开始扫描了。。    ");
        } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
            LogUtils.w("  连接断开了 ");
            device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            LogUtils.w("  连接断开设备名称:    " + device.getName() + "  MAC :  " + device.getAddress());

        } else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
            LogUtils.w(" =============== 连接上了 ");
            device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            LogUtils.v("  连上设备名称:    " + device.getName() + "  MAC :  " + device.getAddress());
        } else if (BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(action)) { //蓝牙打开
            LogUtils.v(" 请求打开 用户允许了    ");
        } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
            LogUtils.v("  绑定状态改变了  ");
            device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // The bond state is read from the device itself; the switch below only logs each of
            // the three states.
            int connectState = device.getBondState();
            LogUtils.d("  connectState:  " + connectState + "   " + device.getName());
            switch (connectState) {
                case BluetoothDevice.BOND_NONE: //10 取消了配对
                    LogUtils.v(" 取消了配对 ");
                    break;
                case BluetoothDevice.BOND_BONDING: //配对中
                    LogUtils.v("配对中 ....");
                    break;
                case BluetoothDevice.BOND_BONDED: //配对好了
                    LogUtils.d("已配对好了 ");
                    break;
            }
        } else if (BluetoothAdapter.ACTION_SCAN_MODE_CHANGED.equals(action)) {
            LogUtils.v("  扫描模式改变了  ");
        } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            LogUtils.v("  蓝牙 状态 改变了   ");
            // A missing extra yields 0, which matches no case below and is only logged.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            LogUtils.d("  bluetooth state :  " + state);
            switch (state) {
                case BluetoothAdapter.STATE_OFF: //蓝牙已关闭 10
                    LogUtils.d("蓝牙已关闭");
                    break;
                case BluetoothAdapter.STATE_TURNING_OFF: //正在关闭
                    LogUtils.d("正在关闭蓝牙...");
                    // The list is emptied while Bluetooth is turning off, so stale rows are gone
                    // before the adapter is off; STATE_OFF itself does not touch the list.
                    devices.clear();
                    bluetoothListAdapter.notifyDataSetChanged();
                    break;
                case BluetoothAdapter.STATE_ON: //12
                    LogUtils.d("蓝牙已打开");
                    break;
                case BluetoothAdapter.STATE_TURNING_ON: //正在打开 11
                    LogUtils.d("正在打开蓝牙...");
                    break;
            }
        } else if (BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED.equals(action)) {
            LogUtils.v("  准备 断开了 的请求 ");
        } else if (BluetoothDevice.ACTION_UUID.equals(action)) {
            device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            Parcelable[] uuids = intent.getParcelableArrayExtra(BluetoothDevice.EXTRA_UUID);
            if (uuids != null) {
                for (int i = 0; i < uuids.length; i++) {
                    LogUtils.v("\n  Device: " + device.getName() + ", " + device + ", Service: " + uuids[i].toString());
                }
            }
        } else {
            LogUtils.i("  未处理的  " + action);
        }
    }

    @Override
    public void onDestroy() {
        // BluetoothPrinter is a shared instance, so the callback is removed first to stop it
        // calling into this finished activity.
        bluetoothPrinter.setBluetoothEvent(null);
        super.onDestroy();
        LogUtils.v(" 销毁   ");
    }

    /**
     * 蓝牙设备状态操作
     */
    private void buletoothOpt(boolean isChecked) {
        // Callers are the Bluetooth switch listener; with no adapter, the toast is shown and
        // nothing else changes.
        if (bluetoothAdapter == null) {
            ToastUtil.show("该设备不支持蓝牙");
            return;
        }
        if (isChecked) {
            if (!bluetoothAdapter.isEnabled()) { //是否启用
                //  请求打开 蓝牙
                Intent enabler = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                enabler.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 60);
                startActivityForResult(enabler, BULETOOTH);
            }
        } else {
            // Turning off stops any scan, disables the adapter and tells BluetoothPrinter it is no
            // longer connected.
            if (bluetoothAdapter.isDiscovering()) {
                bluetoothAdapter.cancelDiscovery();
            }
            if (bluetoothAdapter.isEnabled()) {
                bluetoothAdapter.disable();
            }
            if (bluetoothPrinter != null) {
                bluetoothPrinter.setConnectStatus(false);
            }
        }
    }

    private void searchBuleTooth() {
        LogUtils.v(" 开始扫描设备 ");
        if (bluetoothAdapter == null) {
            ToastUtil.show("该设备不支持蓝牙");
            return;
        }
        // A running scan is cancelled before starting a new one; the 200 ms pause gives the cancel
        // time to take effect.
        if (bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
            // The interrupt flag is set again after catching, so callers further up still see the
            // interruption.
            Thread.currentThread().interrupt();
        }
        // The list is cleared so the new scan shows only devices found this time; ACTION_FOUND
        // broadcasts fill it again.
        devices.clear();
        bluetoothListAdapter.notifyDataSetChanged();
        bluetoothAdapter.startDiscovery();
    }

    /**
     * 打开位置服务设置
     */
    private void setLocationService() {
        // Opens the system location settings; returning from it lands in onActivityResult with
        // REQUEST_CODE_LOCATION_SETTINGS.
        Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(locationIntent, REQUEST_CODE_LOCATION_SETTINGS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.v(" requestCode: " + requestCode + "  resultCode: " + resultCode);
        if (requestCode == BULETOOTH) { //请求打开蓝牙
            // -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED. On OK, the scan starts even if
            // location settings were just opened, and coming back from them may start a second
            // scan.
            if (resultCode == -1) { //用户允许
                LogUtils.d("蓝牙设备打开了 ");
                if (!isLocationEnable(this)) {
                    setLocationService();// 定位服务处于关闭状态  ,打开设备中的位置服务
                }
                searchBuleTooth();
            } else if (resultCode == 0) {
                // On refusal, the switch and bottom area go back to the off state, since Bluetooth
                // stayed off.
                sbBluetooth.setChecked(false);
                llBottmonOp.setVisibility(View.INVISIBLE);
                ToastUtil.show("不允许蓝牙开启");
            }
        } else if (requestCode == REQUEST_CODE_LOCATION_SETTINGS) { //定位服务设置
            // A scan starts only if GPS or network location is now on; otherwise nothing more
            // happens.
            if (isLocationEnable(this)) {
                searchBuleTooth();
            } else {
                LogUtils.i("  定位依然没有打开的处理 ");
            }
        }
    }

    /**
     * Returns false only when both GPS and network providers are off; for example, GPS off with
     * network on still returns true.
     */
    public boolean isLocationEnable(Context context) {
        boolean isOpen = true;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        //网络定位方式
        boolean isNetWorkProvider = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        //gps定位方式
        boolean isGpsProvider = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!isGpsProvider && !isNetWorkProvider) {
            isOpen = false;
        }
        return isOpen;
    }

    /**
     * Drops any existing row with the same address, then inserts a new CoustomBean. A device whose
     * class equals PRINT_TYPE goes to the top and is flagged connected when it matches conDev; all
     * others go to the end.
     */
    private void addBluetoothDevice(BluetoothDevice device) {
        for (int i = 0; i < devices.size(); i++) {
            if (device.getAddress().equals(devices.get(i).getAddress())) {
                devices.remove(i);
            }
        }
        if (device.getBluetoothClass().getDeviceClass() == PRINT_TYPE) { //打印机放列表前面
            if (conDev.isConnect() && device.getAddress().equals(conDev.getAddress())) { //已连接的设备标记为已连接
                LogUtils.d(" 已连接的设备   显示,并改变该对象的连接状态 ");
                devices.add(0, new CoustomBean(device));
                devices.get(0).setConnect(true);
            } else {
                devices.add(0, new CoustomBean(device));
            }
        } else {
            devices.add(new CoustomBean(device));
        }
    }

    /**
     * Shared by onCreate, iniview and the switch and text listeners; each change is saved through
     * ActivityShareData.
     */
    private LocalPrintParams params = null;
}
