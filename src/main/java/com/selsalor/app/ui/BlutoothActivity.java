/*
 * Bluetooth printer screen that mirrors adapter state in a switch, lists bonded devices and newly
 * discovered ones in two RecyclerViews, and connects the printer to a tapped device.
 * BluetoothPrinter is the shared source: onCreate registers a BluetoothEvent on it, and broadcasts
 * arrive through Status(Intent) into onBluetoothIntent. Connection results arrive through
 * Status(code, mac), and disconnects through devDisconnect. Most of these paths end in refresh(),
 * which rebuilds the bonded list and the connected-device panel. Discovery only starts after the
 * coarse-location permission is granted and the adapter is on. onDestroy stops discovery and
 * detaches the callback.
 */
package com.selsalor.app.ui;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.permission.PermissionChecker;
import com.selsalor.modulebase.callback.BluetoothEvent;
import com.selsalor.modulebase.data.bean.CoustomBean;
import com.selsalor.modulebase.device.BluetoothPrinter;
import com.selsalor.shell.R;

import java.util.ArrayList;

/**
 * 蓝牙打印机：开关蓝牙，列出已配对和搜索到的设备，点设备连接打印机，连上后可打印测试
 */
public class BlutoothActivity extends BaseActivity {
    @BindView(R.id.rv_list_paired)
    RecyclerView rvListPaired;
    @BindView(R.id.rv_list_show)
    RecyclerView rvListShow;
    @BindView(R.id.buletooth_switch)
    Switch buletoothSwitch;
    @BindView(R.id.buletooth_rl)
    RelativeLayout buletoothRl;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.tv_alread)
    TextView tvAlread;
    @BindView(R.id.bulttooth_alread_name)
    TextView bulttoothAlreadName;
    @BindView(R.id.bulttooth_alread_id)
    TextView bulttoothAlreadId;
    @BindView(R.id.rl_alread)
    RelativeLayout rlAlread;
    @BindView(R.id.tv_device_paired)
    TextView tvDevicePaired;
    @BindView(R.id.tv_device_avila)
    TextView tvDeviceAvila;
    @BindView(R.id.ll_scan_device)
    LinearLayout llScanDevice;
    @BindView(R.id.bt_print_test)
    Button btPrintTest;
    @BindView(com.fn.sdk.R.id.tv_title)
    TextView tv_title;

    /**
     * Process-wide printer helper; it supplies the adapter, the bonded devices and the connected
     * device, and it routes Bluetooth events back here.
     */
    private BluetoothPrinter bluetoothPrinter;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Each adapter holds this same list instance, so the code clears or fills the list in place
     * and then calls notifyDataSetChanged.
     */
    private final ArrayList<CoustomBean> paired = new ArrayList<>();
    /**
     * Devices found by the current discovery. A device is kept only if it is not bonded and its
     * address is not already in the list.
     */
    private final ArrayList<CoustomBean> found = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oldscreens_blutooth);
        ButterKnife.bind(this);
        tv_title.setText("蓝牙打印机");
        bluetoothPrinter = BluetoothPrinter.getInstance();
        bluetoothPrinter.initPrinter(this);
        mBluetoothAdapter = bluetoothPrinter.getmBluetoothAdapter();
        rvListPaired.setLayoutManager(new LinearLayoutManager(this));
        rvListPaired.setAdapter(new DeviceAdapter(paired));
        rvListShow.setLayoutManager(new LinearLayoutManager(this));
        rvListShow.setAdapter(new DeviceAdapter(found));
        // The second Status overload reports the result of connect(), so it dismisses the progress
        // dialog that connect() opened.
        bluetoothPrinter.setBluetoothEvent(new BluetoothEvent() {
            @Override
            public void Status(Intent intent) {
                onBluetoothIntent(intent);
            }

            @Override
            public void Status(int code, String mac) {
                dismissProgress();
                if (code == BluetoothPrinter.CONNECT_SUCCESS) showMsg("连接成功");
                else showMsg("连接失败，请稍后重试");
                refresh();
            }

            @Override
            public void devDisconnect(String macAddr) {
                refresh();
            }
        });
        // A null adapter means the device has no Bluetooth. The switch is disabled here, so the
        // unguarded adapter calls in its listener can only run when an adapter exists.
        if (mBluetoothAdapter == null) {
            tvShow.setText("本设备不支持蓝牙");
            buletoothSwitch.setEnabled(false);
        } else {
            buletoothSwitch.setChecked(mBluetoothAdapter.isEnabled());
        }
        buletoothSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && !mBluetoothAdapter.isEnabled()) {
                    startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
                } else if (!isChecked && mBluetoothAdapter.isEnabled()) {
                    mBluetoothAdapter.disable();
                }
            }
        });
        refresh();
        // Discovery results need coarse location on these platform versions, so scanning waits for
        // this callback. Request code 1 identifies the request.
        PermissionChecker.checkPermission(1, this, this, new PermissionChecker.PermissionCheckerCallback() {
            @Override
            public void setPermission(Activity activity, Context context, boolean hasPermission) {
                if (hasPermission) startScan();
                else showMsg("未提供定位授权，无法搜索设备");
            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void onBluetoothIntent(Intent intent) {
        String action = intent.getAction();
        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // Bonded devices already appear in the bonded list, so they are not repeated among
            // found devices.
            if (device == null || device.getBondState() == BluetoothDevice.BOND_BONDED) return;
            // ACTION_FOUND can report the same device more than once during a scan, so a repeat
            // address is ignored.
            for (CoustomBean bean : found) {
                if (bean.getAddress().equals(device.getAddress())) return;
            }
            found.add(new CoustomBean(device));
            rvListShow.getAdapter().notifyDataSetChanged();
        } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
            tvShow.setText("搜索完成");
        } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            buletoothSwitch.setChecked(mBluetoothAdapter.isEnabled());
            // Turning Bluetooth on starts a fresh scan automatically. Turning it off only updates
            // the switch and the panels.
            if (mBluetoothAdapter.isEnabled()) startScan();
            refresh();
        } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
            refresh();
        }
    }

    private void startScan() {
        // Scanning with no adapter, or with Bluetooth off, returns quietly; ACTION_STATE_CHANGED
        // triggers the scan later.
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) return;
        found.clear();
        rvListShow.getAdapter().notifyDataSetChanged();
        // A running discovery is cancelled first, so each call starts a full new scan with an
        // emptied found list.
        if (mBluetoothAdapter.isDiscovering()) mBluetoothAdapter.cancelDiscovery();
        mBluetoothAdapter.startDiscovery();
        tvShow.setText("正在搜索...");
    }

    private void refresh() {
        boolean enabled = mBluetoothAdapter != null && mBluetoothAdapter.isEnabled();
        // The status text is only overwritten when Bluetooth is unusable; otherwise the scan
        // messages set by startScan and onBluetoothIntent stay.
        if (!enabled) tvShow.setText(mBluetoothAdapter == null ? "本设备不支持蓝牙" : "蓝牙已关闭");
        llScanDevice.setVisibility(enabled ? View.VISIBLE : View.GONE);
        paired.clear();
        paired.addAll(bluetoothPrinter.getDevicesDatas());
        rvListPaired.getAdapter().notifyDataSetChanged();
        CoustomBean conDev = bluetoothPrinter.getConDevice();
        // Only a connected device fills the name, address and test-print button; otherwise
        // placeholder labels are shown.
        boolean connected = conDev.isConnect();
        bulttoothAlreadName.setText(connected ? conDev.getName() : "设备名称");
        bulttoothAlreadId.setText(connected ? conDev.getAddress() : "设备地址");
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when a
        // connection appears.
        btPrintTest.setVisibility(connected ? View.VISIBLE : View.INVISIBLE);
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_print_test:
                // send returns false when printing fails; the user is asked to reconnect.
                if (!bluetoothPrinter.send("打印测试，欢迎使用！\n\n")) showMsg("打印失败，请重新连接打印机");
                break;
            case R.id.cb_gu:
                startScan();
                break;
            case R.id.cb_shang:
                finish();
                break;
        }
    }

    private void connect(CoustomBean bean) {
        showProgress();
        bluetoothPrinter.connectPrinter(bean.getAddress());
    }

    @Override
    protected void onDestroy() {
        // Stops discovery and clears the printer's callback, so the singleton no longer calls into
        // this finished screen.
        if (mBluetoothAdapter != null && mBluetoothAdapter.isDiscovering()) mBluetoothAdapter.cancelDiscovery();
        bluetoothPrinter.setBluetoothEvent(null);
        super.onDestroy();
    }

    private class DeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final ArrayList<CoustomBean> devices;

        DeviceAdapter(ArrayList<CoustomBean> devices) {
            this.devices = devices;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // inflated two-line row.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_2, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final CoustomBean bean = devices.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(bean.getName() + (bean.isConnect() ? "（已连接）" : ""));
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(bean.getAddress());
            // Rows in both the bonded and the found list connect on tap.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    connect(bean);
                }
            });
        }

        @Override
        public int getItemCount() {
            return devices.size();
        }
    }
}
