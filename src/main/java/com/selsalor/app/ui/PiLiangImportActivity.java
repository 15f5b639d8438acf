/*
 * Imports phone contacts as members. Once the contacts permission is granted, each phone entry
 * with digits is loaded into a list shown on screen. The upload button then posts one registration
 * per entry. Uploads run one at a time, each callback starting the next index, and success and
 * failure counts build up until the list ends, when one summary message is shown.
 */
package com.selsalor.app.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.Result;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.app.permission.PermissionChecker;
import com.selsalor.shell.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 批量导入会员：读出通讯录联系人，逐个以手机号为卡号登记（MemberReg），最后提示成功、失败各多少
 */
public class PiLiangImportActivity extends BaseActivity {
    @BindView(com.fn.sdk.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_contact_info)
    ListView lvContactInfo;

    /**
     * Each entry is {name, digits-only number}. items holds the matching display line at the same
     * index for the list adapter.
     */
    private final ArrayList<String[]> contacts = new ArrayList<>();
    private final ArrayList<String> items = new ArrayList<>();
    /**
     * Counts for the current upload run, reset on each button press.
     */
    private int success, fail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oldscreens_piliang_import);
        ButterKnife.bind(this);
        tvTitle.setText("批量导入");
        lvContactInfo.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
        // Contacts are read only after the callback reports the permission as granted; otherwise a
        // message is shown.
        PermissionChecker.checkPermission(3, this, this, new PermissionChecker.PermissionCheckerCallback() {
            @Override
            public void setPermission(Activity activity, Context context, boolean hasPermission) {
                if (hasPermission) readContacts();
                else showMsg("未提供授权");
            }
        }, Manifest.permission.READ_CONTACTS);
    }

    private void readContacts() {
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // The phone table returns one row per number, so a contact with several numbers
                // gives several entries. All non-digits are stripped, e.g. "(555) 010-2" becomes
                // "5550102". Null or digit-free numbers are skipped.
                String mobile = cursor.getString(1) == null ? "" : cursor.getString(1).replaceAll("[^0-9]", "");
                if (mobile.isEmpty()) continue;
                contacts.add(new String[]{cursor.getString(0), mobile});
                items.add(cursor.getString(0) + "    " + mobile);
            }
            cursor.close();
        }
        ((ArrayAdapter<?>) lvContactInfo.getAdapter()).notifyDataSetChanged();
        if (contacts.isEmpty()) showMsg("通讯录中没有联系人");
    }

    @OnClick(R.id.btn_upload_contact)
    void onClick(View view) {
        if (contacts.isEmpty()) {
            showMsg("没有可导入的联系人");
            return;
        }
        // Reset so a second press does not add to the previous totals.
        success = 0;
        fail = 0;
        showProgress();
        upload(0);
    }

    /**
     * Posts the entry at index and continues from the callback, so requests never overlap. A
     * failure is counted and the run moves on instead of stopping.
     */
    private void upload(final int index) {
        // Past the last entry the run ends, hides the progress and reports both counts.
        if (index >= contacts.size()) {
            dismissProgress();
            showMsg("导入完成：成功" + success + "个，失败" + fail + "个");
            return;
        }
        String[] contact = contacts.get(index);
        HashMap<String, String> map = new HashMap<>();
        map.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        map.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        // The phone number serves as both the card ID and the mobile.
        map.put("CardID", DESEncryption.encrypt(contact[1]));
        map.put("Mobile", DESEncryption.encrypt(contact[1]));
        map.put("Name", DESEncryption.encrypt(contact[0]));
        map.put("do", DESEncryption.encrypt(HttpUrlConstant.MemberReg()));
        new SmartClient(this).post(HttpUrlConstant.Interface(), map, new SmartCallback<Result>() {
            @Override
            public void onSuccess(int code, Result result) {
                success++;
                upload(index + 1);
            }

            @Override
            public void onFailure(int code, String msg) {
                fail++;
                upload(index + 1);
            }
        }, Result.class);
    }
}
