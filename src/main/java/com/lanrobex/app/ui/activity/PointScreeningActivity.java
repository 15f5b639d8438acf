/*
 * Collects filter criteria for a points record list and hands them back to the calling activity as
 * a RecordFilterBean in the result intent. The criteria are a date range, a point change type, an
 * operator and a shop. onCreate binds the views, sets the title and starts three asynchronous
 * requests. Each request fills a parallel pair of lists, one of beans and one of display names.
 * The dialogs show the name list and use the picked index to read the id or value from the bean
 * list. Dates are stored as digit-only strings so doQuery can check the order before calling
 * finish.
 */
package com.lanrobex.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.data.bean.PointChangeTypeBean;
import com.lanrobex.app.data.bean.RecordFilterBean;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.MasterBean;
import com.lanrobex.app.net.http.response.ShopBean;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.TimeUtil;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PointScreeningActivity extends BaseActivity {

   @BindView(com.fn.sdk.R.id.toolbar)
   Toolbar toolbar;

   @BindView(R.id.gender)
   TextView gender;

   @BindView(R.id.start_edit)
   TextView startEdit;

   @BindView(R.id.end_edit)
   TextView endEdit;

   @BindView(R.id.changetype)
   TextView changetype;

   @BindView(R.id.operator)
   TextView operator;

   @BindView(R.id.shop)
   TextView shop;

   /**
    * The shop list and the name list are filled in the same order, so a dialog index into the
    * names picks the matching bean here.
    */
   private List<ShopBean> shopList = new ArrayList<>();
   private List<String> shopName = new ArrayList<>();
   /**
    * Stays null until a shop is picked, and is passed into the filter as it is.
    */
   private String selectedShopID = null;
   private List<MasterBean> masterList = new ArrayList<>();
   private List<String> masterName = new ArrayList<>();
   private String selectedMasterID = null;
   private List<PointChangeTypeBean> pointChangeTypeList = new ArrayList<>();
   private List<String> pointChangeTypeName = new ArrayList<>();
   /**
    * Stays -1 until a change type is picked; after that it holds the picked bean's getValue().
    */
   private int selectedPointChangeType = -1;
   /**
    * Empty means no lower bound; otherwise the day is followed by 000000 with the dashes removed,
    * for example yyyyMMdd000000.
    */
   private String startTime = "";
   /**
    * Empty means no upper bound; otherwise it has the form yyyyMMdd235959, so the end day counts
    * in full.
    */
   private String endTime = "";
   /**
    * Built lazily on first use and then reused for both the start pick and the end pick.
    */
   private TimePickerView timePickerView = null;
   /**
    * Tells the shared picker callback which bound to write, so it must be set before
    * selectRangTime shows the picker.
    */
   private boolean isStartTime = false;

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_pointscreeing);
      ButterKnife.bind(this);
      iniview();
      // The three requests run at the same time; a dialog opened before its request succeeds shows
      // an empty list.
      getMasterList();
      getShopList();
      getPointChangeType();
   }

   private void iniview() {
      View v = initToolbar(toolbar);
      TextView title = ((TextView) v.findViewById(com.fn.sdk.R.id.title));
      title.setText("积分筛选");
   }

   @OnClick({R.id.end_edit, R.id.rl_changetype, R.id.rl_gender, R.id.rl_operator, R.id.rl_shop,
      R.id.rtv_confirm, R.id.start_edit})
   public void onViewClicked(View view) {
      switch (view.getId()) {
         case R.id.end_edit:
            // Set before the picker opens so that its callback writes the end bound.
            isStartTime = false;
            //结束时间
            selectRangTime();
            break;
         case R.id.rl_changetype:
            //积分变更
            MaterialDialog dialog1 = new MaterialDialog.Builder(this)
               .title("选择积分变动类型")
               .positiveText("确认")
               .negativeText("取消")
               .items(pointChangeTypeName)
               .itemsCallback(new MaterialDialog.ListCallback() {
                  @Override
                  public void onSelection(MaterialDialog dialog, View itemView, final int which,
                     CharSequence text) {
                     LogUtils.v("  " + which + "    " + text);
                     // The index refers to pointChangeTypeName, which was built in the same order
                     // as pointChangeTypeList.
                     selectedPointChangeType = pointChangeTypeList.get(which).getValue();
                     changetype.setText(text);
                  }
               })
               .show();
            break;
         case R.id.rl_gender:
            //时间范围
            final String[] items = new String[] { "今日", "近七天", "本月", "上月", "近30天" };
            MaterialDialog dialog = new MaterialDialog.Builder(this)
               .title("选择时间范围")
               .positiveText("确认")
               .negativeText("取消")
               .items(items)
               .itemsCallback(new MaterialDialog.ListCallback() {
                  @Override
                  public void onSelection(MaterialDialog dialog, View itemView, final int which,
                     CharSequence text) {
                     LogUtils.v("  " + which + "    " + text);
                     gender.setText(text);
                     String[] dater = null;
                     switch (which) {
                        case 0:
                           // Only dater[0] is used, as both start and end, so the range is that
                           // single day from 000000 to 235959.
                           dater = TimeUtil.getPastDate(0, false, true);
                           if (dater != null) {
                              setSelectedTime(dater[0], true);
                              setSelectedTime(dater[0], false);
                           }
                           break;
                        case 1:
                        case 4:
                           // Passes 6 for index 1 and 29 for index 4; dater[0] becomes the start
                           // and dater[1] becomes the end.
                           dater = TimeUtil.getPastDate(which == 1 ? 6 : 29, true, false);
                           if (dater != null) {
                              setSelectedTime(dater[0], true);
                              setSelectedTime(dater[1], false);
                           }
                           break;
                        case 2:
                        case 3:
                           // Passes 0 for index 2 and 1 for index 3; the two returned days set the
                           // start and end in the same way as the presets above.
                           dater = TimeUtil.getPastMonthDate(which == 2 ? 0 : 1, false);
                           if (dater != null) {
                              setSelectedTime(dater[0], true);
                              setSelectedTime(dater[1], false);
                           }
                           break;
                     }
                  }
               })
               .show();
            break;
         case R.id.rl_operator:
            //操作员
            MaterialDialog dialog2 = new MaterialDialog.Builder(this)
               .title("选择操作员")
               .positiveText("确认")
               .negativeText("取消")
               .items(masterName)
               .itemsCallback(new MaterialDialog.ListCallback() {
                  @Override
                  public void onSelection(MaterialDialog dialog, View itemView, final int which,
                     CharSequence text) {
                     LogUtils.v("  " + which + "    " + text);
                     // Reads the id from the operator bean at the same index as the picked name.
                     selectedMasterID = masterList.get(which).getId();
                     operator.setText(text);
                  }
               })
               .show();
            break;
         case R.id.rl_shop:
            //店铺列表
            MaterialDialog dialog3 = new MaterialDialog.Builder(this)
               .title("选择店铺")
               .positiveText("确认")
               .negativeText("取消")
               .items(shopName)
               .itemsCallback(new MaterialDialog.ListCallback() {
                  @Override
                  public void onSelection(MaterialDialog dialog, View itemView, final int which,
                     CharSequence text) {
                     LogUtils.v("  " + which + "    " + text);
                     selectedShopID = shopList.get(which).getId();
                     shop.setText(text);
                  }
               })
               .show();
            break;
         case R.id.rtv_confirm:
            doQuery();
            break;
         case R.id.start_edit:
            // Set before the picker opens so that its callback writes the start bound.
            isStartTime = true;
            //开始时间
            selectRangTime();
            break;
      }
   }

   /**
    * Accepts either both bounds or neither bound, and rejects a start later than the end. Picking
    * the same day for both passes, because yyyyMMdd000000 is below yyyyMMdd235959. Any failure
    * shows a toast and keeps the screen open.
    */
   private void doQuery(){
      //判断开始时间和结束时间的合法性
      if(TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)){
         ToastUtil.show("请选择起始时间");
         return;
      }
      if(!TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)){
         ToastUtil.show("请选择结束时间");
         return;
      }
      if(!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)){
         // Both strings have 14 digits in yyyyMMddHHmmss order, so comparing them as numbers
         // matches comparing them as times.
         if(Long.valueOf(startTime) > Long.valueOf(endTime)){
            ToastUtil.show("选择的结束时间小于起始时间");
            return;
         }
      }

      // Criteria that were never set go through as empty strings, null ids or -1.
      RecordFilterBean filterBean = new RecordFilterBean();
      filterBean.startTime = startTime;
      filterBean.endTime = endTime;
      filterBean.masterID = selectedMasterID;
      filterBean.shopID = selectedShopID;
      filterBean.customType = selectedPointChangeType;

      // Reuses the launching intent as the result data, so any extras it already carried are
      // returned together with RecordFilter.
      Intent data = getIntent();
      data.putExtra("RecordFilter", filterBean);
      this.setResult(RESULT_OK, data);
      finish();
   }

   private void selectRangTime() {
      if (timePickerView == null) {
         // The listener reads isStartTime when a date is picked, not when it is created, which
         // lets one picker serve both fields.
         timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
               // Produces the same dashed day shape that the range presets pass to
               // setSelectedTime.
               SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
               String time = format.format(date);
               setSelectedTime(time, isStartTime);
            }
         })
            .setSubmitColor(Color.parseColor("#6fe2b8"))//确定按钮文字颜色
            .setCancelColor(Color.parseColor("#6fe2b8"))//取消按钮文字颜色
            .setType(new boolean[] { true, true, true, false, false, false })
            .build();
      }
      timePickerView.show();
   }

   /**
    * Appends a time of day and strips the dashes, so yyyy-MM-dd becomes yyyyMMdd000000 for a start
    * and yyyyMMdd235959 for an end; the label keeps the dashed form.
    */
   private void setSelectedTime(String time, boolean isStart) {
      if (isStart) {
         LogUtils.d("  选择 开始 时间 ： " + time);
         startTime = time + "000000";
         startTime = startTime.replace("-", "");
         startEdit.setText(time);
      } else {
         LogUtils.d("  选择 截止时间 ： " + time);
         endTime = time + "235959";
         endTime = endTime.replace("-", "");
         endEdit.setText(time);
      }
   }

   /**
    * Posts an empty JSON body to GetMasterList; operator names come from getUserName.
    */
   public void getMasterList() {
      NetClient.postJsonAsyn("GetMasterList", new HashMap<>(),
         new NetClient.ResultCallback<BaseResult<List<MasterBean>, String, String>>() {
            @Override public void onSuccess(int resultCode, BaseResult<List<MasterBean>, String, String> result) {
               //成功
               LogUtils.d("  成功了 ");
               LogUtils.v("  个数 " + (result.getData() == null ? 0 : result.getData().size()));
               // A null or empty result leaves both operator lists as they were.
               if (result.getData() != null && result.getData().size() > 0) {
                  masterList.clear();
                  masterList.addAll(result.getData());
                  for (MasterBean param : result.getData()
                     ) {
                     masterName.add(param.getUserName());
                  }
               }
            }

            @Override public void onFailure(int resultCode, String result) {
               // On failure only the server message is shown, and the operator dialog keeps
               // whatever names it already had.
               ToastUtil.show(result);
            }
         });
   }

   /**
    * Posts an empty JSON body to GetShopList and fills the shop lists the same way as the operator
    * lists.
    */
   public void getShopList() {
      NetClient.postJsonAsyn("GetShopList", new HashMap<>(),
         new NetClient.ResultCallback<BaseResult<List<ShopBean>, String, String>>() {
            @Override public void onSuccess(int resultCode, BaseResult<List<ShopBean>, String, String> result) {
               //成功
               LogUtils.d("  成功了 ");
               LogUtils.v("  个数 " + (result.getData() == null ? 0 : result.getData().size()));
               if (result.getData() != null && result.getData().size() > 0) {
                  shopList.clear();
                  shopList.addAll(result.getData());
                  for (ShopBean param : result.getData()
                     ) {
                     shopName.add(param.getShopName());
                  }
               }
            }

            @Override public void onFailure(int resultCode, String result) {
               ToastUtil.show(result);
            }
         });
   }

   /**
    * Posts an empty JSON body to GetPointChangeType; the dialog labels come from getDescKey, and
    * getValue is used later as the filter value.
    */
   public void getPointChangeType() {
      NetClient.postJsonAsyn("GetPointChangeType", new HashMap<>(),
         new NetClient.ResultCallback<BaseResult<List<PointChangeTypeBean>, String, String>>() {
            @Override public void onSuccess(int resultCode, BaseResult<List<PointChangeTypeBean>, String, String> result) {
               //成功
               LogUtils.d("  成功了 ");
               LogUtils.v("  个数 " + (result.getData() == null ? 0 : result.getData().size()));
               if (result.getData() != null && result.getData().size() > 0) {
                  pointChangeTypeList.clear();
                  pointChangeTypeList.addAll(result.getData());
                  for (PointChangeTypeBean param : result.getData()
                     ) {
                     pointChangeTypeName.add(param.getDescKey());
                  }
               }
            }

            @Override public void onFailure(int resultCode, String result) {
               ToastUtil.show(result);
            }
         });
   }
}
