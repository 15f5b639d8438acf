/*
 * Lists device beans as rows showing an icon, a name and device-type text, and reports taps on the
 * accepted device types to a CallbackInterface. A tap on a row whose type equals PRINT_TYPE or
 * UNCATEGORIZED_TYPE calls startConnect if the device is paired, or prePaired if not, passing the
 * row position. Taps on other types, or taps made while no callback is set, do nothing.
 */
package com.selsalor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selsalor.app.interf.CallbackInterface;
import com.selsalor.modulebase.data.bean.CoustomBean;
import com.selsalor.shell.R;

import java.util.ArrayList;

public class CoustomAdapter extends BaseAdapter {
    /**
     * Compared with CoustomBean.getType() in the click handler; only these two values act on a
     * tap.
     */
    private static final int PRINT_TYPE=1664;
    private static final int UNCATEGORIZED_TYPE=7936;
    String TAG = "CoustomAdapter";
    private Context mContext;
    private ArrayList<CoustomBean> mBluetoothDevicesDatas;
    public CoustomAdapter(Context mContext, ArrayList<CoustomBean> bluetoothDevices) {
        this.mBluetoothDevicesDatas = bluetoothDevices;
        this.mContext = mContext;
    }

    private CallbackInterface callbackInterface;

    public CallbackInterface getCallbackInterface() {
        return callbackInterface;
    }

    public void setCallbackInterface(CallbackInterface callbackInterface) {
        this.callbackInterface = callbackInterface;
    }

    @Override
    public int getCount() {
        return mBluetoothDevicesDatas.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position rather than the bean, so callers index mBluetoothDevicesDatas
        // themselves.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        // Inflates a new row on every call without using the passed-in view, and with no parent,
        // so the list's layout params are not applied to the row.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.blutooth_list, null);
        View icon = inflate.findViewById(R.id.icon);
        TextView name = (TextView) inflate.findViewById(R.id.name);
        TextView address = (TextView) inflate.findViewById(R.id.address);
        TextView start = (TextView) inflate.findViewById(R.id.start);

        final CoustomBean dataBean = mBluetoothDevicesDatas.get(position);
        icon.setBackgroundResource(dataBean.getTypeIcon());
        name.setText(dataBean.name);
        address.setText("");

        // getDeviceType is given the TextView itself as well as returning the text to show in it.
        start.setText(dataBean.getDeviceType(start));
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 只处理打印机和未分类设备
                if (dataBean.getType() == PRINT_TYPE || dataBean.getType() == UNCATEGORIZED_TYPE) {
                    if (callbackInterface != null) {
                        if (dataBean.isPaired) {

                            callbackInterface.startConnect(position);
                        } else {
                            callbackInterface.prePaired(position);
                        }
                    }
                }

            }
        });
        return inflate;
    }

}
