/*
 * Shows the goods in the static goodsList split over two tabs: items whose counted quantity
 * differs from their stock (tab 0) and items where the two match (tab 1). Deleting an item or
 * editing its counted quantity through a dialog changes goodsList, and updateTabData then
 * refilters tabGoodsList and recounts the numbers in the two tab labels. Confirm turns every item
 * of goodsList into a JSON string and posts it as "GoodsInventory". A successful post, or deleting
 * the last item, clears goodsList, returns RESULT_OK and finishes. The caller must fill goodsList
 * before start, because onCreate reads its size.
 */
package com.lanrobex.app.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.lanrobex.app.common.app.EditInputFilter;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.common.util.MToast;
import com.lanrobex.app.data.bean.GoodsStockInBean;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.ui.adapter.GoodsStockInAdapter;
import com.lanrobex.app.ui.widget.MDialog;
import com.selsalor.modulebase.utils.CommonUtils;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class InventoryInformationActivity extends BaseActivity {

  @BindView(com.fn.sdk.R.id.toolbar)
  Toolbar toolbar;
  @BindView(com.fn.sdk.R.id.tv_error)
  TextView tvError;
  @BindView(R.id.tv_normal)
  TextView tvNormal;
  @BindView(R.id.recy)
  RecyclerView recyclerView;

  /**
   * Shared with the screen that starts this one and must be non-null while the activity shows. It
   * is set to null after a successful post, after the last item is deleted, and when the activity
   * is finishing.
   */
  public static ArrayList<GoodsStockInBean> goodsList;
  /**
   * US locale so the Qty value always uses '.' as the decimal separator, whatever the device
   * locale.
   */
  private NumberFormat nf = NumberFormat.getInstance(Locale.US);
  /**
   * 0 is the tab for mismatched counts and 1 is the tab for matching counts. Any other value would
   * leave both tabs empty.
   */
  private int tabIndex = 0;
  /**
   * The adapter holds this same list instance, so it is cleared and refilled in place and never
   * replaced.
   */
  private ArrayList<GoodsStockInBean> tabGoodsList = new ArrayList<>();
  private GoodsStockInAdapter goodsStockInAdapter = null;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_inventoryinformation);
    ButterKnife.bind(this);

    // Without grouping, 1234.5 is written as "1234.5" rather than "1,234.5". With zero minimum
    // integer digits, 0.5 is written as ".5".
    nf.setGroupingUsed(false);
    nf.setMinimumIntegerDigits(0);

    // Must run before updateTabData, which calls notifyDataSetChanged on the adapter that iniview
    // creates.
    iniview();

    updateTabData(true);
  }

//------------------------------View Part----start ---------------------------------------------

  private void iniview() {
    View titleLayout = initToolbar(toolbar);
    TextView title = (TextView) titleLayout.findViewById(com.fn.sdk.R.id.title);
    title.setText("盘点信息");
    // 显示盘点商品列表
    goodsStockInAdapter = new GoodsStockInAdapter(R.layout.goodsstockin_item, tabGoodsList, 1);
    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    recyclerView.setAdapter(goodsStockInAdapter);
    goodsStockInAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        int id = view.getId();
        // position indexes the filtered tabGoodsList, so the item is removed from goodsList by
        // object and from tabGoodsList by index.
        if (id == R.id.delete) {//删除
            final GoodsStockInBean goodsStockInBean = tabGoodsList.get(position);
            String goodsName = goodsStockInBean.getGoodsName();
            final String specsName = goodsStockInBean.getSpecsName();
            if (!TextUtils.isEmpty(specsName)) {
              goodsName = goodsName + "(" + goodsStockInBean.getSpecsName() + ")";
            }
            new MaterialDialog.Builder(InventoryInformationActivity.this)
                    .title("是否删除商品：" + goodsName + "？")
                    .positiveText("确认")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                      @Override
                      public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        InventoryInformationActivity.goodsList.remove(goodsStockInBean);
                        tabGoodsList.remove(position);
                        goodsStockInAdapter.notifyDataSetChanged();
                        // false skips refiltering because the item has already left both lists, so
                        // only the label counts are recomputed.
                        updateTabData(false);
                        dialog.dismiss();

                        // 商品已全部删除，返回上一页
                        if (InventoryInformationActivity.goodsList.size() == 0) {
                          InventoryInformationActivity.goodsList = null;
                          setResult(RESULT_OK);
                          finish();
                        }
                      }
                    }).onNeutral(new MaterialDialog.SingleButtonCallback() {
              @Override
              public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
              }
            }).show();

        } else if (id == R.id.modify) {//修改盘点数量

            // The shared input layout is relabelled: its first field shows the current stock and
            // is read-only, and its second field takes the counted quantity.
            MDialog inputDialog = new MDialog(InventoryInformationActivity.this, R.style.MyDialog);
            inputDialog.show();
            Window window = inputDialog.getWindow();
            window.setContentView(R.layout.dialog_input);

            TextView tv_title = (TextView) window.findViewById(com.fn.sdk.R.id.tv_title);
            TextView tv_handcode = (TextView) window.findViewById(R.id.tv_handcode);
            final EditText et_handcode = (EditText) window.findViewById(R.id.et_handcode);
            TextView tv_remark = (TextView) window.findViewById(R.id.tv_remark);
            final EditText et_remark = (EditText) window.findViewById(R.id.et_remark);

            final GoodsStockInBean goodsStockInBean2 = tabGoodsList.get(position);

            tv_title.setText(goodsStockInBean2.getGoodsName());
            tv_handcode.setText("当前库存");
            tv_remark.setText("盘点数量");
            et_remark.setHint("请输入盘点数量");

            et_handcode.setEnabled(false);

            // Weighable items show and accept decimal values. Other items are shown truncated by
            // the int cast, so a stock of 5.7 appears as "5".
            if (goodsStockInBean2.getIsWeighable() == 1) { // 如果是小数
              et_handcode.setText(CommonUtils.convertNumberToString(goodsStockInBean2.getStockNum()));
              et_remark.setText(CommonUtils.convertNumberToString(goodsStockInBean2.getSelectedCount()));
              et_remark.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
              et_remark.setFilters(new EditInputFilter[]{new EditInputFilter(0, 0, 8, 3)});
            } else {
              et_handcode.setText("" + (int) goodsStockInBean2.getStockNum());
              et_remark.setText("" + (int) goodsStockInBean2.getSelectedCount());
              et_remark.setInputType(InputType.TYPE_CLASS_NUMBER);
              et_remark.setFilters(new EditInputFilter[]{new EditInputFilter(0, 0, 8, 0)});
            }
            // Places the caret after the prefilled value so the user can edit it directly.
            et_remark.setSelection(et_remark.length());
            et_remark.setTextColor(Color.parseColor("#999999"));

            RoundTextView cancel = (RoundTextView) window.findViewById(R.id.cancel);
            RoundTextView ok = (RoundTextView) window.findViewById(R.id.ok);
            // 监听确定
            ok.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                String stockNum = et_remark.getText().toString().trim();
                // Empty input shows the hint as a toast and keeps the dialog open.
                if (stockNum.length() == 0) {
                  ToastUtil.show(et_remark.getHint().toString());
                  return;
                }
                // If parsing fails, the old count is kept, but the list still refreshes and the
                // dialog still closes.
                try {
                  goodsStockInBean2.setSelectedCount(Double.parseDouble(stockNum));
                } catch (Exception e) {
                  e.printStackTrace();
                }
                goodsStockInAdapter.notifyDataSetChanged();
                // Refiltering with true moves the item to the other tab when its new count now
                // matches, or no longer matches, its stock.
                updateTabData(true);
                inputDialog.dismiss();
              }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                if (inputDialog.isShowing()) {
                  inputDialog.dismiss();
                }
              }
            });
        }
      }
    });
  }

  @Override
  public void onDestroy() {
    LogUtils.v("        ------------------>  onDestroy  ");
    // Clearing only when finishing keeps the list for an activity that is recreated without
    // finishing.
    if (isFinishing()) goodsList = null;
    super.onDestroy();

  }

  @OnClick({com.fn.sdk.R.id.tv_error, R.id.tv_normal, R.id.rtv_confirm})
  public void onViewClicked(View view) {
    int id = view.getId();
    if (id == com.fn.sdk.R.id.tv_error) {
        changeTab(0);
    } else if (id == R.id.tv_normal) {
        changeTab(1);
    } else if (id == R.id.rtv_confirm) {
        goodsInventory();
    }
  }

//--------------------------View Part ----end------------------------------------------------

  /**
   * 切换选项卡
   */
  private void changeTab(int selTab) {
    // Clicking the tab that is already selected does nothing.
    if (tabIndex != selTab) {
      tabIndex = selTab;
      updateTabData(true);
    }
  }

//////////////////////////////////////////////////////////////////////////////////////////////////
//-------------------------------Data Part-----------start-------------------------------------------------------
  /**
   * 刷新筛选之后的商品数据
   */
  private void updateTabData(boolean needsRefreshData) {
    // goodsList must be non-null here, or size() throws.
    int totalNum = goodsList.size();
    int errorNum = 0;
    int normalNum = 0;
    // false keeps the current contents of tabGoodsList and only recounts the labels.
    if (needsRefreshData) {
      tabGoodsList.clear();

      if (totalNum > 0) {
        boolean isError = false;
        for (GoodsStockInBean goodsSockIn : goodsList) {
          // The doubles are compared exactly: stock 10 with count 10.0 is matching, and count 9.5
          // is mismatched.
          isError = (goodsSockIn.getSelectedCount() != goodsSockIn.getStockNum());

          switch (tabIndex) {
            case 0:// 异常
              if (isError) {
                tabGoodsList.add(goodsSockIn);
              }
              break;
            case 1:// 正常
              if (!isError) {
                tabGoodsList.add(goodsSockIn);
              }
              break;
            default:
              break;
          }
        }
      }

      goodsStockInAdapter.notifyDataSetChanged();
    }

    // The visible tab is counted directly and the other tab is the total minus it. For example, 5
    // goods with 2 mismatches on tab 0 give errorNum 2 and normalNum 3.
    switch (tabIndex) {
      case 0:// 异常
        errorNum = tabGoodsList.size();
        normalNum = totalNum - errorNum;

        // The selected tab label gets the highlight colour and the other gets the plain colour.
        tvError.setTextColor(Color.parseColor("#1BBB9B"));
        tvNormal.setTextColor(Color.parseColor("#111111"));
        break;
      case 1:// 正常
        normalNum = tabGoodsList.size();
        errorNum = totalNum - normalNum;

        tvError.setTextColor(Color.parseColor("#111111"));
        tvNormal.setTextColor(Color.parseColor("#1BBB9B"));
        break;
    }
    tvError.setText("异常(" + errorNum + ")");
    tvNormal.setText("正常(" + normalNum + ")");
  }

  /**
   * 盘点
   */
  private void goodsInventory() {
    // An empty list sends nothing and asks the user to add goods instead.
    if (goodsList.size() > 0) {
      Map<String, Object> map = new HashMap<String, Object>();
      // Order is sent as a JSON object string with an empty Remark.
      String orderInfo = String.format("{\"Remark\":\"%s\"}", "");
      map.put("Order", orderInfo);

      // needsSplit puts a comma before every item except the first, so the items join into a valid
      // array body.
      boolean needsSplit = false;
      String goodsInfos = "";
      for (GoodsStockInBean goodsStockInBean : goodsList) {
        if (needsSplit) {
          goodsInfos += ",";
        } else {
          needsSplit = true;
        }
        String thisGoodsInfo;
        String goodsCount;
        // Weighable counts keep their fraction, while other counts are truncated, so a count of
        // 3.0 becomes "3".
        if (goodsStockInBean.getIsWeighable() == 1) {  //如果是小数
          goodsCount = "" + nf.format(goodsStockInBean.getSelectedCount());
        } else {
          goodsCount = "" + nf.format((int) goodsStockInBean.getSelectedCount());
        }

        // A null specsId would otherwise be written as the text null inside the quotes.
        String specsId = goodsStockInBean.getSpecsId();
        if (specsId == null) {
          specsId = "";
        }
        // GoodsCode and GoodsName go through JSON.toJSONString, which adds quotes and escapes
        // them. Id, Qty and SpecsId are placed inside quotes as they are. Price and Money get two
        // decimals, so a count of 2.5 at 4.00 gives Money 10.00.
        thisGoodsInfo = String.format(Locale.US, "{\"Id\":\"%s\",\"GoodsCode\":%s,\"GoodsName\":%s,\"Price\":%.2f,\"Qty\":\"%s\",\"Money\":%.2f,\"SpecsId\":\"%s\"}",
                goodsStockInBean.getGoodsID(),
                JSON.toJSONString(String.valueOf(goodsStockInBean.getGoodsCode())),
                JSON.toJSONString(String.valueOf(goodsStockInBean.getGoodsName())),
                goodsStockInBean.getPayPrice(),
                goodsCount,
                goodsStockInBean.getSelectedCount() * goodsStockInBean.getPayPrice(),
                specsId);
        goodsInfos += thisGoodsInfo;
      }
      // Details is sent as a JSON array string, not as a nested object, since every map value here
      // is a string.
      goodsInfos = "[" + goodsInfos + "]";
      map.put("Details", goodsInfos);

      showLoading();

      NetClient.postJsonAsyn("GoodsInventory", map, new NetClient.ResultCallback<BaseResult<Object, String, String>>() {
        @Override
        public void onSuccess(int code, BaseResult<Object, String, String> result) {
          hideLoading();
          LogUtils.d("  成功了 ");
          ToastUtil.show("盘点成功");
          tabGoodsList.clear();
          goodsStockInAdapter.notifyDataSetChanged();

          // The list is cleared only on success, so after a failure the user can correct the
          // counts and confirm again.
          goodsList = null;
          setResult(RESULT_OK);
          finish();
        }

        @Override
        public void onFailure(int code, String message) {
          hideLoading();
          MToast.message(false, message);
        }
      });
    } else {
      ToastUtil.show("请添加商品");
    }
  }
// ---------------------Data part----------------end----------------------------------------------

}
