/*
 * Binds goods entries into list rows: the name with an optional spec in parentheses, then code,
 * price, the spec fields, and either count-check figures or quantity and total. Every labeled
 * field goes through CommonUtils.createSpannableString, with the label and the value as two text
 * parts, and falls back to plain concatenation when that call returns null. adapterType selects
 * the mode: 1 shows stock against the counted amount and their difference, and any other value
 * shows quantity and line total. Modify and delete are registered as child clicks for the host to
 * handle.
 */
package com.lanrobex.app.ui.adapter;

import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrobex.app.data.bean.GoodsStockInBean;
import com.selsalor.modulebase.utils.CommonUtils;
import com.selsalor.shell.R;

import java.util.List;

public class GoodsStockInAdapter extends BaseQuickAdapter<GoodsStockInBean, BaseViewHolder> {
    /**
     * 1 selects the stock-count form of the last two fields; every other value uses the
     * quantity-and-total form.
     */
    private int adapterType = 0;

    public GoodsStockInAdapter(int layoutResId, @Nullable List<GoodsStockInBean> data, int adapterType) {
        super(layoutResId, data);
        this.adapterType = adapterType;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsStockInBean item) {
        String goodsName = item.getGoodsName();
        // A spec name is appended in parentheses, so "Tea" with spec "500g" becomes "Tea(500g)".
        if (!TextUtils.isEmpty(item.getSpecsName())) {
            goodsName += "(" + item.getSpecsName() + ")";
        }
        helper.setText(R.id.tv_goods_name, goodsName);

        // The same two-entry contents array is passed for every field, paired with that field's
        // two-entry text array of label and value.
        String[] contents = {"", "#111111"};
        String[] text = null;

        TextView textView = helper.getView(R.id.tv_goods_code);
        // The null check lets a row layout leave out this view without a crash; the same check
        // guards every field below.
        if (textView != null) {
            String content = "编码：";
            text = new String[]{content, item.getGoodsCode()};
            SpannableStringBuilder spannableString = CommonUtils.createSpannableString(text, contents, null);
            if (spannableString != null) {
                textView.setText(spannableString);
            } else {
                textView.setText(content + item.getGoodsCode());
            }
        }

        textView = helper.getView(R.id.tv_goods_price);
        if (textView != null) {
            String content = "价格：";
            // The price is turned into text by string concatenation, so it appears in Java's
            // default number format rather than going through a CommonUtils formatter.
            text = new String[]{content, "" + item.getPayPrice()};
            SpannableStringBuilder spannableString = CommonUtils.createSpannableString(text, contents, null);
            if (spannableString != null) {
                textView.setText(spannableString);
            } else {
                textView.setText(content + item.getPayPrice());
            }
        }
        // Without a spec id, both spec fields are cleared explicitly, because a recycled row could
        // otherwise keep the previous item's spec number and name.
        if (TextUtils.isEmpty(item.getSpecsId())) {
            helper.setText(R.id.tv_specs_no, "");
            helper.setText(R.id.tv_specs_name, "");
        } else {
            textView = helper.getView(R.id.tv_specs_no);
            if (textView != null) {
                String content = "货号：";
                text = new String[]{content, item.getSpecsNo()};
                SpannableStringBuilder spannableString = CommonUtils.createSpannableString(text, contents, null);
                if (spannableString != null) {
                    textView.setText(spannableString);
                } else {
                    textView.setText(content + item.getSpecsNo());
                }
            }

            textView = helper.getView(R.id.tv_specs_name);
            if (textView != null) {
                String content = "规格：";
                text = new String[]{content, item.getSpecsName()};
                SpannableStringBuilder spannableString = CommonUtils.createSpannableString(text, contents, null);
                if (spannableString != null) {
                    textView.setText(spannableString);
                } else {
                    textView.setText(content + item.getSpecsName());
                }
            }
        }

        if (adapterType == 1) {
            String text1 = "";
            // A plus sign is added only when the counted amount exceeds stock. A shortfall already
            // carries the minus sign of the negative difference, and equal amounts get no sign.
            if (item.getSelectedCount() > item.getStockNum()) {
                text1 = "+";
            }
            String countMessage;
            String money;
            // Weighable goods keep their fractions through CommonUtils.convertNumberToString.
            // Other goods cast both amounts to int first, so stock 5 with count 7 shows "5/7" and
            // "+2", and stock 5 with count 3 shows "5/3" and "-2".
            if (item.getIsWeighable() == 1) {
                countMessage = CommonUtils.convertNumberToString(item.getStockNum()) + "/" + CommonUtils.convertNumberToString(item.getSelectedCount());
                money = text1 + CommonUtils.convertNumberToString(item.getSelectedCount() - item.getStockNum());
            } else {
                countMessage = (int) item.getStockNum() + "/" + (int) item.getSelectedCount();
                money = text1 + ((int) item.getSelectedCount() - (int) item.getStockNum());
            }
            //设置库存/盘点
            textView = helper.getView(R.id.tv_goods_count);
            if (textView != null) {
                String content = "库存/盘点：";
                text = new String[]{content, countMessage};
                SpannableStringBuilder spannableString = CommonUtils.createSpannableString(text, contents, null);
                if (spannableString != null) {
                    textView.setText(spannableString);
                } else {
                    textView.setText(content + countMessage);
                }
            }

            //设置报溢/报损
            textView = helper.getView(R.id.tv_total_money);
            if (textView != null) {
                String content = "报溢/报损：";
                text = new String[]{content, money};
                SpannableStringBuilder spannableString = CommonUtils.createSpannableString(text, contents, null);
                if (spannableString != null) {
                    textView.setText(spannableString);
                } else {
                    textView.setText(content + money);
                }
            }
        } else {
            String countMessage = "";
            // Weighable quantities are concatenated unchanged; other quantities are cast to int
            // first, which drops any fraction.
            if (item.getIsWeighable() == 1) {
                countMessage = item.getSelectedCount() + "";
            } else {
                countMessage = (int) item.getSelectedCount() + "";
            }
            textView = helper.getView(R.id.tv_goods_count);
            if (textView != null) {
                String content = "数量：";
                text = new String[]{content, countMessage};
                SpannableStringBuilder spannableString = CommonUtils.createSpannableString(text, contents, null);
                if (spannableString != null) {
                    textView.setText(spannableString);
                } else {
                    textView.setText(content + countMessage);
                }
            }

            textView = helper.getView(R.id.tv_total_money);
            if (textView != null) {
                String content = "总价：";
                // The line total is count times pay price, rounded to two decimals by %.2f, so 3 ×
                // 2.5 gives "7.50". String.format uses the default locale, so the decimal
                // separator can differ by device.
                text = new String[]{content, String.format("%.2f", item.getSelectedCount() * item.getPayPrice())};
                SpannableStringBuilder spannableString = CommonUtils.createSpannableString(text, contents, null);
                if (spannableString != null) {
                    textView.setText(spannableString);
                } else {
                    textView.setText(String.format("总价：%.2f", item.getSelectedCount() * item.getPayPrice()));
                }
            }
        }
        // Both modes register modify and delete for the host's child-click listener.
        helper.addOnClickListener(R.id.modify);
        helper.addOnClickListener(R.id.delete);
    }
}
