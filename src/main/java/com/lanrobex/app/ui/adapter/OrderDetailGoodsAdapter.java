/*
 * Shows the goods of a consumption order in a RecyclerView, one orderdetail_goods_item row per
 * DetailsBean. onCreateViewHolder inflates the row, and ViewHolder binds its views with
 * ButterKnife. onBindViewHolder fills the image, name, amount, refundable quantity, specs and
 * type. It shows the bgfTui button only when showControl is set and the item still has a
 * refundable quantity. A click on that button calls the AdapterCallBack if one is set; the field
 * is read at click time, so the callback can be set or replaced whenever needed.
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

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lanrobex.app.net.http.response.ConsumeOrderDetailBean;
import com.lanrobex.app.ui.view.BgFrameLayout;
import com.selsalor.app.common.util.StringUtil;
import com.selsalor.shell.R;

import java.util.List;

public class OrderDetailGoodsAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * The list is only read here, never copied or changed.
     */
    private List<ConsumeOrderDetailBean.DetailsBean> slected;
    /**
     * Set once in the constructor and never changed; true allows the refund button on rows that
     * still have a refundable quantity.
     */
    private boolean showControl;
    private AdapterCallBack adapterCallBack;

    public OrderDetailGoodsAdapter(Context mContext, List<ConsumeOrderDetailBean.DetailsBean> slected,boolean showControl) {
        this.mContext = mContext;
        this.slected = slected;
        this.showControl = showControl;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.orderdetail_goods_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ConsumeOrderDetailBean.DetailsBean detailsBean = slected.get(position);
        ViewHolder myViewHolder = (ViewHolder) holder;
        ImageView ivGoodImg = myViewHolder.ivGoodImg;
        String image = detailsBean.getImages();


        //图
        RequestOptions requestOptions = new RequestOptions();
        // The image is center-cropped and then given rounded corners with a radius of 13 pixels.
        // icon_goods is the placeholder.
        requestOptions.transforms(new CenterCrop(), new RoundedCorners(13));
        requestOptions.placeholder(R.mipmap.icon_goods);
        StringUtil.glideLoadImg(mContext, ivGoodImg, image, 0, requestOptions);

        //商品名称
        myViewHolder.tvGoodName.setText(detailsBean.getGoodsName());

        //商品金额（折后单价×可退数量）
        Double price = detailsBean.getDiscountPrice() *detailsBean.getRefundableQty();
        // The amount is discount price times refundable quantity, rounded to two places by %.2f:
        // 12.5 × 3 gives "37.50". No locale is passed, so the device's default locale decides the
        // decimal separator.
        myViewHolder.tvGoodUnitPrice.setText(String.format("%.2f", price));
        //可退数量
        myViewHolder.tvGoodStockNum.setText(Double.toString(detailsBean.getRefundableQty()));
        //规格

        myViewHolder.tvGoodsSpecs.setText("");
        // The specs text is reset first because the holder may be recycled. A non-empty specs name
        // gets two trailing spaces.
        if (!TextUtils.isEmpty(detailsBean.getSpecsName())) {
            myViewHolder.tvGoodsSpecs.setText(detailsBean.getSpecsName() + "  ");
        }

        // Goods types other than 1 and 2 leave this text empty.
        myViewHolder.tvGoodType.setText("");
        if(detailsBean.getGoodsType()==1){
            myViewHolder.tvGoodType.setText("普通类商品");
        }else  if(detailsBean.getGoodsType()==2){
            myViewHolder.tvGoodType.setText("服务类商品");
        }

        // The button is hidden and its listener removed on every bind, so a recycled row never
        // keeps the button from an earlier item. A refundable quantity of 0 keeps it hidden even
        // when showControl is true.
        myViewHolder.bgfTui.setVisibility(View.GONE);
        myViewHolder.bgfTui.setOnClickListener(null);
        if(showControl && detailsBean.getRefundableQty()>0){
            myViewHolder.bgfTui.setVisibility(View.VISIBLE);
            //增加退单按钮
            myViewHolder.bgfTui.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The null check lets the button be clicked before setAdapterCallBack has been
                    // called. cancleBill receives no row or item.
                    if(adapterCallBack!=null){
                        adapterCallBack.cancleBill();
                    }
                }
            });

        }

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

    public AdapterCallBack getAdapterCallBack() {
        return adapterCallBack;
    }

    public void setAdapterCallBack(AdapterCallBack adapterCallBack) {
        this.adapterCallBack = adapterCallBack;
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields through the generated
     * ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_good_img)
        ImageView ivGoodImg;
        @BindView(R.id.tv_good_name)
        TextView tvGoodName;
        @BindView(R.id.tv_good_unit_price)
        TextView tvGoodUnitPrice;
        @BindView(R.id.tv_good_stock_num)
        TextView tvGoodStockNum;
        @BindView(R.id.tv_good_type)
        TextView tvGoodType;
        @BindView(R.id.tv_goods_specs)
        TextView tvGoodsSpecs;
        @BindView(R.id.bgf_tui)
        BgFrameLayout bgfTui;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Package-private, so only code in this package can implement this interface and pass it to
     * setAdapterCallBack.
     */
    interface AdapterCallBack{
        void cancleBill();
    }
}
