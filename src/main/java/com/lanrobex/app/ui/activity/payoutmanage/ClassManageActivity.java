/*
 * Shows the top-level expense categories, each with a grid of its sub-categories, and lets the
 * user add, rename and delete them through a remote API. getList fetches every category as one
 * flat list, keeps those with ParentId "0" as parents, attaches each parent's children plus one
 * trailing placeholder, and refreshes the list view. addEditClass and deleteClass post a change
 * and then call getList again. The overlay flTc holds one name field shared by add and edit, and
 * its title text together with currentParentId decides which request is sent. recordList keeps
 * each parent's edit-mode flag across reloads, and an EventBus event of type 0 also triggers a
 * reload.
 */
package com.lanrobex.app.ui.activity.payoutmanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.common.util.CommonAdapter;
import com.lanrobex.app.common.util.CommonVHolder;
import com.lanrobex.app.common.util.GeneralUtils;
import com.lanrobex.app.data.bean.ClassBean;
import com.lanrobex.app.data.bean.NoticeMessageEvent;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.ui.view.WrapGridView;
import com.lanrobex.app.ui.widget.CommonDialog;
import com.selsalor.app.common.util.OnNoDoubleClickListener;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassManageActivity extends BaseActivity {
    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_addclass)
    TextView tvAddclass;
    @BindView(R.id.lv_class)
    ListView lvClass;
    @BindView(R.id.fl_tc)
    FrameLayout flTc;
    @BindView(R.id.et_parentname)
    EditText etParentname;
    @BindView(R.id.tv_tctitle)
    TextView tvTctitle;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Top-level categories shown by lvClass. The adapter holds this same list object, so getList
     * clears and refills it in place instead of replacing it.
     */
    private ArrayList<ClassBean> classBeanArrayList;
    private ParentClassAdapter parentClassAdapter;
    /**
     * Id of the parent being renamed. A title-row tap in edit mode sets it, and the add button
     * resets it to empty.
     */
    private String currentParentId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first so that onMessageEvent can reload the list; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        setContentView(R.layout.act_class_manage);
        ButterKnife.bind(this);
        ((TextView) initToolbar(toolbar).findViewById(com.fn.sdk.R.id.title)).setText("分类管理");
        classBeanArrayList = new ArrayList<>();
        parentClassAdapter = new ParentClassAdapter(ClassManageActivity.this, classBeanArrayList, R.layout.item_class);
        lvClass.setAdapter(parentClassAdapter);
        // The adapter already wraps the empty list, so rows appear only when this request's reply
        // arrives and notifies the adapter.
        getList();
        tvAddclass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the id and setting the add title makes tvSure send an add request, not
                // an update.
                currentParentId = "";
                tvTctitle.setText("新增大分类");
                etParentname.setText("");
                flTc.setVisibility(View.VISIBLE);
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintKeyBoard();
                flTc.setVisibility(View.GONE);
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is read back from the overlay title text, so this comparison has to
                // match the title strings set by the add button and the rename handler exactly.
                if (tvTctitle.getText().toString().equals("新增大分类")) {
                    addEditClass(false, "");
                } else {
                    addEditClass(true, currentParentId);
                }
                // Runs even when addEditClass rejects an empty name, so the keyboard closes while
                // the overlay stays open.
                hintKeyBoard();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // A visible overlay is closed first, so only a second back press leaves the screen.
        if (flTc.getVisibility() == View.VISIBLE) {
            flTc.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Adds or renames a top-level category. FlagEdit selects UpdateOutLayCate and sends Id;
     * otherwise AddOutLayCate is used without Id. Both send an empty Icon, Sort "0" and ParentId
     * "0", so the saved entry is always a top-level one. An empty name stops here with a toast and
     * sends nothing.
     */
    private void addEditClass(final boolean FlagEdit, String Id) {
        if (GeneralUtils.isEmpty(etParentname.getText().toString())) {
            ToastUtil.show("请输入分类名称");
            return;
        }
        String url = "AddOutLayCate";
        Map<String, String> params = new HashMap<>();
        if (FlagEdit) {
            url = "UpdateOutLayCate";
            params.put("Id", Id);
        }
        params.put("Name", etParentname.getText().toString());
        params.put("Icon", "");
        params.put("Sort", "0");
        params.put("ParentId", "0");
        showLoading();
        NetClient.postJsonAsyn(url, params, new NetClient.ResultCallback<BaseResult<String, String, String>>() {
            @Override
            public void onSuccess(int resultCode, BaseResult<String, String, String> data) {
                hideLoading();
                if (FlagEdit) {
                    ToastUtil.show("编辑成功");
                } else {
                    ToastUtil.show("新增成功");
                }
                // The list is reloaded from the server rather than patched locally. The overlay
                // closes only on success, so a failed save keeps the typed name.
                getList();
                flTc.setVisibility(View.GONE);

            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoading();
                ToastUtil.show(msg);
            }
        });

    }

    /**
     * Rebuilds the two-level view from one flat reply. Example: A and B with ParentId "0" and c
     * with ParentId equal to A's id give the parents [A, B]. A's sons become [c, placeholder] and
     * B's sons become [placeholder].
     */
    private void getList() {
        Map<String, String> params = new HashMap<>();
        params.put("Default", "1");
        showLoading();
        NetClient.postJsonAsyn("GetOutLayCateList", params, new NetClient.ResultCallback<BaseResult<List<ClassBean>, String, String>>() {
            @Override
            public void onSuccess(int resultCode, BaseResult<List<ClassBean>, String, String> data) {
                hideLoading();
                // Cleared before the null check, so a reply without data empties the list and then
                // hides it.
                classBeanArrayList.clear();
                if (data != null && data.getData() != null) {
                    List<ClassBean> classBeans = data.getData();

                    for (ClassBean classBean : classBeans) {
                        if (classBean.getParentId().equals("0")) {
                            classBeanArrayList.add(classBean);
                        }
                    }
                    // The first load creates one record per parent. Later loads only append
                    // records for parent ids not yet seen, so existing edit-mode flags survive a
                    // reload.
                    if (recordList.size() == 0) {
                        for (ClassBean classBean : classBeanArrayList) {
                            RecordBean recordBean = new RecordBean();
                            recordBean.id = classBean.getId();
                            recordList.add(recordBean);
                        }
                    } else {
                        for (ClassBean classBean : classBeanArrayList) {
                            String id = classBean.getId();
                            boolean IsExit = false;
                            for (RecordBean recordBean : recordList) {
                                if (id.equals(recordBean.id)) {
                                    IsExit = true;
                                }
                            }
                            if (!IsExit) {
                                RecordBean recordBean = new RecordBean();
                                recordBean.id = id;
                                recordList.add(recordBean);
                            }
                        }
                    }

                    for (ClassBean parent : classBeanArrayList) {
                        // Cleared before filling, so the son list holds only the children from
                        // this reply followed by a single placeholder.
                        parent.getSonList().clear();
                        for (ClassBean son : classBeans) {
                            if (!son.getParentId().equals("0") && parent.getId().equals(son.getParentId())) {
                                parent.getSonList().add(son);
                            }
                        }
                        // empty trailing item acts as the "add sub-category" entry
                        ClassBean add = new ClassBean();
                        add.setParentId(parent.getId());

                        parent.getSonList().add(add);
                    }


                }
                parentClassAdapter.notifyDataSetChanged();
                lvClass.setVisibility(View.VISIBLE);
                // An empty result hides the list instead of showing an empty view.
                if (classBeanArrayList.size() == 0) {
                    lvClass.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoading();
                ToastUtil.show(msg);
            }
        });

    }

    /**
     * Binds one parent row. It restores the row's edit flag from recordList, shows the edit
     * controls when the flag is on, and gives the sub-category grid a new SonClassAdapter on each
     * bind.
     */
    class ParentClassAdapter extends CommonAdapter<ClassBean> {

        public ParentClassAdapter(Context context, List<ClassBean> list, int layoutId) {
            super(context, list, layoutId);
        }

        @Override
        public void convert(CommonVHolder holder, final ClassBean item, int position) {
            RelativeLayout rlTitle = (RelativeLayout) holder.getView(com.fn.sdk.R.id.rl_title);
            TextView tvName = (TextView) holder.getView(com.fn.sdk.R.id.tv_name);
            TextView tvEdit = (TextView) holder.getView(R.id.tv_edit);
            ImageView ivDelete = (ImageView) holder.getView(R.id.iv_delete);
            // The flag is copied from recordList on every bind because each reload produces new
            // bean objects. The sons, including the placeholder, get the same flag so their cells
            // follow the parent's edit mode.
            for (RecordBean recordBean : recordList) {
                if (recordBean.id.equals(item.getId())) {
                    item.setEditNow(recordBean.isEditNow);
                    for (ClassBean classBean : item.getSonList()) {
                        classBean.setEditNow(recordBean.isEditNow);
                    }
                }
            }


            tvName.setText(item.getName());
            // Rows are recycled, so the old listeners are cleared first; otherwise a row that left
            // edit mode would keep its previous delete and rename handlers.
            ivDelete.setOnClickListener(null);
            rlTitle.setOnClickListener(null);
            if (item.isEditNow()) {
                tvEdit.setText("完成");
                ivDelete.setVisibility(View.VISIBLE);
                rlTitle.setBackgroundColor(0xffe4f6f2);
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Kept in a field so the confirm listener can dismiss the dialog before
                        // deleting.
                        commonDialog = new CommonDialog(ClassManageActivity.this, "确认要删除此大分类吗？");
                        commonDialog.setListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (commonDialog != null) commonDialog.dismiss();
                                deleteClass(item.getId());
                            }
                        });
                        if (commonDialog != null) commonDialog.show();
                    }
                });
                rlTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Sets the id and the edit title that tvSure reads to choose the update
                        // request.
                        currentParentId = item.getId();
                        flTc.setVisibility(View.VISIBLE);
                        tvTctitle.setText("编辑大分类");
                        etParentname.setText(item.getName());
                    }
                });

            } else {
                tvEdit.setText("编辑");
                ivDelete.setVisibility(View.GONE);
                rlTitle.setBackgroundColor(0xfffafafa);
            }

            WrapGridView wgv = (WrapGridView) holder.getView(R.id.wgv_sonclass);
            List<ClassBean> classBeans = item.getSonList();
            SonClassAdapter sonClassAdapter = new SonClassAdapter(ClassManageActivity.this, classBeans, R.layout.item_sonclass);
            wgv.setAdapter(sonClassAdapter);

            tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Flips the flag on both the bean and its record. Only the record survives the
                    // next getList, and notifyDataSetChanged rebinds every row so the sons pick up
                    // the change.
                    if (item.isEditNow()) {
                        item.setEditNow(false);
                        for (RecordBean recordBean : recordList) {
                            if (recordBean.id.equals(item.getId())) {
                                recordBean.isEditNow = false;
                            }
                        }
                    } else {
                        item.setEditNow(true);
                        for (RecordBean recordBean : recordList) {
                            if (recordBean.id.equals(item.getId())) {
                                recordBean.isEditNow = true;
                            }
                        }
                    }
                    parentClassAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Per-parent edit-mode state keyed by parent id. getList, the parent adapter and deleteClass
     * all share it, and it outlives reloads.
     */
    private ArrayList<RecordBean> recordList = new ArrayList<>();

    class RecordBean {
        public String id = "";
        public boolean isEditNow;
    }


    /**
     * Binds one sub-category cell. An item with an empty name is the add entry: it shows tvAdd and
     * opens SonClassAddEditActivity with the item, which carries its parent's id. A named item is
     * clickable only in edit mode, where it also shows a delete button that calls deleteClass
     * without a confirmation dialog.
     */
    class SonClassAdapter extends CommonAdapter<ClassBean> {

        public SonClassAdapter(Context context, List<ClassBean> list, int layoutId) {
            super(context, list, layoutId);
        }

        @Override
        public void convert(CommonVHolder holder, final ClassBean item, int position) {
            FrameLayout flItem = (FrameLayout) holder.getView(R.id.fl_item);
            TextView tvName = (TextView) holder.getView(com.fn.sdk.R.id.tv_name);
            ImageView ivIcon = (ImageView) holder.getView(com.fn.sdk.R.id.iv_icon);
            ImageView ivDelete = (ImageView) holder.getView(R.id.iv_delete);
            TextView tvAdd = (TextView) holder.getView(R.id.tv_add);
            ivDelete.setVisibility(View.GONE);

            ivDelete.setOnClickListener(null);
            flItem.setOnClickListener(null);
            boolean IsAdd = false;
            if (item.getName().equals("")) IsAdd = true;

            if (!IsAdd) {
                if (item.isEditNow()) {
                    ivDelete.setVisibility(View.VISIBLE);
                    ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteClass(item.getId());
                        }
                    });
                    // Reusing IsAdd makes edit-mode items clickable too, so they open the same
                    // add/edit screen with the existing item.
                    IsAdd = true;
                }
            }

            if (IsAdd) {
                flItem.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        startActivity(new Intent(ClassManageActivity.this, SonClassAddEditActivity.class).putExtra("item", item));
                    }
                });
            }
            // Both views are hidden first and then shown for the matching case, since cells are
            // recycled.
            ivIcon.setVisibility(View.GONE);
            tvAdd.setVisibility(View.GONE);

            if (item.getName().equals("")) {
                tvAdd.setVisibility(View.VISIBLE);
            } else {
                tvName.setText(item.getName());
                ivIcon.setVisibility(View.VISIBLE);
                GeneralUtils.IconSet(ivIcon, item.getIcon(), 1);
            }
        }
    }

    /**
     * Deletes a category by id, whether parent or son, then removes its edit record and reloads
     * the list.
     */
    private void deleteClass(String Id) {
        Map<String, String> params = new HashMap<>();
        params.put("Id", Id);
        showLoading();
        NetClient.postJsonAsyn("DeleteOutLayCate", params, new NetClient.ResultCallback<BaseResult<String, String, String>>() {
            @Override
            public void onSuccess(int resultCode, BaseResult<String, String, String> data) {
                hideLoading();
                ToastUtil.show("删除成功");
                for (RecordBean recordBean : recordList) {
                    if (recordBean.id.equals(Id)) {
                        // The break right after the removal means the for-each never advances on
                        // the changed list.
                        recordList.remove(recordBean);
                        break;
                    }
                }
                getList();

            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoading();
                ToastUtil.show(msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private CommonDialog commonDialog;

    /**
     * Delivered on the main thread. Type 0 reloads the list, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeMessageEvent event) {
        switch (event.type) {
            case 0:
                getList();
                break;
        }
    }
}
