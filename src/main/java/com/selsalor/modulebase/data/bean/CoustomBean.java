/*
 * Holds one Bluetooth device's name, address, pairing state and device class for a list row, and
 * turns them into an icon and a status text. The connect flag is not read from the device; it
 * changes only through setConnect, as BluetoothPrinter does for the device it holds a socket to.
 */
package com.selsalor.modulebase.data.bean;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.graphics.Color;
import android.widget.TextView;

import com.selsalor.shell.R;

/**
 * 蓝牙设备列表项. type 为设备类别 (BluetoothClass.getDeviceClass, 打印机为 1664).
 */
public class CoustomBean {
    public String name;
    public String address;
    public boolean isPaired;
    public int type;
    private boolean connect;
    /** 打印机的设备类别 (IMAGING 类下的打印机) */
    private static final int PRINTER = 1664;

    public CoustomBean() {
    }

    public CoustomBean(BluetoothDevice device) {
        name = device.getName();
        address = device.getAddress();
        isPaired = device.getBondState() == BluetoothDevice.BOND_BONDED;
        BluetoothClass bluetoothClass = device.getBluetoothClass();
        // A device without a class gets 0, which selects the generic icon.
        type = bluetoothClass != null ? bluetoothClass.getDeviceClass() : 0;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getType() {
        return type;
    }

    public boolean isConnect() {
        return connect;
    }

    public void setConnect(boolean connect) {
        this.connect = connect;
    }

    public int getTypeIcon() {
        return type == PRINTER ? R.drawable.modulebase_bt_printer
                : R.drawable.modulebase_bt_device;
    }

    /**
     * 连接状态文字, 并按状态设置 view 的文字颜色
     */
    public String getDeviceType(TextView view) {
        // Connected wins over paired; the view's text color changes as a side effect, green when
        // connected and grey otherwise.
        if (connect) {
            view.setTextColor(Color.parseColor("#2E7D32"));
            return "已连接";
        }
        view.setTextColor(Color.parseColor("#616161"));
        return isPaired ? "已配对" : "未配对";
    }
}
