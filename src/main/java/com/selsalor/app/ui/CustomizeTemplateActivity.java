/*
 * Shows the server's SMS templates page by page in a pull-to-refresh list. The user can pick one
 * and pass it on to SmsSendActivity, edit one in SmsTemplateAddActivity, or delete one after a
 * confirmation dialog. iniview wires the views and listeners and then calls inidata for the first
 * page. inidata posts a paged request and appends the returned items to Muban, the list given to
 * the adapter. The refresh layout's header or footer state decides which page is requested, and
 * the page counter moves forward on each load-more.
 */
package com.selsalor.app.ui;

import android.content.Intent;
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
import com.selsalor.app.adapter.CustomizeTemplateAdapter;
import com.selsalor.app.bean.CustomizeTemplateBean;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.Result;
import com.selsalor.app.http.reponse.impl.CustomizeTemplateResult;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CustomizeTemplateActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(com.selsalor.shell.R.id.recy)
    RecyclerView recyclerView;
    @BindView(com.selsalor.shell.R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(com.selsalor.shell.R.id.baocun)
    LinearLayout bc_btn;
    @BindView(R.id.add)
    ImageView add;
    @BindView(com.selsalor.shell.R.id.tv_back)
    TextView tv_back;
    /**
     * Set true when a pull-to-refresh starts and set false in both callbacks of inidata. While it
     * is true, the RecyclerView touch listener consumes touches, so rows of the cleared list
     * cannot be tapped during the reload.
     */
    private boolean mIsRefreshing = false;
    /**
     * Stays null until a row is tapped. The save button treats a non-null titlestr as the sign
     * that a template was chosen, and it forwards both strings.
     */
    String titlestr = null;
    String contentstr = null;
    /**
     * Items gathered across pages. The list is cleared only on pull-to-refresh, so each load-more
     * appends after the rows already shown.
     */
    private List<CustomizeTemplateBean> Muban = new ArrayList<>();
    private CustomizeTemplateAdapter adapterMain;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because binding looks up the
        // annotated views inside this layout.
        setContentView(com.selsalor.shell.R.layout.activity_selecttemplate);
        ButterKnife.bind(this);
        iniview();
    }

    /**
     * Next page number for load-more. It starts at 2 because the first load and each refresh fetch
     * page 1. For example, the first load-more sends 2 and leaves 3, and a failed load-more steps
     * it back to 2.
     */
    int page = 2;

    void iniview() {
        add.setVisibility(View.VISIBLE);
        // This progress indicator is dismissed in either callback of the inidata call below.
        showProgress();
        tvTitle.setText("选择模板");
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back returns to SelectMubanActivity and closes this screen, the same as
                // onBackPressed.
                startActivity(SelectMubanActivity.class);
                finish();
            }
        });
        // Load-more may fire even when the rows do not fill the screen. With auto load-more off,
        // it fires only when the user pulls up, not when the list simply reaches the bottom.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapterMain = new CustomizeTemplateAdapter(this, Muban);
        recyclerView.setAdapter(adapterMain);
        // On this first call the refresh layout is neither refreshing nor loading, so inidata
        // takes its default branch and asks for page 1.
        inidata();
        adapterMain.setOnItemClickListener(new CustomizeTemplateAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                if (Muban.size() != 0) {
                    // The selection is taken from the text the row's views currently display, not
                    // from the Muban item at that position.
                    View view = recyclerView.getLayoutManager().findViewByPosition(position);//获取选中项
                    TextView title_text = view.findViewById(R.id.title);
                    TextView content_text = view.findViewById(R.id.content);
                    titlestr = title_text.getText().toString().trim();
                    contentstr = content_text.getText().toString().trim();
                }
            }

            @Override
            public void onBianJi(int position) {
                // Editing hands the item's name, content and id to SmsTemplateAddActivity and
                // closes this screen.
                Intent i = new Intent(CustomizeTemplateActivity.this, SmsTemplateAddActivity.class);
                i.putExtra("title", Muban.get(position).getTempName());
                i.putExtra("content", Muban.get(position).getTempContent());
                i.putExtra("id", Muban.get(position).getId());
                startActivity(i);
                finish();
            }

            @Override
            public void onDel(final int position) {
                if (Muban.size() != 0) {
                    View view = recyclerView.getLayoutManager().findViewByPosition(position);//获取选中项
                    // The id sent to the server is read from this row's id TextView.
                    final TextView id_text = view.findViewById(com.selsalor.shell.R.id.id);
                    TextView title_text = view.findViewById(R.id.title);
                    // The dialog is not cancelable, so only its two buttons can close it.
                    final AlertDialog builder = new AlertDialog.Builder(CustomizeTemplateActivity.this)
                            .setCancelable(false)
                            .create();
                    Window window = builder.getWindow();
                    // The custom layout is set on the window after show, so it replaces the
                    // content that AlertDialog puts in when it is shown.
                    builder.show();
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    window.setContentView(com.selsalor.shell.R.layout.mydialog);
                    window.setGravity(Gravity.CENTER);
                    window.setWindowAnimations(com.selsalor.shell.R.style.dialog_anim);
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the dialog takes the full width
                    // and the height of its content.
                    window.setLayout(-1, -2);
                    TextView dialog_title = window.findViewById(com.selsalor.shell.R.id.dialog_title);
                    TextView dialog_content = window.findViewById(com.selsalor.shell.R.id.dialog_content);
                    TextView btn_yi = window.findViewById(com.selsalor.shell.R.id.btn_yi);
                    TextView btn_er = window.findViewById(com.selsalor.shell.R.id.btn_er);
                    dialog_title.setText("确认删除");
                    dialog_content.setText("确认删除\'" + title_text.getText().toString().trim() + "\'吗?");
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
                            showProgress();
                            SmartClient smartClient = new SmartClient(CustomizeTemplateActivity.this);
                            HashMap<String, String> map = new HashMap<>();
                            // CompCode is sent as is. The account, the id and the "do" action are
                            // passed through DESEncryption.encrypt, and the action selects
                            // DeleteTempInfo on the shared Interface() endpoint.
                            map.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
                            map.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
                            map.put("Id", DESEncryption.encrypt(id_text.getText().toString()));
                            map.put("do", DESEncryption.encrypt(HttpUrlConstant.DeleteTempInfo));
                            smartClient.post(HttpUrlConstant.Interface(), map, new SmartCallback<Result>() {
                                @Override
                                public void onSuccess(int statusCode, Result result) {
                                    builder.dismiss();
                                    // Removes the row at the position captured when delete was
                                    // tapped.
                                    adapterMain.removeData(position);
                                    showMsg("删除成功");
                                    dismissProgress();
                                }

                                @Override
                                public void onFailure(int errorCode, String response) {
                                    // On failure the server's message is shown and the row stays
                                    // in the list.
                                    builder.dismiss();
                                    showMsg(response);
                                    dismissProgress();
                                }
                            }, Result.class);

                        }
                    });


                }
            }
        });
        bc_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null titlestr means no row has been tapped since the screen opened.
                if (titlestr != null) {
                    Intent i = new Intent(CustomizeTemplateActivity.this, SmsSendActivity.class);
                    i.putExtra("title", titlestr);
                    i.putExtra("content", contentstr);
                    startActivity(i);
                    finish();
                } else {
                    showMsg("请选择一个短信模板");
                }
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SmsTemplateAddActivity.class);
                finish();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing Muban before fetching makes page 1 replace the current rows instead of
                // being added after them.
                mIsRefreshing = true;
                Muban.clear();
                inidata();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // During load-more the layout is in footer state, so inidata sends the current
                // page and then increments it.
                inidata();
            }
        });
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes the touch, which blocks taps while a refresh is running.
                if (mIsRefreshing)
                    return true;
                else
                    return false;
            }
        });
    }

    /**
     * Builds the paged list request. Header state (pull-to-refresh) sends page 1 and resets page
     * to 2. Footer state (load-more) sends page and then increments it. Any other state, such as
     * the first load, sends page 1 and leaves page unchanged. The page size is always 20.
     */
    void inidata() {
        SmartClient smartClient = new SmartClient(this);
        HashMap<String, String> map = new HashMap<>();
        map.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        map.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        map.put("do", DESEncryption.encrypt(HttpUrlConstant.GetSmsTempList));
        if (refreshLayout.getState().isHeader) {
            page = 2;
            //主动下拉刷新显示第一页
            map.put("PageIndex", DESEncryption.encrypt("1"));
            map.put("PageSize", DESEncryption.encrypt("20"));
        } else if (refreshLayout.getState().isFooter) {
            map.put("PageIndex", DESEncryption.encrypt(String.valueOf(page++)));
            map.put("PageSize", DESEncryption.encrypt("20"));
        } else {
            map.put("PageIndex", DESEncryption.encrypt("1"));
            map.put("PageSize", DESEncryption.encrypt("20"));
        }
        smartClient.post(HttpUrlConstant.Interface(), map, new SmartCallback<CustomizeTemplateResult>() {
            @Override
            public void onSuccess(int statusCode, CustomizeTemplateResult response) {
                // Each returned item is appended to Muban, and the adapter is given Muban again
                // and notified.
                for (int i = 0; i < response.getData().size(); i++) {
                    Muban.add(response.getData().get(i));
                    adapterMain.setList(Muban);
                    adapterMain.notifyDataSetChanged();
                }
                // An empty page shows a no-records message and marks the footer as having no more
                // data, so later pull-ups do not request again.
                if (response == null || response.getData().size() <= 0) {
                    showMsg("暂无记录");
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                // The state still shows which action started this request, so only the matching
                // refresh or load-more is finished.
                if (refreshLayout.getState().isHeader) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.getState().isFooter) {
                    refreshLayout.finishLoadMore();
                }
                dismissProgress();
                // Clearing the flag lets touches reach the list again.
                mIsRefreshing = false;
            }

            @Override
            public void onFailure(int errorCode, String response) {
                System.out.println("1" + errorCode + "2" + response);

                if (refreshLayout.getState().isHeader) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.getState().isFooter) {
                    // Undoes the increment made when this load-more request was built, so the next
                    // pull-up asks for the same page again.
                    page--;
                    refreshLayout.finishLoadMore();
                }
                // The server's error text is shown to the user.
                showMsg(response);
                dismissProgress();
                mIsRefreshing = false;
            }
        }, CustomizeTemplateResult.class);
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity, then SelectMubanActivity is opened in its place.
        super.onBackPressed();
        startActivity(SelectMubanActivity.class);
        finish();
    }
}
