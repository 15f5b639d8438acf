/*
 * Lets the user tick usable days, either the seven weekdays or the 31 days of a month, and returns
 * them as a comma-separated string. onCreate reads the mode and any earlier selection from the
 * intent, builds the day list, ticks the earlier days and hands the list to AvailableTimeAdapter.
 * Leaving through the toolbar back button runs combinateData and sets a result only if at least
 * one day is ticked. Weekdays are encoded 0 for Sunday through 6, and month days 1 to 31, both on
 * input and output.
 */
package com.lanrobex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.data.bean.AvailableTimeBean;
import com.lanrobex.app.ui.adapter.AvailableTimeAdapter;
import com.selsalor.modulebase.callback.AdapterItemSelectCallback;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.shell.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员卡设置可用时间
 */
public class AvailableTimeActivity extends BaseActivity {

  @BindView(com.fn.sdk.R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.lv_time_list) ListView lvTimeList;

  private List<AvailableTimeBean> lists = new ArrayList<>();//时间list
  private StringBuilder selectDays = new StringBuilder();//选中的天数
  private AvailableTimeAdapter availableTimeAdapter;
  /**
   * Set by combinateData when any item is ticked, and decides whether a result is returned.
   */
  private boolean hadSelecte = false;
  private int timeType = 0;//0表示未选择,1为周日,2为月日
  private String valiDdays = "";//有效天数
  /**
   * Holds the entries of the "validdays" extra, such as "0,6". It stays null when the extra is
   * empty or absent.
   */
  private String[] hadSelected = null;//已经选中

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_available_time);
    ButterKnife.bind(this);
    timeType = getIntent().getIntExtra("timeType", 0);//0表示未选择,1为周日,2为月日
    // In mode 0 the layout is shown, but no toolbar, list or listener is set up, and the back key
    // is not swallowed.
    if (timeType == 0) return;
    valiDdays = getIntent().getStringExtra("validdays");
    if (!TextUtils.isEmpty(valiDdays)) hadSelected = valiDdays.split(",");
    View view = initToolbar(toolbar);
    TextView title = view.findViewById(com.fn.sdk.R.id.title);
    title.setText("可用时间");
    LinearLayout llBack = view.findViewById(R.id.ll_finsh_op);
    llBack.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        LogUtils.d("按了左上角返回");
        //组合数据
        combinateData();
        LogUtils.v("选择的时间: " + selectDays.toString());
        // With nothing ticked no result is set, so the caller receives the default cancelled
        // result.
        if (hadSelecte) {
          Intent intent = new Intent();
          intent.putExtra("selectDays", selectDays.toString());
          setResult(RESULT_OK, intent);
        }
        finish();
      }
    });
    if (timeType == 1) {//初始化周日数据
      for (int i = 0; i < 7; i++) {
        AvailableTimeBean availableTimeBean = new AvailableTimeBean();
        availableTimeBean.setCheck(false);
        String prefix = "周";
        switch (i) {
          case 0:
            prefix += "日";
            break;
          case 1:
            prefix += "一";
            break;
          case 2:
            prefix += "二";
            break;
          case 3:
            prefix += "三";
            break;
          case 4:
            prefix += "四";
            break;
          case 5:
            prefix += "五";
            break;
          case 6:
            prefix += "六";
            break;
        }
        availableTimeBean.setTextContent(prefix);
        lists.add(availableTimeBean);
      }
    } else if (timeType == 2) {//初始化月日数据
      // Index i-1 holds day i, so day 31 sits at index 30.
      for (int i = 1; i < 32; i++) {
        AvailableTimeBean availableTimeBean = new AvailableTimeBean();
        availableTimeBean.setCheck(false);
        availableTimeBean.setTextContent(
          "每月" + Integer.toString(i) + "号");
        lists.add(availableTimeBean);
      }
    }
    for (int i = 0; i < lists.size(); i++) {
      lists.get(i).setCheck(false);
    }
    if (this.hadSelected != null && this.hadSelected.length > 0) {
      int selectedCount = hadSelected.length;
      for (int i = 0; i < selectedCount; i++) {
        // Each entry must parse as an int and fall in range, or an exception is thrown: 0 to 6 for
        // weekdays, and 1 to 31 for month days, shifted down by one. For example, "1,15" in month
        // mode ticks indices 0 and 14.
        int selectPosi = Integer.parseInt(this.hadSelected[i]);
        if (timeType == 2) {
          lists.get(selectPosi - 1).setCheck(true);
        } else {
          lists.get(selectPosi).setCheck(true);
        }
      }
    }
    availableTimeAdapter = new AvailableTimeAdapter(AvailableTimeActivity.this, lists);
    lvTimeList.setAdapter(availableTimeAdapter);
    availableTimeAdapter.notifyDataSetChanged();
    // The callback only logs. combinateData reads each bean's isCheck instead.
    availableTimeAdapter.setItemSelectCallback(new AdapterItemSelectCallback() {
      @Override public void select(int position) {
        LogUtils.d("     " + position);
      }
    });
  }

  @Override public boolean dispatchKeyEvent(KeyEvent keyEvent) {
    // Once a time type is set, the hardware back key is swallowed, so the toolbar back is the only
    // exit that reports a selection.
    if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && timeType != 0) {
      return true;
    }
    return super.dispatchKeyEvent(keyEvent);
  }

  /**
   * Parses each earlier entry and reports whether currentData is among them. It returns false when
   * there is no earlier selection.
   */
  private boolean searchMark(int currentData) {
    if (hadSelected == null || hadSelected.length == 0) return false;
    boolean hadMark = false;
    int size = hadSelected.length;
    for (int i = 0; i < size; i++) {
      if (currentData == Integer.parseInt(hadSelected[i])) {
        hadMark = true;
        break;
      }
    }
    return hadMark;
  }

  //组装数据
  private void combinateData() {
    // Appends ticked positions in list order. Weekday mode with indices 0 and 3 ticked gives
    // "0,3", and month mode with index 4 ticked gives "5".
    int dataNumber = lists.size();
    for (int i = 0; i < dataNumber; i++) {
      if (lists.get(i).isCheck()) {
        hadSelecte = true;
        if (timeType == 1) {
          selectDays.append(Integer.toString(i) + ",");
        } else if (timeType == 2) {
          selectDays.append(Integer.toString(i + 1) + ",");
        }
      }
    }
    //处理字符串尾部
    if (hadSelecte) selectDays.deleteCharAt(selectDays.length() - 1);
  }
}
