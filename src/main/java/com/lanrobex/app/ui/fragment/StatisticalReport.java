/*
 * Fragment for a sales statistics page: a custom toolbar shows four summary figures with day, week
 * and month tabs, and a bar chart shows recent per-day consumption. onCreateView binds views,
 * builds the toolbar, then calls setPageData. setPageData picks a tab through timeSelect and
 * requests the seven-day chart data. timeSelect writes the time range into fiterParams and
 * requests the daily figures. fiterParams is the shared state that the tabs, the filter screen
 * result (request 200) and both network requests read and write. The "app.multiple" permission
 * gates both requests and masks the figures with "***".
 */
package com.lanrobex.app.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.lanrobex.app.common.base.BaseFragment;
import com.lanrobex.app.common.util.XYMarkerView;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.DailyStatementStatisticsData;
import com.lanrobex.app.net.http.response.SevenDaysConsumeStatisticsData;
import com.lanrobex.app.ui.activity.DailyStatementActivity;
import com.lanrobex.app.ui.activity.ExpensesRecordActivity;
import com.lanrobex.app.ui.activity.PointRecordActivity;
import com.lanrobex.app.ui.activity.RechargeRecordActivity;
import com.lanrobex.app.ui.activity.RecordFilterActivity;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.modulebase.utils.DateUtils;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.StatusBarUtil;
import com.selsalor.modulebase.utils.TimeUtil;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatisticalReport extends BaseFragment {

    /**
     * X-axis labels, one per bar, kept in the same order as values so that the label at position i
     * belongs to the bar at x = i.
     */
    private List<String> xlist = new ArrayList<>();
    private Unbinder unbinder = null;
    private View tooBarView;
    /**
     * Bar entries whose x value is their position in the last seven-day response; the chart's data
     * set wraps this list.
     */
    private ArrayList<BarEntry> values = new ArrayList<>();
    private TextView totalsales_num;
    private TextView transactionorder_num;
    private TextView totalrecharge_num;
    private TextView newmember_num;
    /**
     * Current filter: currentSelectTimeIndex ("0" day, "1" week, "2" month),
     * OptMinTime/OptMaxTime, ShopID and UserID. It is passed to the filter screen as a
     * Serializable extra, which works because HashMap is Serializable.
     */
    private Map<String, String> fiterParams = new HashMap<>();
    private TextView tv_currenttime;
    private TextView day_btn;
    private TextView week_btn;
    private TextView month_btn;
    private ImageView time_img;


    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.selsalor.shell.R.id.barchant)
    BarChart barChart;
    @BindView(com.selsalor.shell.R.id.ll_barchant_mark)
    LinearLayout llBarchantMark;


    /**
     * Sets the chart's empty-state text so a chart with no data shows the message until the
     * seven-day request fills it.
     */
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        LogUtils.v("  第一次可见 ");
        setChartNoData();
    }

    /**
     * ShopID and UserID are reset to empty every time the page is (re)loaded, so a shop or user
     * chosen on the filter screen only lasts until the next reload.
     */
    private void setPageData() {
        fiterParams.put("ShopID", "");
        fiterParams.put("UserID", "");
        // The stored index is 0-based but timeSelect takes 1-based tabs, hence the +1; for
        // example, a stored "1" (week) becomes timeSelect(2). With no stored index, or one above
        // 2, the day tab is used.
        if (TextUtils.isEmpty(fiterParams.get("currentSelectTimeIndex"))) {
            timeSelect(1);
        } else {
            int currentSelectTimeIndex = Integer.parseInt(fiterParams.get("currentSelectTimeIndex"));
            if (currentSelectTimeIndex <= 2) {
                timeSelect(currentSelectTimeIndex + 1);
            } else {
                timeSelect(1);
            }

        }
        getSevenDaySalesReport();
    }

    /**
     * Reloads both requests each time the fragment becomes visible, so the figures are refreshed
     * whenever the user comes back to this page.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        LogUtils.i(" 界面对用户是否可见 isVisible： " + isVisible);
        if (isVisible) {
            setPageData();
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtils.v("  报表的 布局  ");
        View mRoot = inflater.inflate(com.selsalor.shell.R.layout.fragment_statisiticalreport, container, false);
        // ButterKnife must bind before initToolbar, which uses toolbar, barChart and
        // llBarchantMark. initToolbar must in turn run before setPageData, because timeSelect uses
        // the tab buttons and tv_currenttime that are only assigned there.
        unbinder = ButterKnife.bind(this, mRoot);
        initToolbar();
        setPageData();
        return mRoot;
    }


    /**
     * Replaces the action bar content with a custom layout and looks up the summary figures, the
     * tabs and the filter icon in it by hand, since they are not ButterKnife-bound. Each tab
     * re-runs timeSelect, which also triggers a new daily-figures request.
     */
    private void initToolbar() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            //是否显示
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowCustomEnabled(true);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(false);

            tooBarView = getLayoutInflater().inflate(R.layout.statistical_toolbar, null);
            Toolbar.LayoutParams lp = new Toolbar.LayoutParams(
                    Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.MATCH_PARENT);
            //存放自定义布局
            ((AppCompatActivity) getActivity()).getSupportActionBar().setCustomView(tooBarView, lp);
            totalsales_num = (TextView) tooBarView.findViewById(R.id.totalsales_num);
            transactionorder_num = (TextView) tooBarView.findViewById(R.id.transactionorder_num);
            totalrecharge_num = (TextView) tooBarView.findViewById(R.id.totalrecharge_num);
            newmember_num = (TextView) tooBarView.findViewById(R.id.newmember_num);
            time_img = (ImageView) tooBarView.findViewById(com.fn.sdk.R.id.time);
            tv_currenttime = (TextView) tooBarView.findViewById(R.id.tv_currenttime);
            day_btn = (TextView) tooBarView.findViewById(R.id.day_btn);
            week_btn = (TextView) tooBarView.findViewById(R.id.week_btn);
            month_btn = (TextView) tooBarView.findViewById(R.id.month_btn);

            day_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timeSelect(1);

                }
            });
            week_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    timeSelect(2);
                }
            });
            month_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    timeSelect(3);
                }
            });

            time_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the filter screen with request code 200, which onActivityResult
                    // matches to read the chosen filter back.
                    Intent intent = new Intent(getActivity(), RecordFilterActivity.class);
                    intent.putExtra("title", "统计报表筛选");
                    intent.putExtra("params", (Serializable) fiterParams);
                    intent.putExtra("isStatisticalReport", true);//将字段传给下一个页面
                    startActivityForResult(intent, 200);
                }
            });
        }
        StatusBarUtil.setGradientColor(getActivity(), toolbar);
        // Without "app.multiple" the figures are masked and the chart area is hidden. Both request
        // methods also check this key, so nothing is fetched to overwrite the mask.
        if (!ActivityShareData.getmInstance().getMapPermission().containsKey("app.multiple")) {
            totalsales_num.setText("***");
            transactionorder_num.setText("***");
            totalrecharge_num.setText("***");
            newmember_num.setText("***");
            barChart.setVisibility(View.GONE);
            llBarchantMark.setVisibility(View.GONE);
        }
    }

    //tab  来筛选时间 设置开始和结束时间
    private void timeSelect(int index) {
        day_btn.setSelected(false);
        week_btn.setSelected(false);
        month_btn.setSelected(false);
        String[] dates = null;
        switch (index) {
            case 1:
                day_btn.setSelected(true);
                // dates[0] is used as the range start and dates[1] as the range end.
                dates= TimeUtil.getPastDate(0, true, false);
                fiterParams.put("currentSelectTimeIndex", "0");
                break;
            case 2:
                week_btn.setSelected(true);
                dates=TimeUtil.getPastDate(6, true, false);
                fiterParams.put("currentSelectTimeIndex", "1");
                break;
            case 3:
                month_btn.setSelected(true);
                dates=TimeUtil.getPastMonthDate(0, false);
                fiterParams.put("currentSelectTimeIndex", "2");
                break;
        }
        if(dates!=null){
            String minTime = dates[0];
            String maxTime = dates[1];
            // substring(5) drops the leading "yyyy-" and the dashes become dots, so "yyyy-MM-dd"
            // start and end dates are shown as "〈  MM.dd-MM.dd  〉".
            tv_currenttime.setText("〈  " + minTime.substring(5).replace("-", ".") + "-" + maxTime.substring(5).replace("-", ".") + "  〉");
            // Stored without dashes (for example "yyyyMMdd"). getDailyStatisticsReport passes
            // these values through DateUtils.getYQDate before sending them.
            minTime = dates[0].replace("-", "");
            maxTime = dates[1].replace("-", "");
            fiterParams.put("OptMinTime", minTime);
            fiterParams.put("OptMaxTime", maxTime);
            getDailyStatisticsReport();
        }

    }


    /**
     * Rebuilds the whole chart configuration and data set from xlist and values. setCharData calls
     * it after each successful seven-day response; the null check covers a response that arrives
     * after onDestroyView has unbound barChart.
     */
    private void iniview() {
        if (barChart == null) {
            return;
        }
        //柱状图显示标值
        ValueFormatter xAxis = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return super.getFormattedValue(value, axis);
            }
        };

        //X轴
        XAxis xVals = barChart.getXAxis();
        xVals.setTextColor(Color.parseColor("#333333"));
        xVals.setTextSize(11f);
        xVals.setAxisMinimum(0f);
        // Maps each integer x back to xlist, so the bar at x = 2 is labelled with xlist.get(2).
        xVals.setValueFormatter(new IndexAxisValueFormatter(xlist));
        xVals.setDrawAxisLine(false);
        xVals.setDrawGridLines(false);
        xVals.setDrawLabels(true);
        xVals.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps labels on integer positions only, so IndexAxisValueFormatter never
        // gets a fractional index between bars.
        xVals.setGranularity(1f); //最小间隔
        xVals.setAxisMinimum(-0.5f);
        // With bars at x = 0..n-1, a range of -0.5 to n-0.5 gives every bar a full unit slot
        // centred on its label; for example, seven entries give -0.5 to 6.5.
        xVals.setAxisMaximum((float) (values.size() - 0.5));
        YAxis leftYAxis = barChart.getAxisLeft();
        barChart.getLegend().setEnabled(false);
        leftYAxis.setTextColor(Color.parseColor("#C1C6D6"));
        leftYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftYAxis.setDrawGridLines(true);
        //设置 表格中虚线条
        leftYAxis.enableGridDashedLine(10f, 10f, 0f);
        leftYAxis.setDrawGridLinesBehindData(true);
        leftYAxis.setAxisLineColor(Color.TRANSPARENT);
        barChart.getAxisRight().setEnabled(false);

        // 显示自定义标记
        XYMarkerView mv = new XYMarkerView(getActivity(), xAxis);
        mv.setChartView(barChart); // For bounds control
        barChart.setMarker(mv); // Set the marker to the chart
        //设置不可缩放
        barChart.setScaleEnabled(false);
        // 不显示右下方描述
        Description description = new Description();
        description.setEnabled(false);
        barChart.setDescription(description);

        BarDataSet set1 = new BarDataSet(values, "");
        // 设置是否显示数据
        set1.setDrawValues(false);
        set1.setGradientColor(Color.parseColor("#3AD7D0"), Color.parseColor("#4AE1B7"));
        BarData data = new BarData(set1);
        // A width of 0.5 fills half of each one-unit slot, leaving equal gaps between bars.
        data.setBarWidth(0.5f);//设置自定义的柱宽
        barChart.setData(data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent content) {
        super.onActivityResult(requestCode, resultCode, content);
        // -1 is Activity.RESULT_OK; cancelled results leave the current filter untouched.
        if (-1 == resultCode) {
            switch (requestCode) {
                case 200:
                    if (content != null) {
                        Map<String, String> filterList = (Map<String, String>) content.getSerializableExtra("params");
                        // The filter screen's result replaces the whole filter. The time bounds
                        // are copied only when non-empty, so a result without them sends no
                        // StartTime/EndTime.
                        fiterParams.clear();
                        fiterParams.put("currentSelectTimeIndex", filterList.get("currentSelectTimeIndex"));
                        if (!TextUtils.isEmpty(filterList.get("OptMinTime"))) {
                            fiterParams.put("OptMinTime", filterList.get("OptMinTime"));
                        }
                        if (!TextUtils.isEmpty(filterList.get("OptMaxTime"))) {
                            fiterParams.put("OptMaxTime", filterList.get("OptMaxTime"));
                        }
                        fiterParams.put("ShopID", filterList.get("ShopID"));
                        fiterParams.put("UserID", filterList.get("UserID"));
                        // Re-highlights the tab that the filter screen reports. An index outside
                        // 0–2 leaves no tab selected.
                        int currentSelectTimeIndex = Integer.parseInt(filterList.get("currentSelectTimeIndex"));
                        day_btn.setSelected(false);
                        week_btn.setSelected(false);
                        month_btn.setSelected(false);
                        if (currentSelectTimeIndex == 0) {
                            day_btn.setSelected(true);
                        } else if (currentSelectTimeIndex == 1) {
                            week_btn.setSelected(true);
                        } else if (currentSelectTimeIndex == 2) {
                            month_btn.setSelected(true);
                        }
                        String minTime = DateUtils.getYQDate(fiterParams.get("OptMinTime"));
                        String maxTime = DateUtils.getYQDate(fiterParams.get("OptMaxTime"));
                        // The range label is only updated when both bounds convert to non-empty
                        // strings; otherwise the previous label stays.
                        if (!TextUtils.isEmpty(minTime)&&!TextUtils.isEmpty(maxTime)) {
                            tv_currenttime.setText("〈  " + minTime.substring(5).replace("-", ".") + "-"
                                    + maxTime.substring(5).replace("-", ".") + "  〉");
                        }
                        // Unlike setPageData, this path keeps the returned ShopID/UserID, so both
                        // reloads use the filtered shop.
                        getDailyStatisticsReport();
                        getSevenDaySalesReport();

                    }
                    break;
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the ButterKnife-bound fields, including barChart. The delayed no-data
        // runnable and iniview both check for null because callbacks can still arrive after this
        // point.
        unbinder.unbind();
        unbinder = null;

    }

    /**
     * Each entry opens its record screen only when the user's permission map contains the matching
     * key; otherwise it shows a no-permission toast.
     */
    @OnClick({R.id.consumption_lay, R.id.pointrecord, R.id.statement, R.id.rechargerecord})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.consumption_lay://消费记录
                if (ActivityShareData.getmInstance().getMapPermission().containsKey("app.statistical.consume")) {
                    startActivity(ExpensesRecordActivity.class);
                } else {
                    ToastUtil.show("没有该功能权限");
                }
                break;
            case R.id.pointrecord://积分记录
                if (ActivityShareData.getmInstance().getMapPermission().containsKey("app.statistical.point")) {
                    startActivity(PointRecordActivity.class);
                } else {
                    ToastUtil.show("没有该功能权限");
                }
                break;

            case R.id.statement://日结明细
                if (ActivityShareData.getmInstance().getMapPermission().containsKey("app.statistical.statement")) {
                    startActivity(DailyStatementActivity.class);
                } else {
                    ToastUtil.show("没有该功能权限");
                }
                break;

            case R.id.rechargerecord://充值记录
                if (ActivityShareData.getmInstance().getMapPermission().containsKey("app.statistical.topup")) {
                    startActivity(RechargeRecordActivity.class);
                } else {
                    ToastUtil.show("没有该功能权限");
                }
                break;
        }
    }


    /**
     * 获取日结统计
     */
    private void getDailyStatisticsReport() {
        // Shows the loading indicator and posts the current filter. Both callbacks hide the
        // indicator, so it is cleared whether the request succeeds or fails.
        if (ActivityShareData.getmInstance().getMapPermission().containsKey("app.multiple")) {
            showLoading();
            Map<String, String> params = new HashMap<>();
            // StartTime and EndTime are sent only when both bounds are present; otherwise only the
            // shop and user keys are sent.
            if (!TextUtils.isEmpty(fiterParams.get("OptMinTime")) && !TextUtils.isEmpty(fiterParams.get("OptMaxTime"))) {
                String minTime = DateUtils.getYQDate(fiterParams.get("OptMinTime"));
                String maxTime = DateUtils.getYQDate(fiterParams.get("OptMaxTime"));
                params.put("StartTime", minTime);
                params.put("EndTime", maxTime);
            }
            params.put("ShopID", fiterParams.get("ShopID"));
            params.put("UserID", fiterParams.get("UserID"));
            NetClient.postJsonAsyn("GetAppReportIndexDailyStatementStatisticsData", params, new NetClient.ResultCallback<BaseResult<DailyStatementStatisticsData, String, String>>() {
                @Override
                public void onSuccess(int requestId, BaseResult<DailyStatementStatisticsData, String, String> result) {
                    LogUtils.d("  成功了 ");
                    hideLoading();
                    if (result != null && result.getData() != null) {
                        DailyStatementStatisticsData dailyStatementStatisticsData = result.getData();
                        // The four toolbar figures are refreshed only when the response carries
                        // data. Only the sales total also goes through deletePoopZero; the
                        // recharge total is shown as formatFloatNumber returns it.
                        totalsales_num.setText(CommonUtils.deletePoopZero(CommonUtils.formatFloatNumber(dailyStatementStatisticsData.getConsumeTotalAmount())));//消费金额
                        transactionorder_num.setText(String.format("%d", dailyStatementStatisticsData.getConsumeCount()));//消费单数
                        totalrecharge_num.setText(CommonUtils.formatFloatNumber(dailyStatementStatisticsData.getTopUpTotalAmount()));//充值金额
                        newmember_num.setText(String.format("%d", dailyStatementStatisticsData.getOpenCardNum()));//开卡数量
                    }
                }

                @Override
                public void onFailure(int code, String errorMsg) {
                    hideLoading();
                    ToastUtil.show(errorMsg);
                }
            });
        }
    }


    /**
     * 获取 近期七天的销售额统计
     */

    private void getSevenDaySalesReport() {
        // Sends only ShopID, so the chart follows the shop filter but ignores the selected time
        // range. A null response or a failure shows the empty-state text.
        if (ActivityShareData.getmInstance().getMapPermission().containsKey("app.multiple")) {
            Map<String, String> params = new HashMap<>();
            params.put("ShopID", fiterParams.get("ShopID"));
            NetClient.postJsonAsyn("GetAppNearSevenDaysConsumeStatementStatisticsData", params, new NetClient.ResultCallback<BaseResult<List<SevenDaysConsumeStatisticsData>, String, String>>() {
                @Override
                public void onSuccess(int requestId, BaseResult<List<SevenDaysConsumeStatisticsData>, String, String> resultList) {
                    if (resultList != null && resultList.getData() != null) {
                        setCharData(resultList.getData());
                    } else {
                        setChartNoData();
                    }
                }

                @Override
                public void onFailure(int code, String errorMsg) {
                    setChartNoData();
                }
            });
        }


    }

    private void setChartNoData() {
        // The update is posted 100 ms later on a Handler for the current thread's looper. barChart
        // is checked again inside because the view may have been unbound by then. Setting the
        // no-data text only affects what the chart shows while it has no data set.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (barChart == null) {
                    return;
                }
                barChart.setNoDataText("您当前暂无数据.");
                barChart.setNoDataTextColor(Color.BLACK);
                barChart.invalidate();
            }
        }, 100);

    }

    /**
     * Refills xlist and values in place from the response, keeping its order, with x = 0, 1, 2…;
     * for example, seven days give bars at x = 0..6. iniview then builds a new data set, and
     * notifyDataSetChanged plus invalidate redraw the chart.
     */
    private void setCharData(List<SevenDaysConsumeStatisticsData> resultList) {
        xlist.clear();
        values.clear();
        int index = 0;
        for (SevenDaysConsumeStatisticsData reportData : resultList) {
            xlist.add(reportData.getDay());
            values.add(new BarEntry(index, reportData.getConsumeTotalAmount()));
            index++;
        }
        LogUtils.d(" 刷新数据 ");
        iniview();
        if (barChart != null) {
            barChart.notifyDataSetChanged();
            barChart.invalidate();
        }
    }
}
