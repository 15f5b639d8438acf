/*
 * Shows the goods chosen for a package in a RecyclerView and lets the user change each quantity in
 * place. Rows come from select_good_in_package_item, with views bound by ButterKnife.
 * onBindViewHolder fills the image, name, price, quantity and type, and wires the plus and minus
 * buttons. Both buttons change the ListGoodsBean and the shared list directly, redraw the whole
 * list with notifyDataSetChanged, and then tell the optional GoodItemAddDellCallback whether a
 * unit was added (true) or taken away (false).
 */
package com.lanrobex.app.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.roundview.RoundRelativeLayout;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.net.http.response.ListGoodsBean;
import com.selsalor.modulebase.callback.GoodItemAddDellCallback;
import com.selsalor.shell.R;

import java.util.List;

public class PackageSelectGoodAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * This is the caller's list, not a copy; a delete at quantity 1 removes the item from it, so
     * the caller sees the removal too.
     */
    private List<ListGoodsBean> slected;
    private GoodItemAddDellCallback operateCallback;


    /**
     * The callback may be null; both button handlers check it before calling.
     */
    public void setOperateCallback(GoodItemAddDellCallback operateCallback) {
        this.operateCallback = operateCallback;
    }

    public PackageSelectGoodAdapter(Context mContext, List<ListGoodsBean> slected) {
        this.mContext = mContext;
        this.slected = slected;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.select_good_in_package_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ListGoodsBean item = slected.get(position);
        ViewHolder myViewHolder = (ViewHolder) holder;

        ImageView ivGoodImg = myViewHolder.ivGoodImg;
        String images = item.getImages();
        // Records whether a remote load was started; when it stays false, the branch below resets
        // the image.
        boolean netWrok = true;
        if (TextUtils.isEmpty(images)) {
            netWrok = false;
        } else if (!images.startsWith("/")) {
            //不是网络图片
            netWrok = false;
        } else {
            // Only paths starting with "/" are loaded, after being prefixed with ImageAddr, with a
            // center crop, 13-pixel rounded corners and the icon_goods placeholder.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.transforms(new CenterCrop(), new RoundedCorners(13));
            requestOptions.placeholder(R.mipmap.icon_goods);

            String wholeUrl = NewNakeApplication.ImageAddr + images;
            Glide.with(mContext).load(wholeUrl).apply(requestOptions).into(ivGoodImg);
        }
        // Clearing drops any load still running from the recycled row before the default icon is
        // set.
        if (!netWrok) {
            //本地图片,或者没有图片
            Glide.with(mContext).clear(ivGoodImg);
            ivGoodImg.setImageResource(R.mipmap.icon_goods);
        }
        //商品名称
        myViewHolder.tvGoodName.setText(item.getGoodsName());
        //商品单价
        myViewHolder.tvGoodUnitPrice.setText(Double.toString(item.getPrice()));
        //数量
        myViewHolder.tvGoodStockNum.setText(Integer.toString(item.getQty()));
        //类别
        myViewHolder.tvGoodType.setText(item.getGoodsTypeName());

        // Each bind sets new listeners that hold this position's bean, replacing those from the
        // row's previous item.
        myViewHolder.shopAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A quantity of 2 becomes 3; the full redraw then rebinds every row, so shopSize
                // shows 3.
                item.setQty(item.getQty()+1);
                PackageSelectGoodAdapter.this.notifyDataSetChanged();
                if (operateCallback != null) {
                    operateCallback.changeGood(true);
                }
            }
        });

        myViewHolder.shopDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At quantity 1, a delete sets the count to 0 and removes the bean at the holder's
                // current adapter position, so the row disappears on redraw. Higher counts drop by
                // one, for example 3 becomes 2.
                if (item.getQty()==1){
                    item.setQty(0);
                    slected.remove(holder.getAdapterPosition());
                }else{
                    item.setQty(item.getQty()-1);
                }
                PackageSelectGoodAdapter.this.notifyDataSetChanged();
                if (operateCallback != null) {
                    operateCallback.changeGood(false);
                }
            }
        });
        // The quantity text is set on every bind from the bean's current count, so it matches the
        // latest add or delete.
        myViewHolder.shopSize.setText(Integer.toString(item.getQty()));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        if (slected == null) {
            return 0;
        } else {
            return slected.size();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_good_img)
        ImageView ivGoodImg;
        @BindView(R.id.tv_good_name)
        TextView tvGoodName;
        @BindView(R.id.dj)
        TextView dj;
        @BindView(R.id.dw)
        TextView dw;
        @BindView(R.id.tv_good_unit_price)
        TextView tvGoodUnitPrice;
        @BindView(R.id.dw_text)
        TextView dwText;
        @BindView(R.id.tv_lable_num)
        TextView tvLableNum;
        @BindView(R.id.tv_good_stock_num)
        TextView tvGoodStockNum;
        @BindView(R.id.lb_text)
        TextView lbText;
        @BindView(R.id.tv_good_type)
        TextView tvGoodType;
        @BindView(R.id.shop_del)
        ImageView shopDel;
        @BindView(R.id.shop_size)
        TextView shopSize;
        @BindView(R.id.shop_add)
        ImageView shopAdd;
        @BindView(R.id.linear_layout)
        RoundRelativeLayout linearLayout;

        /**
         * ButterKnife.bind fills all fourteen annotated fields through the generated
         * ViewHolder_ViewBinding.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
