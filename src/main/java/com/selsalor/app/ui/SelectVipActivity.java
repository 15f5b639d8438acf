/*
 * Lets the user pick members to receive an SMS. It takes the phone numbers and card IDs already
 * chosen as two string lists, shows a paged member list that can be searched and filtered, and
 * returns the edited lists as the result. Copies of the incoming lists are kept in rePhone and
 * reCardId, so the confirm button returns the edited selection while the back button and back key
 * return the original one. Every load goes through inidata, which builds an encrypted request; its
 * callback either replaces or appends to Vip, depending on IsOnLoadMore. Search text, scanned
 * codes and the filter screen all end in inidata.
 */
package com.selsalor.app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fn.sdk.R;
import com.selsalor.app.adapter.SelectVipAdapter;
import com.selsalor.app.bean.MemberMessage;
import com.selsalor.app.bean.SelectVipBean;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.impl.MemListResult;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.app.permission.PermissionChecker;
import com.selsalor.app.widget.SmoothCheckBox;
import com.selsalor.modulebase.utils.LogUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectVipActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(com.selsalor.shell.R.id.recy)
    RecyclerView recyclerView;
    @BindView(com.selsalor.shell.R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(com.selsalor.shell.R.id.baocun)
    LinearLayout bc_btn;
    @BindView(com.selsalor.shell.R.id.edit)
    EditText edit;
    @BindView(com.selsalor.shell.R.id.sousou_lay)
    LinearLayout sousuo_lay;
    @BindView(com.selsalor.shell.R.id.boxall)
    SmoothCheckBox boxall;
    @BindView(com.selsalor.shell.R.id.saomiao)
    ImageView saomiao;
    @BindView(R.id.add)
    ImageView add;
    @BindView(com.selsalor.shell.R.id.del_img)
    ImageView del_img;
    @BindView(com.selsalor.shell.R.id.tv_back)
    TextView tvBack;
    /**
     * Created in iniview with the same Vip, getMobile and getCardId list objects that this
     * activity later changes, followed by notifyDataSetChanged calls.
     */
    private SelectVipAdapter adapterMain;
    /**
     * When true, a successful response is appended to Vip; when false, Vip is cleared first.
     * Pull-to-refresh and first-page loads set it false, and load-more sets it true.
     */
    private boolean IsOnLoadMore = true;
    /**
     * Set only by pull-to-refresh and cleared in both request callbacks; while it is true the
     * list's touch listener swallows every touch.
     */
    private boolean mIsRefreshing = false;
    /**
     * Rows shown by the adapter. Each row is built from one MemberMessage in a successful
     * response.
     */
    private List<SelectVipBean> Vip = new ArrayList<>();
    /**
     * The live selection of phone numbers, taken from the launching intent. Item taps and the
     * select-all box edit it in place, and the confirm button returns it.
     */
    private ArrayList<String>  getMobile;
    /**
     * Card IDs kept alongside getMobile. Each add or remove on one list is done on the other in
     * the same step.
     */
    private ArrayList<String>  getCardId;
    /**
     * Copy of the incoming phone numbers, taken before any edit. It is returned on back so that
     * leaving this way drops the changes.
     */
    ArrayList<String> rePhone = new ArrayList<>();
    ArrayList<String> reCardId = new ArrayList<>();
    ArrayList<MemberMessage> memList;
    int PageIndex = 1;
    /**
     * Number of the next page that load-more asks for. A first-page load resets it to 2, and a
     * failed load-more steps it back.
     */
    int page=2;
    /**
     * The nine filter values of the last first-page or refresh query, in the parameter order of
     * inidata, so load-more can repeat them.
     */
    private String[] lastFilter = {"", "", "", "", "", "", "", "", ""};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.selsalor.shell.R.layout.activity_selectvip);
        ButterKnife.bind(this);
        iniview();
    }

    /**
     * Reads the selection from the intent, wires every view listener and starts the first load. It
     * finishes the activity at once if either list is missing, because all later handlers use both
     * lists.
     */
    void iniview() {
/**
 * 初始化  接收已经选择的手机号码
 *  * 多个数据使用ArrayList传过来
 */
        getMobile=getIntent().getStringArrayListExtra("smsMobile");//手机
        getCardId=getIntent().getStringArrayListExtra("smsCardId");//会员卡ID
        if (getMobile==null||getCardId==null){
            LogUtils.e("错误，从发送短信传过来的已选择的数据为null");
            finish();
            return;
        }else{
            // Copies the lists here, before any listener can change getMobile or getCardId, so
            // rePhone and reCardId keep the state the caller sent.
            rePhone.addAll(getMobile);
            reCardId.addAll(getCardId);
        }
        tvTitle.setText("选择会员");
        add.setVisibility(View.VISIBLE);
        // The add icon opens the filter screen with request code 100; its answer is handled in
        // onActivityResult.
        add.setImageResource(com.selsalor.shell.R.mipmap.vip_shuaixuan);
        add.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent memList=new Intent(SelectVipActivity.this,VipSelectActivity.class);
                startActivityForResult(memList,100);
            }
        });
        // Load-more stays usable even when fewer rows than fill the screen have arrived, but it
        // only starts on a pull because auto load-more is off.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);//Enable 上啦加载
        refreshLayout.setEnableAutoLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapterMain = new SelectVipAdapter(this, Vip,getMobile,getCardId);
        recyclerView.setAdapter(adapterMain);

        showProgress();//进度条
        // The first load uses no filters. The refresh layout is neither in header nor footer state
        // here, so inidata takes its else branch and asks for page 1.
        inidata("", "", "", "", "", "", "", "", "");

/**
 * 把已选的会员根据启到对应adapter上  更新状态
 *  * 多个数据使用ArrayList传过来
 */
        if (getMobile!=null && getMobile.size()!=0){

            // Ticks the select-all box only when exactly 20 numbers came in, which equals the page
            // size of 20 used in inidata. For 5 numbers the box starts unticked.
            if (getMobile.size()==20){
                boxall.setChecked(true,true);
            }else{
                boxall.setChecked(false,true);
            }
            adapterMain.notifyDataSetChanged();

        }

        // A row tap toggles that member. issend is the row's current state: false means not yet
        // chosen, so the box is ticked and the IDs are added; true means chosen, so they are
        // removed.
        adapterMain.setOnItemClickListener(new SelectVipAdapter.OnItemClickListener() {//item选择
            @Override
            public void onClick(final int position, String passGuid, String cardID, boolean issend) {
                if (Vip.size()!=0){
                    SmoothCheckBox box= (SmoothCheckBox) recyclerView.getLayoutManager().findViewByPosition(position).findViewById(com.selsalor.shell.R.id.box);
                    // Only members whose mobile field is exactly 11 characters long can be
                    // toggled. Any other length leaves the selection unchanged and shows a
                    // message.
                    if (Vip.get(position).getMobile().length()==11){//判断是否为正确手机号

                        if (!issend){
                            box.setChecked(true,true);
                            getMobile.add(passGuid);//添加
                            getCardId.add(cardID);//添加

                        }else{
                            box.setChecked(false,true);
                            // List.remove(Object) drops only the first equal entry, so a value
                            // added twice would keep one copy.
                            getMobile.remove(passGuid);//删除
                            getCardId.remove(cardID);//删除
                        }
                    }else{
                        showMsg("请选择正确会员手机号");
                    }

                }
            }
        });

        // Tapping the row's check box follows the same rules as tapping the row itself.
        adapterMain.setmOnBoxItemClickListener(new SelectVipAdapter.OnBoxClickListener() {
            @Override
            public void onBoxClick(final int position, String passGuid, String cardID, boolean issend) {
                if (Vip.size()!=0){

                    SmoothCheckBox box= (SmoothCheckBox) recyclerView.getLayoutManager().findViewByPosition(position).findViewById(com.selsalor.shell.R.id.box);
                    if (Vip.get(position).getMobile().length()==11){//判断是否为正确手机号
                        if (!issend){
                            box.setChecked(true,true);
                            getMobile.add(passGuid);//添加
                            getCardId.add(cardID);//添加
                        }else{
                            box.setChecked(false,true);
                            getMobile.remove(passGuid);//删除
                            getCardId.remove(cardID);//删除
                        }


                    }else{
                        showMsg("请选择正确会员手机号");
                    }
                }

            }
        });

        //扫描页面
        saomiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scanner opens only once the camera permission is granted. Its result comes
                // back under request code 250 and is run as a search.
                PermissionChecker.checkPermission(1, SelectVipActivity.this, SelectVipActivity.this,
                        new PermissionChecker.PermissionCheckerCallback() {
                            @Override
                            public void setPermission(Activity activity, Context context, boolean isSuccess) {
                                if (isSuccess) {
                                    startActivityForResult(new Intent(SelectVipActivity.this, NewMipCaptureActivity.class), 250);
                                } else {
                                    showMsg("未提供授权");
                                }
                            }
                        }, "android.permission.CAMERA");
            }
        });

        //确定按钮
        bc_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the edited selection. Both lists are non-null from iniview until
                // onDestroy, so the else branch is reached only after they are cleared.
                if (getMobile != null && getCardId != null){
                    Intent intent=new Intent();
                    intent.putStringArrayListExtra("smsMobile",getMobile);
                    intent.putStringArrayListExtra("smsCardId",getCardId);
                    setResult(RESULT_OK,intent);
                    finish();
                }else{
                    showMsg("请选择发送对象");
                }
            }
        });

        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                IsOnLoadMore = false;
                mIsRefreshing = true;
                // Pull-to-refresh reloads page 1 without filters and without clearing the search
                // text. inidata sees the header state, so it also resets lastFilter to empty
                // values.
                inidata("", "", "", "", "", "", "", "", "");
            }
        });

        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                IsOnLoadMore = true;
                // Load-more repeats the last stored filter. Because the layout is in footer state,
                // inidata keeps lastFilter and sends the current page number.
                inidata(lastFilter[0], lastFilter[1], lastFilter[2], lastFilter[3], lastFilter[4],
                        lastFilter[5], lastFilter[6], lastFilter[7], lastFilter[8]);
            }
        });

//加载动画加载时不容许滑动事件
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, which stops scrolling and taps on rows while
                // a pull-to-refresh is still loading.
                if (mIsRefreshing) return true;
                return false;
            }
        });

//搜索按钮
        sousuo_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {            //搜索
                if (!TextUtils.isEmpty(edit.getText().toString().trim())) {
                    // Clears the rows before the request, so a search that finds nothing shows an
                    // empty list instead of the old rows. The search text itself reaches the
                    // server as CardID inside inidata.
                    Vip.clear();
                    inidata("", "", "", "", "", "", "", "", "");
                } else {
                    showMsg("请输入内容");
                }
            }
        });

        //全选
        boxall.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                // Ticking the box replaces the selection with every loaded row, not only the
                // visible ones. For 40 rows after one load-more, 40 numbers and 40 card IDs are
                // selected; unticking clears both lists.
                if (isChecked) {
                    getMobile.clear();
                    getCardId.clear();
                    for (int i = 0; i < Vip.size(); i++) {
                            getMobile.add(Vip.get(i).getMobile());
                            getCardId.add(Vip.get(i).getCardID());
                    }
                    adapterMain.notifyDataSetChanged();
                    LogUtils.v("当前全部手机号：  "+String.valueOf(getMobile));
                    LogUtils.v("当前全部cardid：  "+String.valueOf(getCardId));
                } else {
                    getMobile.clear();
                    getCardId.clear();
                    adapterMain.notifyDataSetChanged();
                    LogUtils.d("getMobile  getCardId  getPostion  全部清除");
                }
            }
        });

//文字变化后，显示与消失叉号
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear-text icon only while the field holds text.
                if (s.length() == 0) {
                    del_img.setVisibility(View.GONE);
                } else {
                    del_img.setVisibility(View.VISIBLE);
                }
            }
        });

//删除全部内容
        del_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit.setText("");
            }
        });

//回车键搜索
        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The comparison is made with the constant value 4. When the field is blank only a
                // message is shown, and returning false leaves the editor's default handling in
                // place.
                if (actionId == KeyEvent.KEYCODE_BACK) {
                    if (!TextUtils.isEmpty(edit.getText().toString().trim())) {
                        sousuo_lay.performClick();
                    } else {
                        showMsg("请输入搜索内容");
                    }
                }
                return false;
            }
        });

        //返回按钮
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the untouched copies made in iniview, so changes made on this screen are
                // dropped.
                if (rePhone != null && reCardId != null){
                    Intent intent=new Intent();
                    intent.putStringArrayListExtra("smsMobile",rePhone);
                    intent.putStringArrayListExtra("smsCardId",reCardId);
                    setResult(RESULT_OK,intent);
                    finish();
                }else{
                    LogUtils.e("错误：从发送短信传输过来的数据为空  \n  rePhone  rePosition  reCardId");
                }
            }
        });

    }


    /**
     * Builds the member-list request from the nine filters, the search field and the refresh
     * layout's state, then posts it. Every value except CompCode is DES-encrypted first. The
     * callback fills Vip and closes whatever refresh or load-more is running. A filter that is
     * null or empty is left out of the request.
     */
    void inidata(String levelName,//卡等级名称
                 String shopId,//入会门店ID
                 String state,//状态 是否启用
                 String createTimeBegin,//开卡开始时间
                 String createTimeEnd,//开卡结束时间
                 String passDateBegin,//有效期开始
                 String passDateEnd,//有效期
                 String level,//入会级别
                 String birthdayMonth) {

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        params.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));//用户名
        // Stores the filters for every call except load-more, so that later pages reuse the query
        // of the first page.
        if (!refreshLayout.getState().isFooter) lastFilter = new String[]{levelName, shopId, state, createTimeBegin,
                createTimeEnd, passDateBegin, passDateEnd, level, birthdayMonth};
        // Pull-to-refresh asks for page 1 and sets page to 2 for the next load-more.
        if (refreshLayout.getState().isHeader) {                   //刷新 页码从1开始
            page=2;
            params.put("PageIndex", DESEncryption.encrypt("1"));
            params.put("PageSize", DESEncryption.encrypt("20"));
        }else if(refreshLayout.getState().isFooter){               //加载更多 页码递增
            // The post-increment sends the current value and then advances it. The first load-more
            // sends 2 and leaves page at 3.
            params.put("PageIndex", DESEncryption.encrypt(String.valueOf(page++)));
            params.put("PageSize", DESEncryption.encrypt("20"));
        } else {
            // Every other call, such as the first load, a search or a filter, asks for page 1. It
            // also clears IsOnLoadMore, so the results replace the list.
            page=2;
            IsOnLoadMore = false;
            params.put("PageIndex", DESEncryption.encrypt("1"));
            params.put("PageSize", DESEncryption.encrypt("20"));
        }

        // The trimmed search text is sent as CardID whenever it is not blank, even on refresh and
        // load-more.
        if (!TextUtils.isEmpty(edit.getText().toString().trim())) {
            params.put("CardID", DESEncryption.encrypt(edit.getText().toString().trim()));
        }

        if (!TextUtils.isEmpty(levelName)) {                            //等级名称
            params.put("LevelName", DESEncryption.encrypt(levelName));
        }

        if (!TextUtils.isEmpty(shopId)) {                            //门店Id
            params.put("ShopID", DESEncryption.encrypt(shopId));
        }

        if (!TextUtils.isEmpty(state)) {                            //会员卡状态
            params.put("State", DESEncryption.encrypt(state));
        }

        if (!TextUtils.isEmpty(level)) {                            //入会等级
            params.put("Level", DESEncryption.encrypt(level));
        }

        if (!TextUtils.isEmpty(createTimeBegin)) {                       //开卡日期
            params.put("CreateTime_BTime", DESEncryption.encrypt(createTimeBegin));
        }

        if (!TextUtils.isEmpty(createTimeEnd)) {                            //开卡日期
            params.put("CreateTime_ETime", DESEncryption.encrypt(createTimeEnd));
        }

        if (!TextUtils.isEmpty(passDateBegin)) {                       //有效期
            params.put("PassDate_BTime", DESEncryption.encrypt(passDateBegin));
        }

        if (!TextUtils.isEmpty(passDateEnd)) {                            //有效期
            params.put("PassDate_ETime", DESEncryption.encrypt(passDateEnd));
        }

        if (!TextUtils.isEmpty(birthdayMonth)) {                            //生日月份
            params.put("BirthdayMonth", DESEncryption.encrypt(birthdayMonth));
        }

        // Fixed flags and the operation name are sent with every request, together with the paging
        // and filter fields above.
        params.put("isConsume", DESEncryption.encrypt("0"));
        params.put("isMobile", DESEncryption.encrypt("1"));
        params.put("do", DESEncryption.encrypt(HttpUrlConstant.GetMemberList));//接口名称请求key

        new SmartClient(this).post(HttpUrlConstant.Interface(), params, new SmartCallback<MemListResult>() {
            @Override
            public void onSuccess(int statusCode, MemListResult response) {

                // An empty page leaves Vip as it was and marks that no more data exists.
                if (response != null && response.getData().size() > 0) {
                    // Vip is cleared only when the new response has rows, so a failed search or an
                    // empty result keeps the old rows on screen.
                    if (!IsOnLoadMore) Vip.clear();
                    for (int i = 0; i < response.getData().size(); i++) {
                        MemberMessage m = response.getData().get(i);
                        SelectVipBean bean = new SelectVipBean();

                    bean.setCardName(m.getCardName());
                    bean.setMobile(m.getMobile());
                    bean.setPhoto(m.getPhoto());
                    bean.setLevelName(m.getLevelName());
                    bean.setCardID(m.getCardID());

                        Vip.add(bean);
                        // The adapter is given the list and refreshed once for each row added, so
                        // a page of 20 rows triggers 20 refreshes.
                        adapterMain.setList(Vip);//设置数据
                        adapterMain.notifyDataSetChanged();
                    }
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    showMsg("暂无记录");
                }

                // Closes the running header or footer animation, then resets the progress dialog
                // and the touch lock.
                if (refreshLayout.getState().isHeader) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.getState().isFooter) {
                    refreshLayout.finishLoadMore();
                }
                dismissProgress();
                mIsRefreshing = false;
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                if (refreshLayout.getState().isHeader) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.getState().isFooter) {
                    // A failed load-more steps page back, so the next pull asks for the same page
                    // again. For example, after sending page 3 the counter goes from 4 back to 3.
                    page--;
                    refreshLayout.finishLoadMore();
                }
                dismissProgress();
                mIsRefreshing = false;
                showMsg(msg);
            }
        }, MemListResult.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are handled only on RESULT_OK. Request 1001 reloads the first page without
        // filters, and request 250 puts the scanned text into the search field and runs the
        // search.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                inidata("", "", "", "", "", "", "", "", "");
            }else if (requestCode==250){
                String str=data.getStringExtra("result");
                edit.setText(str);
                // Moves the cursor to the end of the scanned text before the search starts.
                edit.setSelection(str.length());
                sousuo_lay.performClick();
            }else if (requestCode==100){//筛选
                String grade = data.getStringExtra("grade");//卡等级规则
                String shopId = data.getStringExtra("issend");
                String dackpackage = data.getStringExtra("shop");
                String vipgrades = data.getStringExtra("level");//入会等级
                String statue = data.getStringExtra("status");//有效状态
                String opencard_star = data.getStringExtra("opencard_star");//开卡日期开始
                String opencard_end = data.getStringExtra("opencard_end");//开卡日期结束
                String maturity_star = data.getStringExtra("maturity_star");//有效期开始
                String maturity_end = data.getStringExtra("maturity_end");//有效期结束
                String vipbirthday = data.getStringExtra("vipbirthday");//生日月
                // The "issend" extra only decides whether to load; the shop ID sent to the server
                // comes from the "shop" extra. Arguments are passed in inidata's order: grade as
                // level name, shop, status, the two card-opening dates, the two validity dates,
                // join level and birthday month.
                if (shopId != null) {
                    showProgress();
                    inidata(grade, dackpackage, statue, opencard_star, opencard_end,
                            maturity_star, maturity_end, vipgrades, vipbirthday);
                }
            }
    }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode){
            // Key code 4 is Android's back key. Like the back button, it returns the original
            // copies and consumes the event by returning true.
            case 4:
/**
 * 返回值  多个数据使用ArrayList传过来
 */
                if (rePhone != null && reCardId != null){
                    Intent intent=new Intent();
                    intent.putStringArrayListExtra("smsMobile",rePhone);
                    intent.putStringArrayListExtra("smsCardId",reCardId);
                    setResult(RESULT_OK,intent);
                    finish();
                    // These log lines still read getMobile and getCardId after finish(), which is
                    // allowed because finish() only schedules the activity's end.
                    LogUtils.v("当前手机："+"  "+getMobile+"  "+"个数: "+" "+getMobile.size());
                    LogUtils.v("当前会员id："+"  "+getCardId+"  "+"个数: "+" "+getCardId.size());
                }else{
                    LogUtils.e("错误：从发送短信传输过来的数据为空  \n  rePhone  rePosition  reCardId");
                }
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the selection lists and rows when the activity is destroyed.
        rePhone=null;
        reCardId=null;
        getMobile=null;
        getCardId=null;
        Vip=null;
    }

}
