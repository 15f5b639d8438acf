/*
 * Lets the user set member-list filters (level, shop, status, birthday month, card-opening date
 * range and expiry date range) and hands them back to the caller as Intent extras with RESULT_OK.
 * On start it fetches the level and shop lists from the server, and until each list arrives
 * non-empty, taps on its row do nothing. Each row opens either a SelectPopupWindow, whose pick
 * writes a label into a TextView (and, for level and shop, an ID into a field), or a date picker
 * whose target field is chosen by the shared timepos field. Submit reads the labels and stored IDs
 * back, turning placeholder texts into empty strings, and finishes; Reset restarts the screen from
 * scratch.
 */
package com.selsalor.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.selsalor.app.bean.MemLevelInfo;
import com.selsalor.app.bean.MemberMessage;
import com.selsalor.app.bean.ShopListBean;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.impl.MemLevelResult;
import com.selsalor.app.http.reponse.impl.ShopListResult;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.app.widget.SelectPopupWindow;
import com.selsalor.modulebase.utils.UIUtils;
import com.selsalor.shell.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class VipSelectActivity extends BaseActivity {

    @BindView(com.fn.sdk.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lay_dengji)
    LinearLayout lay_dengji;
    @BindView(R.id.lay_shop)
    LinearLayout lay_shop;
    @BindView(R.id.vip_zhuangtai)
    LinearLayout vip_zhuangtai;
    @BindView(R.id.lay_time)
    LinearLayout lay_time;
    @BindView(R.id.lay_startime)
    LinearLayout lay_startime;
    @BindView(R.id.lay_jieshutime)
    LinearLayout lay_jieshutime;
    @BindView(R.id.lay_stardaoqi)
    LinearLayout lay_stardaoqi;
    @BindView(R.id.daoqi_time)
    LinearLayout daoqi_time;
    @BindView(R.id.dj)
    TextView dj;
    @BindView(R.id.dp)
    TextView dp;
    @BindView(R.id.vip_zhuangtaitext)
    TextView vip_zhuangtaitext;
    @BindView(R.id.vipday)
    TextView vipday;
    @BindView(R.id.ks_yi)
    TextView ks_yi;
    @BindView(R.id.ks_er)
    TextView ks_er;
    @BindView(R.id.ks_sa)
    TextView ks_sa;
    @BindView(R.id.ks_si)
    TextView ks_si;

    @BindView(R.id.sub)
    Button subbtn;
    @BindView(R.id.cz)
    Button czbtn;
    /**
     * Set only at submit, from the month text currently shown in vipday.
     */
    String vipbirthday;
    /**
     * Choices for the birthday-month popup; a pick's list position indexes this array, so position
     * 0 shows "1" and position 11 shows "12".
     */
    String[] vipsrday = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
    SelectPopupWindow vipzrdaypop;
    SelectPopupWindow vipzt;
    String[] templateType;
    SelectPopupWindow shoplistpop;
    /**
     * Names shown in the shop popup, rebuilt from shoparrayList on each open so that position i
     * names shoparrayList.get(i).
     */
    String[] shopList;
    /**
     * Filled by getShopList on success; while it is null or empty the shop row ignores taps.
     */
    ArrayList<ShopListBean> shoparrayList;
    /**
     * ID of the picked shop, sent as the "shop" extra; stays null when no shop has been picked.
     */
    String fendianlist;
    String memLevel;
    SelectPopupWindow levelPopWindow;
    String[] memLevels;
    /**
     * Set by getLevelList only when the server returns at least one level, so it stays null after
     * an empty reply or a failure.
     */
    ArrayList<MemLevelInfo> memLevelList;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vipselect);
        ButterKnife.bind(this);
        tvTitle.setText("会员筛选");
        iniview();
    }
    /**
     * Selects which date field the next picker result goes to: 1 and 2 are the card-opening start
     * and end (ks_yi, ks_er), 3 and 4 the expiry start and end (ks_sa, ks_si). Each row click sets
     * it right before opening the picker, because the callback reads it only when a date is
     * confirmed.
     */
    int timepos = 0;
    private void iniview() {
        // Both requests start here and complete asynchronously; the rows that need their lists
        // check for null and non-empty instead of waiting.
        getLevelList();
        getShopList();
        lay_dengji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(memLevelList!=null&&memLevelList.size()>0){
                    chooseLevel();
                }

            }
        });
        lay_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(shoparrayList!=null&&shoparrayList.size()>0){
                    shoplistpop();
                }

            }
        });
        vip_zhuangtai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TemplateSex();
            }
        });
        lay_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Vipsrday();
            }
        });

        lay_startime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timepos = 1;
                timepicker();
            }
        });
        lay_jieshutime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timepos = 2;
                timepicker();
            }
        });
        lay_stardaoqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timepos = 3;
                timepicker();

            }
        });
        daoqi_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timepos = 4;
                timepicker();
            }
        });
        czbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset closes this instance and opens a fresh one with no transition, so every
                // label returns to its layout default and both lists are fetched again; no result
                // data is set on this path.
                finish();
                startActivity(new Intent(VipSelectActivity.this, VipSelectActivity.class));
                overridePendingTransition(0, 0);
            }
        });
        subbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userstatus = vip_zhuangtaitext.getText().toString();
                vipbirthday = vipday.getText().toString();
                // Any status text other than the two mapped labels, such as the layout default,
                // leaves status null in the result.
                String zstatus = null;
                if (userstatus.equals("正常")) {
                    zstatus = "0";
                } else if (userstatus.equals("挂失")) {
                    zstatus = "2";
                }
                // A label still showing its placeholder text means no date was picked, so it is
                // sent as an empty string; otherwise the yyyy-MM-dd text written by timepicker is
                // sent.
                String opencard_star = ks_yi.getText().toString().equals("开始时间") ? "" : ks_yi.getText().toString();
                String opencard_end = ks_er.getText().toString().equals("结束时间") ? "" : ks_er.getText().toString();
                String maturity_star = ks_sa.getText().toString().equals("开始时间") ? "" : ks_sa.getText().toString();
                String maturity_end = ks_si.getText().toString().equals("结束时间") ? "" : ks_si.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("grade", memLevel);
                intent.putExtra("issend", "issend");
                intent.putExtra("shop", fendianlist);
                // level and shop carry the IDs stored by the popups, not the names shown on
                // screen; level starts as an empty string.
                intent.putExtra("level", level);
                intent.putExtra("status", zstatus);
                intent.putExtra("vipbirthday", vipbirthday);
                intent.putExtra("opencard_star", opencard_star);
                intent.putExtra("opencard_end", opencard_end);
                intent.putExtra("maturity_star", maturity_star);
                intent.putExtra("maturity_end", maturity_end);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
    /**
     * Opens a year-month-day picker (the boolean array hides hours, minutes and seconds) and
     * writes the picked date, formatted as yyyy-MM-dd, into the field chosen by timepos.
     */
    void timepicker() {
        new TimePickerBuilder(VipSelectActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Date date2 = null;
                switch (timepos) {


                    // Start dates are written without looking at the matching end field; only end
                    // dates are checked against their start.
                    case 1:
                        ks_yi.setText(String.valueOf(format.format(date)));
                        break;
                    case 2:
                        try {
                            // While ks_yi still shows its placeholder, parse throws
                            // ParseException, which is caught, so date2 stays null.
                            date2 = format.parse(ks_yi.getText().toString());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (date2 == null) {
                            // no start date chosen yet, nothing to compare against
                            ks_er.setText(format.format(date));
                            break;
                        }
                        String starTime = format.format(date2);
                        String endTime = format.format(date);
                        // Both dates are reformatted to yyyy-MM-dd strings before conversion, so
                        // only the calendar day counts. The end date is kept when start minus end
                        // is zero or negative, so picking the same day as the start gives 0 and is
                        // accepted; otherwise a message is shown and ks_er keeps its previous
                        // text.
                        long day = CommonUtils.getBirthTimestamp(starTime) - CommonUtils.getBirthTimestamp(endTime);
                        if (day <= 0) {
                            ks_er.setText(endTime);
                        } else {
                            showMsg("结束时间不能小于开始时间");
                        }
                        break;
                    case 3:
                        ks_sa.setText(String.valueOf(format.format(date)));
                        break;
                    case 4:
                        try {
                            // Same check as case 2, applied to the expiry range held in ks_sa and
                            // ks_si.
                            date2 = format.parse(ks_sa.getText().toString());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (date2 == null) {
                            // no start date chosen yet, nothing to compare against
                            ks_si.setText(format.format(date));
                            break;
                        }
                        String daoqiTime = format.format(date2);
                        String daoqiTime1 = format.format(date);
                        long day2 = CommonUtils.getBirthTimestamp(daoqiTime) - CommonUtils.getBirthTimestamp(daoqiTime1);
                        if (day2 <= 0) {
                            ks_si.setText(daoqiTime1);
                        } else {
                            showMsg("结束时间不能小于开始时间");
                        }
                        break;
                }



            }
        }).setSubmitColor(getResources().getColor(R.color.green))
                .setCancelColor(getResources().getColor(R.color.green))
                .setType(new boolean[]{true, true, true, false, false, false})
                .build()
                .show();
    }
    /**
     * Requests the first page of up to 20 shops for the logged-in account. Every parameter except
     * CompCode is DES-encrypted before sending, and the "do" value selects the ShopList call.
     */
    private void getShopList() {
        SmartClient smartClient = new SmartClient(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        params.put("PageIndex", DESEncryption.encrypt("1"));
        params.put("PageSize", DESEncryption.encrypt("20"));
        params.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        params.put("do", DESEncryption.encrypt("ShopList"));
        smartClient.post(HttpUrlConstant.Interface(), params, new SmartCallback<ShopListResult>() {
            @Override
            public void onSuccess(int totalPages, ShopListResult object) {
                // Replaces the list wholesale; whatever getData returns, including null or an
                // empty list, decides whether the shop row responds to taps.
                shoparrayList = object.getData();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                showMsg(msg);
                dismissProgress();
            }
        }, ShopListResult.class);
    }
    /**
     * Same request shape as getShopList but without paging; the action name comes from
     * HttpUrlConstant.LevelList().
     */
    private void getLevelList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        params.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        params.put("do", DESEncryption.encrypt(HttpUrlConstant.LevelList()));
        new SmartClient(this).post(HttpUrlConstant.Interface(),
                params,
                new SmartCallback<MemLevelResult>() {
                    @Override
                    public void onSuccess(int totalPages, MemLevelResult object) {
                        if (object.getData() != null&&object.getData().size()>0) {
                            memLevelList = object.getData();
                        }

                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        showMsg(msg);
                    }
                },
                MemLevelResult.class);
    }
    String[] cardlist;
    ArrayList<MemberMessage> cardlistbean;
    String level = "";
    /**
     * Builds the name array in list order each time it opens, so the tapped position indexes both
     * memLevels and memLevelList; dj shows the name while level keeps the ID.
     */
    private void chooseLevel() {
        memLevels = new String[memLevelList.size()];
        for (int i = 0; i < memLevelList.size(); i++) {
            memLevels[i] = memLevelList.get(i).getLevelName();
        }
        levelPopWindow = new SelectPopupWindow(this, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                level = memLevelList.get(position).getID();
                dj.setText(memLevels[position]);
                levelPopWindow.dismiss();
            }
        }, memLevels);
        // Popups are anchored to the root view at the bottom of the screen, centered horizontally.
        levelPopWindow.showAtLocation(this.findViewById(com.fn.sdk.R.id.root),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    private void shoplistpop() {
        // Rebuilt on every open from the current shoparrayList, keeping positions aligned for the
        // ID lookup in the click handler.
        shopList = new String[shoparrayList.size()];
        for (int i = 0; i < shoparrayList.size(); i++) {
            shopList[i] = shoparrayList.get(i).getName();
        }
        shoplistpop = new SelectPopupWindow(this, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                fendianlist = shoparrayList.get(position).getID();
                dp.setText(shopList[position]);
                shoplistpop.dismiss();
            }
        }, shopList);
        shoplistpop.showAtLocation(this.findViewById(com.fn.sdk.R.id.root),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }
    /**
     * Loads the status labels from the vipzt string array; only the chosen text is kept, and
     * submit maps it to a status code by exact string match.
     */
    private void TemplateSex() {
        templateType = UIUtils.getStringArray(R.array.vipzt);
        vipzt = new SelectPopupWindow(this, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                vip_zhuangtaitext.setText(templateType[position]);
                vipzt.dismiss();

            }
        }, templateType);
        vipzt.showAtLocation(this.findViewById(com.fn.sdk.R.id.root),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }
    /**
     * Month popup over the twelve vipsrday entries; the pick becomes vipday's text, which submit
     * reads as vipbirthday.
     */
    private void Vipsrday() {
        vipzrdaypop = new SelectPopupWindow(this, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                vipday.setText(vipsrday[position]);
                vipzrdaypop.dismiss();

            }
        }, vipsrday);
        vipzrdaypop.showAtLocation(this.findViewById(com.fn.sdk.R.id.root),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
