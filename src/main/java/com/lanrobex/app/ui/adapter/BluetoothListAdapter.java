/*
 * Shows discovered Bluetooth devices in a RecyclerView, one row per CoustomBean, and reports taps
 * on some of them. onCreateViewHolder inflates a row, ItemViewHolder binds its views through
 * ButterKnife, and onBindViewHolder fills in the icon, name and status text from the item. A tap
 * goes to the ClickOnCallback only when the device type is one of three values and the device is
 * not already connected. The callback must be set before rows are bound, because the listener is
 * attached during binding.
 */
package com.lanrobex.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selsalor.modulebase.data.bean.CoustomBean;
import com.selsalor.shell.R;

import java.util.ArrayList;

public class BluetoothListAdapter extends RecyclerView.Adapter<BluetoothListAdapter.ItemViewHolder> {

    private String TAG =" PointRecordAdapter";
    private Context mContext;
    private ArrayList<CoustomBean> data;
    private  LayoutInflater mInflater;
    private ClickOnCallback callback;


    /**
     * Together with 1060 in the click listener, these are the only item types whose rows forward a
     * tap to the callback.
     */
    private final int PRINT_TYPE =0x00000680;// 打印设备
    private final int UNCATEGORIZED_TYPE = 0x00001F00;

    /**
     * The adapter keeps the caller's list itself, not a copy, so changes to that list must be
     * followed by the usual notify calls.
     */
    public BluetoothListAdapter(Context context, ArrayList<CoustomBean> list){
        this.mContext = context;
        this.data =list;
        this.mInflater =LayoutInflater.from(context);
    }

    public void setCallback(ClickOnCallback callback){
        this.callback = callback;
    }
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View root =  mInflater.inflate(R.layout.item_buletoothlist,viewGroup,false);
        ItemViewHolder holder = new ItemViewHolder(root);
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int i) {
        final CoustomBean item = data.get(i);

        //设置蓝牙图标
        holder.icon.setBackgroundResource(item.getTypeIcon());
        //清空地址显示
        holder.address.setText("");
        //显示蓝牙的名称
        holder.name.setText(item.getName());
        //蓝牙的状态
        holder.start.setText(item.getDeviceType(holder.start));

        // A row bound while callback is null gets no click listener from this call, so setting the
        // callback afterwards affects a row only once it is bound again.
        if(callback!=null)
        holder.llDev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Items of any other type ignore the tap, and items that are already connected
                // return early, so the callback is never asked to connect a device twice.
                if(item.getType()== PRINT_TYPE || item.getType() == UNCATEGORIZED_TYPE || item.getType() == 1060){
                    if(item.isConnect()){
                        return;
                    }
                    // getAdapterPosition is read at tap time rather than capturing i, so the
                    // reported position stays correct after items move; it is -1 while the row has
                    // no position.
                    callback.OnClick(holder.getAdapterPosition());

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty instead of failing.
        if(data == null){
            return 0;
        }
        return data.size();

    }

    public interface ClickOnCallback{
        void  OnClick(int position);
    }

    static class  ItemViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ll_item_layout)
        LinearLayout llDev;
        @BindView(com.fn.sdk.R.id.icon)
        View icon;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.address)
        TextView address;
        @BindView(com.fn.sdk.R.id.start)
        TextView start;
        ItemViewHolder(View item){
            super(item);
            ButterKnife.bind(this,item);
        }
    }
}
