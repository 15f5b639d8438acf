/*
 * Manages goods categories as a two-level list of top-level classes, each holding its subclasses.
 * Setup shows a toolbar add button, an adapter over multiItemEntities with a loading view, and row
 * buttons to add a subclass, delete or edit; it then requests the class list. Every action first
 * checks a permission key in ActivityShareData's map and otherwise shows a toast. Add and edit
 * open AddParentClassActivity with request code 200 or AddSubclassActivity with 201, and a
 * RESULT_OK return for either reloads the whole list. Deletion calls the server and, on success,
 * removes the entry locally.
 */
package com.lanrobex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.GoodsClassBean;
import com.lanrobex.app.ui.adapter.ClassificationAdapter;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassificationActivity extends BaseActivity {
    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recy)
    RecyclerView recyclerView;

    ClassificationAdapter classificationAdapter;

    /**
     * The adapter holds this exact list, so it is only cleared and refilled, never reassigned.
     * Subclasses are stored inside their parent entries, and every entry is cast to GoodsClassBean
     * where it is used.
     */
    List<MultiItemEntity> multiItemEntities = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classification);
        ButterKnife.bind(this);
        iniview();
    }

    private void iniview() {

        View layout = initToolbar(toolbar);
        TextView title = (TextView) layout.findViewById(com.fn.sdk.R.id.title);
        title.setText("分类管理");
        // The toolbar's second right-hand slot is made visible and given the add icon, turning it
        // into the add-top-level-class button.
        LinearLayout ll_right_two = (LinearLayout) layout.findViewById(R.id.right_lay_two);
        ImageView addImg = (ImageView) layout.findViewById(R.id.right_img_two);
        addImg.setImageResource(R.mipmap.add);
        ll_right_two.setVisibility(View.VISIBLE);
        ll_right_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the presence of the permission key is checked; its value is never read.
                if (ActivityShareData.getmInstance().getMapPermission().containsKey("app.workbench.goods.class.add")) {
                    Intent intent = new Intent(ClassificationActivity.this, AddParentClassActivity.class);
                    startActivityForResult(intent, 200);
                } else {
                    ToastUtil.show("没有该功能权限");
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        classificationAdapter = new ClassificationAdapter(multiItemEntities);
        recyclerView.setAdapter(classificationAdapter);

        // The loading layout stays as the empty view until the list request finishes.
        classificationAdapter.setEmptyView(R.layout.list_loading, recyclerView);

        classificationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The id of the tapped child view selects the action: add subclass, delete or
                // modify.
                int i = view.getId();
                //添加二级分类
                if (i == R.id.add_subclass) {

                    if (ActivityShareData.getmInstance().getMapPermission().containsKey("app.workbench.goods.class.add")) {

                        GoodsClassBean b = (GoodsClassBean) multiItemEntities.get(position);
                        LogUtils.v("   "+ b.getClassName() +"  " + b.getId());

                        // The tapped class's id becomes the parentid of the new subclass, and its
                        // parentList is passed along unchanged.
                        String pid = b.getId();
                        String parentList = b.getParentList();
                        Intent intent = new Intent(ClassificationActivity.this, AddSubclassActivity.class)
                                .putExtra("parentList", parentList)
                                .putExtra("parentid", pid);
                        // Request code 201 ties the subclass screen to the reload in
                        // onActivityResult.
                        startActivityForResult(intent, 201);
                    } else {
                        ToastUtil.show("没有该功能权限");
                    }
                    //删除
                } else if (i == R.id.del) {
                    LogUtils.v(" 删除 ");
                    if (ActivityShareData.getmInstance().getMapPermission().containsKey("app.workbench.goods.class.delete")) {
                        MaterialDialog.Builder materialDialog = new MaterialDialog.Builder(ClassificationActivity.this);
                        materialDialog.title("是否删除分类").positiveText("确认").negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // The entry is read again when the user confirms, using
                                        // the captured position, and then deleted on the server.
                                        GoodsClassBean classitem = (GoodsClassBean) multiItemEntities.get(position);
                                        deleteGoodsClass(classitem);
                                    }
                                })
                                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    } else {
                        ToastUtil.show("没有该功能权限");
                    }
                    //修改
                } else if (i == R.id.modify) {
                    LogUtils.v(" 修改 ");
                    if (ActivityShareData.getmInstance().getMapPermission().containsKey("app.workbench.goods.class.edit")) {

                        GoodsClassBean item = (GoodsClassBean) multiItemEntities.get(position);
                        String parent_id = item.getParentID();
                        String cid = item.getId();
                        String classname = item.getClassName();

                        // A null ParentID or "0" means a top-level class. For example, ParentID
                        // "12" opens AddSubclassActivity with parentid "12" and request code 201,
                        // while "0" opens AddParentClassActivity with classID and className and
                        // request code 200.
                        if (parent_id != null && !parent_id.equals("0")) {

                            String parentList = item.getParentList();
                            Intent intentAdd = new Intent(ClassificationActivity.this, AddSubclassActivity.class)
                                    .putExtra("childid", cid)
                                    .putExtra("classname", classname)
                                    .putExtra("parentList", parentList)
                                    .putExtra("parentid", parent_id);
                            startActivityForResult(intentAdd, 201);
                        } else {
                            Intent intentAdd = new Intent(ClassificationActivity.this, AddParentClassActivity.class)
                                    .putExtra("classID", cid)
                                    .putExtra("className", classname);
                            startActivityForResult(intentAdd, 200);
                        }
                    } else {
                        ToastUtil.show("没有该功能权限");
                    }
                }
            }
        });


        getGoodsClassList();
    }


    /**
     * 获取分类列表
     */
    public void getGoodsClassList() {
        // The request sends an empty parameter map.
        Map<String, String> params = new HashMap<>();
        NetClient.postJsonAsyn("GetGoodsClassList", params, new NetClient.ResultCallback<BaseResult<List<GoodsClassBean>, String, Object>>() {
            @Override
            public void onSuccess(int code, BaseResult<List<GoodsClassBean>, String, Object> result) {
                LogUtils.d("  成功了 ");
                // An empty list shows the no-data view in place of the loading one.
                if (result != null && result.getData() != null && !result.getData().isEmpty()) {
                    // A non-empty result is regrouped into parents and subclasses before it is
                    // shown.
                    CombinateData(result.getData());
                } else {
                    classificationAdapter.setEmptyView(R.layout.no_data_empty, recyclerView);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Any failure shows the same no-data layout as an empty result, and msg is not
                // displayed.
                classificationAdapter.setEmptyView(R.layout.no_data_empty, recyclerView);
            }
        });
    }


    /**
     * 将分类数据组合为一级分类及其子分类
     */
    private void CombinateData(List<GoodsClassBean> bs) {

        // Top-level classes are collected here in the order they arrive.
        List<GoodsClassBean> searchbs = new ArrayList<>();
        for (GoodsClassBean b : bs) {

            String parentID = b.getParentID();
            if (parentID != null && !parentID.equals("0")) {

                // Only parents already collected are searched, so a subclass is attached only if
                // its parent appeared earlier in bs. For example, with bs = [A(id 1, parent 0),
                // B(id 2, parent 1), C(id 3, parent 5)], the result is [A] holding B, and C is
                // left out.
                for (int i = 0; i < searchbs.size(); i++) {
                    GoodsClassBean item = searchbs.get(i);
                    if (item.getId() != null && item.getId().equals(parentID)) {
                        // itemType 1 marks the entry as a subclass row for the multi-type adapter.
                        b.itemType = 1;
                        item.addSubItem(b);
                        break;
                    }
                }
            } else {
                searchbs.add(b);
            }
        }

        // If no top-level class is found, the previous entries and the current empty view are kept
        // as they are.
        if (searchbs.size() > 0) {
            // Clearing before addAll means a reload after adding or editing replaces the list
            // instead of appending to it.
            multiItemEntities.clear();
            multiItemEntities.addAll(searchbs);

            classificationAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.v("  requestCode:  " + requestCode + "   resultCode: " + resultCode);
        // Only a RESULT_OK return triggers a reload. Cancelling the add or edit screen leaves the
        // list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 200:
                case 201:
                    getGoodsClassList();
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 删除分类
     */
    private void deleteGoodsClass(GoodsClassBean classitem) {
        // The loading indicator is hidden again in both onSuccess and onFailure.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("Id", classitem.getId());

        NetClient.postJsonAsyn("DeleteGoodsClass", params, new NetClient.ResultCallback<BaseResult<String, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<String, String, String> result) {
                LogUtils.d("  成功了 ");

                // The subclass lists of all parents are searched by reference (==), and the item
                // is removed from the first parent that holds it.
                boolean isfind = false;
                for (MultiItemEntity mti : multiItemEntities) {
                    GoodsClassBean b = (GoodsClassBean) mti;
                    List<GoodsClassBean> subs = b.getSubItems();
                    if (subs != null) {
                        for (int i = 0; i < subs.size(); i++) {
                            GoodsClassBean sub = subs.get(i);
                            if (sub == classitem) {
                                subs.remove(i);
                                isfind = true;
                                break;
                            }
                        }
                    }
                    if (isfind) {
                        break;
                    }
                }

                // The item is also removed from the top-level list. This deletes a parent, or a
                // subclass whose row sits in the list directly; if the item is not there, nothing
                // happens.
                multiItemEntities.remove(classitem);
                // The no-data layout is set only once the top-level list becomes empty.
                if (multiItemEntities.isEmpty()) {
                    classificationAdapter.setEmptyView(R.layout.no_data_empty, recyclerView);
                }

                classificationAdapter.notifyDataSetChanged();
                hideLoading();
                ToastUtil.show("删除分类成功");
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoading();
                ToastUtil.show(msg);
            }
        });
    }
}
