/*
 * Binds a sectioned list for entering product specifications. Header rows show a specification's
 * name and an enable/disable toggle. Item rows edit one SpecsBean's merchant code, purchase price,
 * two further prices and initial stock. A single TextWatcher is shared by all five fields of a
 * row; it tells them apart by comparing the changed Editable with each field's own Editable and
 * writes the parsed value into the bean. The watcher is kept on the view holder so that a recycled
 * row can detach it before new values are filled in.
 */
package com.lanrobex.app.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.lanrobex.app.data.bean.GoodsSpecificationEntity;
import com.lanrobex.app.net.http.response.SpecsBean;
import com.selsalor.shell.R;

import java.util.List;

/**
 * 描述：规格输入的Adapter
 */
public class AddGoodsSpecificationAdapter extends BaseSectionQuickAdapter<GoodsSpecificationEntity, AddSpecsViewHolder> {

    /**
     * The list is untyped, so it must hold GoodsSpecificationEntity objects that are either
     * section headers or items.
     */
    public AddGoodsSpecificationAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }


    @Override
    protected void convertHead(AddSpecsViewHolder helper, GoodsSpecificationEntity item) {
        //隐藏最上面的分割线
        helper.setVisible(R.id.v_topline, !(item.dataIndex == 0));
        // Only the first section, with dataIndex 0, hides its top divider.
        helper.setText(R.id.tv_specification, item.header);

        /**
         * 是否启用 控件
         */
        LinearLayout ll_use = helper.getView(R.id.ll_use);
        View v_divider = helper.getView(R.id.v_divider);//最下面的分割线
        TextView tv_lable_can_point = helper.getView(R.id.tv_lable_can_point);
        ImageView sb_use = helper.getView(R.id.sb_use);

        // Both views are shown on every header bind.
        ll_use.setVisibility(View.VISIBLE);
        v_divider.setVisibility(View.VISIBLE);
        //0表示停用，1表示启用
        if (item.getIsEnable() == 1) {
            //规格是启用状态，显示禁用
            tv_lable_can_point.setText("禁用");
            sb_use.setImageResource(R.mipmap.icon_jinyong);
        } else {
            tv_lable_can_point.setText("启用");
            sb_use.setImageResource(R.mipmap.icon_qiyong);
        }

        // The header's flag is copied into its SpecsBean only when the header is bound. A toggle
        // reaches the bean after notifyDataSetChanged rebinds the header.
        SpecsBean specsBean = item.goodsSpecificationBean.specsBean;
        if (specsBean != null) {
            //规格上的启用禁用按钮
            specsBean.setIsEnable(item.getIsEnable());
        }

        // Flips the entity between 1 (enabled) and 0 (disabled), then rebinds the whole list so
        // the label, the icon and the bean follow the change.
        sb_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getIsEnable() == 1) {
                    //点击是禁用(则变为0)
                    item.setIsEnable(0);
                } else {
                    item.setIsEnable(1);
                }
                //刷新UI
                notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void convert(AddSpecsViewHolder helper, final GoodsSpecificationEntity entity) {
        // All five fields write into this bean, so it must be non-null for item rows.
        final SpecsBean specsBean = entity.goodsSpecificationBean.specsBean;
        //! 规格型号_商家编码
        final EditText et_good_number = helper.getView(R.id.et_good_number);
        //! 进价(右侧内容)
        final EditText et_good_purchaseprice = helper.getView(R.id.et_good_purchaseprice);
        //! 会员价(右侧内容)
        final EditText et_good_saleprice = helper.getView(R.id.et_good_saleprice);
        //! 特价(右侧内容)
        final EditText et_good_memberprice = helper.getView(R.id.et_good_memberprice);
        final EditText et_good_stock = helper.getView(R.id.et_good_stock);

        TextWatcher textWatcher;
        // The old watcher must come off before the setText calls below. Otherwise filling in this
        // row's values would run the previous binding's watcher and write them into that binding's
        // bean.
        if (helper.textWatcher != null) {
            et_good_number.removeTextChangedListener(helper.textWatcher);
            et_good_purchaseprice.removeTextChangedListener(helper.textWatcher);
            et_good_saleprice.removeTextChangedListener(helper.textWatcher);
            et_good_memberprice.removeTextChangedListener(helper.textWatcher);
            et_good_stock.removeTextChangedListener(helper.textWatcher);
            helper.textWatcher = null;
        }
        et_good_number.setText(specsBean.getSpecsNo());
        // Prices are shown with two decimals, for example 3.5 as "3.50".
        et_good_purchaseprice.setText(String.format("%.2f", specsBean.getXPrice()));
        et_good_saleprice.setText(String.format("%.2f", specsBean.getPrice()));
        et_good_memberprice.setText(String.format("%.2f", specsBean.getSpecials()));
        et_good_stock.setText(String.format("%d", specsBean.getStockNum()));

        et_good_number.addTextChangedListener(textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the merchant code field is stored as text, trimmed. Every other field goes
                // through numeric parsing.
                if (s == et_good_number.getEditableText()) {
                    //商家编码
                    specsBean.setSpecsNo(s.toString().trim());
                } else {
                    String inputStr = s.toString();
                    // Keeps at most two digits after the dot. For "12.345", the dot is at index 2,
                    // and 6 - 1 - 2 = 3 is more than 2, so the text becomes "12.34". The stock
                    // field is not truncated here.
                    if (!inputStr.isEmpty() && inputStr.contains(".")
                            && (inputStr.length() - 1 - inputStr.indexOf(".")) > 2) {
                        //设置保存两位小数点数
                        CharSequence tempText = inputStr.subSequence(0, inputStr.indexOf(".") + 3);
                        if (s == et_good_purchaseprice.getEditableText()) {
                            //游标位置再后边
                            et_good_purchaseprice.setText(tempText);
                            et_good_purchaseprice.setSelection(et_good_purchaseprice.length());
                        } else if (s == et_good_saleprice.getEditableText()) {
                            et_good_saleprice.setText(tempText);
                            et_good_saleprice.setSelection(et_good_saleprice.length());
                        } else if (s == et_good_memberprice.getEditableText()) {
                            et_good_memberprice.setText(tempText);
                            et_good_memberprice.setSelection(et_good_memberprice.length());
                        }
                    }

                    //存进去
                    double m = 0;
                    try {
                        if (s == et_good_stock.getEditableText()) {
                            //初始库存
                            m = Integer.valueOf(s.toString()).intValue();
                        } else {
                            //其他(进价、会员价、特价)是double类型
                            m = Double.valueOf(s.toString());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (s == et_good_purchaseprice.getEditableText()) {
                        specsBean.setXPrice(m);
                    } else if (s == et_good_saleprice.getEditableText()) {
                        specsBean.setPrice(m);
                    } else if (s == et_good_memberprice.getEditableText()) {
                        specsBean.setSpecials(m);
                    } else if (s == et_good_stock.getEditableText()) {
                        //商品的初始库存
                        specsBean.setStockNum((int) m);
                    }
                }
            }
        });
        et_good_purchaseprice.addTextChangedListener(textWatcher);
        et_good_saleprice.addTextChangedListener(textWatcher);
        et_good_memberprice.addTextChangedListener(textWatcher);
        et_good_stock.addTextChangedListener(textWatcher);
        // Saved so the next bind of this holder can remove it.
        helper.textWatcher = textWatcher;


        //已有初始库存时不能修改初始库存
        if (specsBean.hasInitStock) {
            // The watcher is removed before the field is cleared, so the empty text does not
            // overwrite the existing stock with 0.
            et_good_stock.removeTextChangedListener(textWatcher);
            et_good_stock.setText("");
            et_good_stock.setEnabled(false);
            et_good_stock.setHint("不支持修改");
        } else {
            //初始库存
            et_good_stock.setEnabled(true);
            et_good_stock.setHint("请输入初始库存");
        }
    }


}
