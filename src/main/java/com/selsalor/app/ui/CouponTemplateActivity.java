/*
 * Shows the company's coupon templates, loaded from the server 20 at a time with pull-to-refresh
 * and load-more. The user can pick one to pass to SmsSendActivity, open one for editing in
 * CouponHomeActivity, or delete one after confirming in a dialog. Muban is the single list shared
 * with the adapter, and every item callback indexes into it. The fields page, IsOnLoadMore and
 * mIsRefreshing carry paging state between inidata and its callbacks. The intent extras "modify",
 * "management" and "muban", and a "success" broadcast carrying "modify", change what is shown and
 * trigger reloads.
 */
package com.selsalor.app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fn.sdk.R;
import com.selsalor.app.adapter.CouponTemplateAdapter;
import com.selsalor.app.bean.CouponTemplateBean;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.Result;
import com.selsalor.app.http.reponse.impl.CouponTemplateResult;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//优惠卷模板
public class CouponTemplateActivity extends BaseActivity {
    /**
     * These view fields are filled by ButterKnife.bind in onCreate through the generated binding
     * class, so none of them can be used before that call.
     */
    @BindView(com.selsalor.shell.R.id.recy)
    RecyclerView recyclerView;
    @BindView(com.selsalor.shell.R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(com.selsalor.shell.R.id.baocun)
    LinearLayout bc_btn;
    @BindView(com.selsalor.shell.R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(com.selsalor.shell.R.id.footer)
    ClassicsFooter classicsFooter;

    /**
     * Together with content and id, holds the template chosen by the last item click; title stays
     * null until such a click, and the save button checks it.
     */
    String title=null;
    private CouponTemplateAdapter adapterMain;
    /**
     * When false, the next successful fetch replaces Muban instead of appending to it. It starts
     * true, pull-to-refresh sets it false and load-more sets it back to true.
     */
    private boolean IsOnLoadMore = true;
    /**
     * True while a pull-to-refresh request is in flight; the touch listener swallows list touches
     * during that time, and both request callbacks reset it.
     */
    private boolean mIsRefreshing = false;
    String content=null;
    String user=null;
    String id=null;
/**
 * Backing list handed to the adapter, so positions reported by adapter callbacks are positions in
 * this list.
 */
private List<CouponTemplateBean> Muban= new ArrayList<>();

   /**
    * Next page index for load-more; refresh and the first load fetch page 1, so load-more starts
    * at 2. Example: the first load asks for page 1, the first load-more sends 2 and leaves page at
    * 3, and a failed load-more steps it back to 2.
    */
   int page=2;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.selsalor.shell.R.layout.activity_coupontemplate);
        // Must run before iniview, which reads the bound views.
        ButterKnife.bind(this);
        iniview();
    }
    void iniview(){
        // Registered here and unregistered in onDestroy; the receiver only reloads when the
        // broadcast carries a "modify" extra.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("success");
        registerReceiver(mBroadcastReceiver, intentFilter);
        // This refresh goes through the refresh listener, which calls inidata again, in addition
        // to the direct inidata call made further down.
        if (getIntent().getStringExtra("modify")!=null){
            refreshLayout.autoRefresh();
        }
       tvTitle.setText("选择优惠券");
        // Management mode shows the add button, which opens CouponHomeActivity to create a
        // template, and changes the screen title.
        if (getIntent().getStringExtra("management")!=null){
            add.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_add).setVisibility(View.VISIBLE);
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(CouponHomeActivity.class);
                }
            });
            tvTitle.setText("优惠券管理");
        }
        // The progress indicator is dismissed in either callback of inidata.
        showProgress();
        // Load-more may fire even when a short list does not fill the screen, but with auto load
        // off it only fires on the user's pull.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
         // A non-null "muban" extra turns on customer-linked mode: inidata adds IsCoupon to its
         // request, the adapter receives the value, and both the back button and system back
         // return to SelectMubanActivity.
         user = getIntent().getStringExtra("muban");
        if (user!=null){
            tv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(SelectMubanActivity.class);
                    finish();
                }
            });

        }
        String management = getIntent().getStringExtra("management");


        // The adapter is given the same Muban instance, so rows removed through the adapter and
        // rows added in inidata change one shared list.
        adapterMain=new CouponTemplateAdapter(this,Muban,user, management);
        recyclerView.setAdapter(adapterMain);
        // First fetch; while the refresh layout is neither refreshing nor loading, inidata takes
        // its page-1 branch.
        inidata();
        adapterMain.setOnItemClickListener(new CouponTemplateAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Only records the selection. Nothing is sent until the save button is pressed,
                // and the size check avoids reading from an empty list.
                if (Muban.size()!=0){
                    title= Muban.get(position).getTitle();
                    content= Muban.get(position).getMessage();
                    id= Muban.get(position).getId();
                }

            }

            @Override
            public void onBianJi(int position) {
                // Copies every field of the template into extras so CouponHomeActivity can open it
                // for editing.
                CouponTemplateBean couponTemplateBean = Muban.get(position);
                Intent intent = new Intent(CouponTemplateActivity.this, CouponHomeActivity.class);
                intent.putExtra("id",couponTemplateBean.getId());
                intent.putExtra("title",couponTemplateBean.getTitle());
                intent.putExtra("type",couponTemplateBean.getType());
                intent.putExtra("volumetype",couponTemplateBean.getVolumeType());
                intent.putExtra("timetype",couponTemplateBean.getTimeType());
                intent.putExtra("volumeday",couponTemplateBean.getDay());
                intent.putExtra("volumenum",couponTemplateBean.getNumber());
                intent.putExtra("limituse",couponTemplateBean.getLimitUse());
                intent.putExtra("limitcollar",couponTemplateBean.getLimitCollar());
                intent.putExtra("minorder",couponTemplateBean.getMinOrder());
                intent.putExtra("message",couponTemplateBean.getMessage());
                intent.putExtra("giftid",couponTemplateBean.getGiftID());
                intent.putExtra("receivemode",couponTemplateBean.getReceiveMode());
                intent.putExtra("receivecost",couponTemplateBean.getReceiveCost());
                intent.putExtra("begintime",couponTemplateBean.getStartTime());
                intent.putExtra("endtime",couponTemplateBean.getEndTime());
                intent.putExtra("money",couponTemplateBean.getMoney());
                intent.putExtra("sendnum",couponTemplateBean.getSendNum());
                intent.putExtra("goodsclassid",couponTemplateBean.getGoodsClassID());
                intent.putExtra("goodsclassname",couponTemplateBean.getGoodsClassName());
                // VolumeType arrives as a string; a value that does not parse leaves inttype at 0
                // and takes the ordinary goods branch.
                int inttype=0;
                try {
                    inttype = Integer.valueOf(couponTemplateBean.getVolumeType());

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 类型4为礼品券
                if (inttype==4){
                    // Gift vouchers send the gift name under the same "goodsname" key that other
                    // types use for the goods name, so the receiving screen reads a single key.
                    intent.putExtra("giftid",couponTemplateBean.getGiftID());
                    intent.putExtra("goodsname",couponTemplateBean.getGiftName());
                }else{
                    intent.putExtra("goodsid",couponTemplateBean.getGoodsID());
                    intent.putExtra("goodsname",couponTemplateBean.getGoodsName());
                }
                startActivity(intent);
            }

            @Override
            public void onDel(final int position) {

              // The template's id and title are read back from the row's views at this position,
              // not from Muban.
              View view =  recyclerView.getLayoutManager().findViewByPosition(position);;
              final TextView idtext=(TextView) view.findViewById(com.selsalor.shell.R.id.id);
              final TextView view2=(TextView) view.findViewById(R.id.title);
               // Not cancelable, so the dialog closes only through its two buttons or the request
               // callbacks.
               final AlertDialog.Builder builder1 = new AlertDialog.Builder(CouponTemplateActivity.this).setCancelable(false);
               final AlertDialog builder = builder1.create();
                Window window = builder.getWindow();
                builder.show();
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setContentView(com.selsalor.shell.R.layout.mydialog);
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(com.selsalor.shell.R.style.dialog_anim);
                //设置窗口宽度为充满全屏
                window.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView dialog_title = (TextView) window.findViewById(com.selsalor.shell.R.id.dialog_title);
                TextView dialog_content = (TextView) window.findViewById(com.selsalor.shell.R.id.dialog_content);
                TextView btn_yi = (TextView) window.findViewById(com.selsalor.shell.R.id.btn_yi);
                TextView btn_er = (TextView) window.findViewById(com.selsalor.shell.R.id.btn_er);
                dialog_title.setText("确认删除");
                dialog_content.setText("确认删除"+view2.getText().toString().trim()+"吗?");
                btn_yi.setText("取消");
                btn_er.setText("确认");
                btn_yi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.dismiss();
                    }
                });
                btn_er.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The delete request sends the company code as is and the account,
                        // template id and action name DES-encrypted, all to the shared interface
                        // URL.
                        showProgress();
                        SmartClient client = new SmartClient(CouponTemplateActivity.this);
                        HashMap<String, String> map = new HashMap<>();
                        map.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
                        map.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
                        map.put("VolumeID", DESEncryption.encrypt(idtext.getText().toString()));
                        map.put("do", DESEncryption.encrypt(HttpUrlConstant.DelNewVolumInfo));
                        client.post(HttpUrlConstant.Interface(), map, new SmartCallback<Result>() {
                            @Override
                            public void onSuccess(int statusCode, Result response) {
                                builder.dismiss();
                                // On success only the local row is removed through the adapter;
                                // the list is not fetched again.
                                adapterMain.removeData(position);
                                showMsg("删除成功");
                                dismissProgress();
                            }

                            @Override
                            public void onFailure(int statusCode, String msg) {
                                // On failure the dialog closes and the server's message is shown,
                                // and the row stays in the list.
                                builder.dismiss();
                                showMsg(msg);
                                dismissProgress();
                            }
                        },Result.class);
                    }
                });


            }



        });
        bc_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // title becomes non-null only after an item click, so a template must be selected
                // before its title, id and content are passed to SmsSendActivity.
                if (title!=null){
                    Intent intent = new Intent(CouponTemplateActivity.this, SmsSendActivity.class);
                    intent.putExtra("coupontitle",title);
                    intent.putExtra("couponid",id);
                    intent.putExtra("couponcontent",content);
                    startActivity(intent);
                    finish();
                }else{
                    showMsg("请选择一个优惠券模板");
                }

            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reply will replace the list rather than extend it, and list touches are
                // blocked until that reply arrives.
                mIsRefreshing = true;
                IsOnLoadMore = false;
                inidata();

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more leaves mIsRefreshing unchanged, and its results are appended to Muban.
                IsOnLoadMore = true;
                inidata();
            }
        });
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event, so taps on rows that are about to be replaced
                // do nothing while a refresh is pending.
                if (mIsRefreshing){
                    return true;
                }else {
                    return false;
                }
            }
        });

    }
    /**
     * Receives the "success" action registered in iniview.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String modify = intent.getStringExtra("modify");
            if (modify!=null){
                refreshLayout.autoRefresh();
            }

        }
    };
    /**
     * Requests one page of templates and updates Muban in the callback; which page is chosen
     * depends on the refresh layout's current state.
     */
    void inidata(){
        SmartClient client = new SmartClient(this);
        HashMap<String, String> map = new HashMap<>();
        map.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        map.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        map.put("do", DESEncryption.encrypt(HttpUrlConstant.GetNewVolumList));
        //优惠券获取
        if (user!=null){
            //获取客户关联优惠券
            map.put("IsCoupon", DESEncryption.encrypt("1"));
        }
        // Refreshing resets page to 2 and asks for page 1, and loading sends the current page and
        // then increments it. Any other state asks for page 1 without touching page. The page size
        // is always 20.
        if (refreshLayout.getState().isHeader){
            page=2;
            map.put("PageIndex",DESEncryption.encrypt("1"));
            map.put("PageSize", DESEncryption.encrypt("20"));
        }else if (refreshLayout.getState().isFooter){
            map.put("PageIndex", DESEncryption.encrypt(String.valueOf(page++)));
            map.put("PageSize", DESEncryption.encrypt("20"));
        }else{
            map.put("PageIndex", DESEncryption.encrypt("1"));
            map.put("PageSize", DESEncryption.encrypt("20"));
        }
        client.post(HttpUrlConstant.Interface(), map, new SmartCallback<CouponTemplateResult>() {
            @Override
            public void onSuccess(int statusCode, CouponTemplateResult response) {
                // With data, a refresh clears the list first and then each item is appended;
                // setList and notifyDataSetChanged run inside the loop, once per item.
                if (response != null&&response.getData().size()>0) {
                    if (!IsOnLoadMore) {
                        Muban.clear();
                    }
                    for (int i = 0; i < response.getData().size(); i++) {
                        Muban.add(response.getData().get(i));

                        adapterMain.setList(Muban);
                        adapterMain.notifyDataSetChanged();

                    }
                } else{
                    // An empty or null reply clears the list only on refresh. In every case the
                    // footer is marked as having no more data, which stops further load-more until
                    // it is reset.
                    if (!IsOnLoadMore) {
                        Muban.clear();
                        adapterMain.setList(Muban);
                        adapterMain.notifyDataSetChanged();
                    }
                    showMsg("暂无记录");
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }

                // Closes whichever indicator the layout is showing at the moment, refresh header
                // or load-more footer.
                if (refreshLayout.getState().isHeader) {
                    //刷新完成
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.getState().isFooter) {
                    //刷新完成
                    refreshLayout.finishLoadMore();
                }
                dismissProgress();
                mIsRefreshing = false;
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                // A failed load-more undoes the page++ made when the request was built, so the
                // next load-more asks for the same page again.
                if (refreshLayout.getState().isFooter) {
                    page--;
                    refreshLayout.finishLoadMore();
                }
                if (refreshLayout.getState().isHeader) {
                    //刷新完成
                    refreshLayout.finishRefresh();
                }
                // finishRefresh is called here whatever the layout's state is.
                if (refreshLayout!=null){
                    refreshLayout.finishRefresh();
                }
                dismissProgress();
                mIsRefreshing = false;
                showMsg(msg);
            }
        },CouponTemplateResult.class);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // In customer-linked mode, SelectMubanActivity is opened after the normal back handling
        // has finished this screen.
        if (user!=null){
            startActivity(SelectMubanActivity.class);
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in iniview.
        unregisterReceiver(mBroadcastReceiver);

    }
}
