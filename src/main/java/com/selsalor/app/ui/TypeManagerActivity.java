/*
 * Shows goods categories as a two-level expandable list and lets the user add, edit or delete
 * them, depending on their permissions. initView turns the permission strings into the
 * add/edit/del flags, wires the adapter callbacks, and requests the flat category list. CheckList
 * then rebuilds the groups in testbean, which the adapter was given. Add and edit open
 * AddGoodTypeActivity with request code 100, and onActivityResult reloads the list when that
 * screen returns RESULT_OK. Delete first asks for confirmation, then posts the request and reloads
 * on success.
 */
package com.selsalor.app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selsalor.app.adapter.TypeAdapter;
import com.selsalor.app.bean.GoodAndGiftClass;
import com.selsalor.app.bean.TestBean;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.Result;
import com.selsalor.app.http.reponse.impl.GoodClassResult;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.app.widget.CommomDialog;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

import java.util.ArrayList;
import java.util.HashMap;

public class TypeManagerActivity extends BaseActivity {

    @BindView(R.id.exlist)
    ExpandableListView exlist;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Permission names granted for the category index, filled once in initView.
     */
    ArrayList<String> permit;
    TypeAdapter typeAdapter;
    /**
     * Groups shown by the adapter: one TestBean per top-level category, each holding its child
     * categories. CheckList clears and refills it before notifying the adapter.
     */
    ArrayList<TestBean> testbean;
    /**
     * Each flag becomes 1 when the matching permission name is present, and otherwise stays 0.
     * Each action checks its flag and shows a toast instead of proceeding when the flag is 0.
     */
    int add=0;
    int edit=0;
    int del=0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_manager);
        ButterKnife.bind(this);
        initView();
    }

    void initView(){
        testbean=new ArrayList<>();
        // Duplicate names are harmless here, because each match only sets a flag to 1.
        permit=CommonUtils.GetPermision("Goods.GoodsClass.Index");
        for (int i = 0; i <permit.size() ; i++) {
            if("Add".equals(permit.get(i))){
                add=1;
            }
            if("Delete".equals(permit.get(i))){
                del=1;
            }
            if("Edit".equals(permit.get(i))){
                edit=1;
            }
        }
        tvTitle.setText("分类管理");
        typeAdapter=new TypeAdapter(TypeManagerActivity.this,testbean);
        exlist.setAdapter(typeAdapter);
        // Removes the default expand arrow from each group row.
        exlist.setGroupIndicator(null);
        typeAdapter.setCallBack(new TypeAdapter.OnClickCallBack() {
            @Override
            public void AddChildClass(int groupPosition) {
                if(add==1){
                    // Type 0 adds a child under the tapped group, so the group's id and name go
                    // along. Request code 100 is what onActivityResult checks before reloading.
                    startActivityForResult(new Intent(TypeManagerActivity.this,AddGoodTypeActivity.class).putExtra("id",testbean.get(groupPosition).getId()).putExtra("type",0).putExtra("name",testbean.get(groupPosition).getClassName()),100);
                }else {
                    ToastUtil.show(TypeManagerActivity.this,"未获取权限");
                }

            }

            @Override
            public void Change(int groupPosition, int childPosition) {
                if(edit==1){
                    GoodAndGiftClass gagc=testbean.get(groupPosition).getList().get(childPosition);
                    // Type 1 edits an existing child, sending its own id and class name plus the
                    // parent group's name.
                    startActivityForResult(new Intent(TypeManagerActivity.this,AddGoodTypeActivity.class).
                            putExtra("id",gagc.getId()).putExtra("classname",gagc.getClassName()).
                            putExtra("type",1).putExtra("name",testbean.get(groupPosition).getClassName()),100);
                }else {
                    ToastUtil.show(TypeManagerActivity.this,"未获取权限");
                }

            }

            @Override
            public void Delet(int groupPosition, int childPosition) {
                if(del==1){
                    // Only the child's id is passed on; nothing is sent until the dialog is
                    // confirmed.
                    DelActivity(testbean.get(groupPosition).getList().get(childPosition).getId());
                }else {
                    ToastUtil.show(TypeManagerActivity.this,"未获取权限");
                }
            }
        });
        //列表
        getAllChildGoodType();
    }

    /**
     * Posts the company code as plain text, with the account name and action name DES-encrypted.
     * On success, a null or empty list leaves testbean and the display as they were.
     */
    private void getAllChildGoodType() {
        HashMap<String, String> goodHashMap = new HashMap<>();
        goodHashMap.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        goodHashMap.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        goodHashMap.put("do", DESEncryption.encrypt(HttpUrlConstant.GetGoodsClassList));
        new SmartClient(this).post(HttpUrlConstant.Interface(), goodHashMap, new SmartCallback<GoodClassResult>() {
            @Override
            public void onSuccess(int code, GoodClassResult result) {
                if (result.getData() != null && result.getData().size() > 0) {
                    CheckList(result.getData());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissProgress();
                showMsg(msg);
            }
        }, GoodClassResult.class);
    }

    /**
     * Two passes, so a child is attached even when it appears before its parent. For example, A(id
     * "5", parent "0"), B(parent "5") and C(parent "9") give one group A with child B; C is
     * dropped because no group has id "9".
     */
    private void CheckList(ArrayList<GoodAndGiftClass> arrayList) {
        testbean.clear();
        for (int i = 0; i < arrayList.size(); i++) {
            if("0".equals(arrayList.get(i).getParentID())){
                testbean.add(new TestBean(new ArrayList<GoodAndGiftClass>(),arrayList.get(i).getClassName(),arrayList.get(i).getParentID(),arrayList.get(i).getParentList(),arrayList.get(i).getCompID(),arrayList.get(i).getShopID(),arrayList.get(i).getId()));
            }
        }
        for (int i = 0; i < arrayList.size(); i++) {
            if(!"0".equals(arrayList.get(i).getParentID())){
                for (int j = 0; j <testbean.size() ; j++) {
                    if(arrayList.get(i).getParentID().equals(testbean.get(j).getId())){
                        testbean.get(j).getList().add(arrayList.get(i));
                    }
                }
            }
        }
        for (int i = 0; i <testbean.size() ; i++) {
            // Appends one extra entry after the real children of every group, so a group with two
            // categories reports three children.
            testbean.get(i).getList().add(new GoodAndGiftClass("aaa"));
        }
        typeAdapter.notifyDataSetChanged();
        // Expands every group after the data change so all children are visible without tapping.
        for (int i = 0; i <testbean.size(); i++) {
            exlist.expandGroup(i);
        }
    }

    /**
     * Deletes the category with the given id, sending ClassID encrypted alongside the usual
     * account fields, then toasts and reloads the list on success.
     */
    private void DelGoodType(String id){
        HashMap<String, String> params = new HashMap<>();
        params.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        params.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        params.put("ClassID",DESEncryption.encrypt(id));
        params.put("do", DESEncryption.encrypt(HttpUrlConstant.DeleteGoodsClass));
        new SmartClient(this).post(HttpUrlConstant.Interface(), params, new SmartCallback<Result>() {
            @Override
            public void onSuccess(int code, Result result) {
                ToastUtil.show(TypeManagerActivity.this, "操作成功");
                getAllChildGoodType();
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissProgress();
                showMsg(msg);
            }
        }, Result.class);
    }

    /**
     * Kept as a field so the listener created below can dismiss the same dialog.
     */
    CommomDialog commomDialog;
    /**
     * Both buttons dismiss the dialog, and only a confirm calls DelGoodType. Tapping outside the
     * dialog also closes it.
     */
    private void DelActivity(final String id) {
        commomDialog = new CommomDialog(TypeManagerActivity.this, R.style.new_dialog, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {

                if (confirm) {
                    commomDialog.dismiss();
                    DelGoodType(id);
                } else {
                    commomDialog.dismiss();
                }
            }
        });
        commomDialog.setTitle("您确定删除吗？");
        commomDialog.setPositiveButton("确定");
        commomDialog.setNegativeButton("取消");
        commomDialog.setCanceledOnTouchOutside(true);
        commomDialog.show();
    }

    @OnClick({R.id.btn_add_new_type})
    void OnClick(View v){
        switch (v.getId()){
            case R.id.btn_add_new_type:
                if(add==1){
                    // Type 2 creates a top-level category, so no id or parent name is sent.
                    startActivityForResult(new Intent(TypeManagerActivity.this,AddGoodTypeActivity.class).putExtra("type",2),100);
                }else {
                    ToastUtil.show(TypeManagerActivity.this,"未获取权限");
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the add/edit screen started with code 100 reports RESULT_OK; a
        // cancelled edit leaves the list untouched.
        if(requestCode==100&&resultCode==RESULT_OK){
            getAllChildGoodType();
        }
    }
}
