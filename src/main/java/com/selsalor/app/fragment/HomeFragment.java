/*
 * Builds the home menu grid from the logged-in operator's permissions. initMenu walks the parallel
 * label, ConName and activity arrays, adding a label and its class for each permission the
 * operator holds. This keeps menus and targets index-aligned with the grid positions. A tap takes
 * the class at the tapped position, adds extras for the entries that need them, and starts it.
 */
package com.selsalor.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.selsalor.app.bean.OperatorMessage;
import com.selsalor.app.bean.Permission;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.app.ui.AddNewLevelActivity;
import com.selsalor.app.ui.AddNewMemberActivity;
import com.selsalor.app.ui.AddNewPackageActivity;
import com.selsalor.app.ui.AddRechargeRuleActivity;
import com.selsalor.app.ui.AdvancedParametersActivity;
import com.selsalor.app.ui.ComboSaleActivity;
import com.selsalor.app.ui.CouponTemplateActivity;
import com.selsalor.app.ui.CouponWriteOffActivity;
import com.selsalor.app.ui.FavourableActivity;
import com.selsalor.app.ui.GoodsManagerActivity;
import com.selsalor.app.ui.JiFenBianDongActivity;
import com.selsalor.app.ui.JiFenExchangeActivity;
import com.selsalor.app.ui.MemberRechargeActivity;
import com.selsalor.app.ui.RechargeTimesActivity;
import com.selsalor.app.ui.RecommendActivity;
import com.selsalor.app.ui.SmsSendActivity;
import com.selsalor.app.ui.WechatBiliActivity;
import com.selsalor.app.ui.XiaoFieShouYinActivity;
import com.selsalor.shell.R;

import java.util.ArrayList;

/**
 * 首页：功能菜单。每个菜单要登录账号的 PermissionJson 里有对应的 ConName 才显示；
 * 优惠券管理以 management 打开优惠券模板页（可新增、编辑）；消费收银在有商品消费或计次消费任一权限时显示，并以 permit1/permit2 告诉收银页开哪几页；客户关怀（短信）没有权限项，人人可见
 */
public class HomeFragment extends Fragment {

    /** 菜单名、权限 ConName、打开的页面，顺序即显示顺序 */
    static final String[] LABELS = {"会员登记", "新增等级", "会员充值", "会员充次", "积分变动", "积分兑换", "商品管理", "新增套餐",
            "套餐消费", "优惠活动", "推荐制度", "优惠券核销", "优惠券管理", "商城订单", "新增充值规则", "高级参数"};
    /**
     * Must match LABELS and TARGETS in length and order, because initMenu indexes all three with
     * one counter; a missing entry shifts the pairing or runs past the end.
     */
    static final String[] CON_NAMES = {"Member.Member.MemList", "Member.Level.Index", "Member.Recharge.Index", "Member.RechargeCount.Index",
            "Member.BusinessAdjust.MemBusinessAdjust", "Member.PointExchange.Index", "Goods.GoodsList.Index", "Goods.GoodsList.AddGoods",
            "Consume.ComboConsume.Index", "Setup.Activity.Index", "Setup.Recommend.Index", "Member.Coupon.WriteOff", "Member.Coupon.Index",
            "Mall.Order.Index", "Setup.RechargeRule.Index", "Setup.SysArgument.Index"};
    static final Class<?>[] TARGETS = {AddNewMemberActivity.class, AddNewLevelActivity.class, MemberRechargeActivity.class, RechargeTimesActivity.class,
            JiFenBianDongActivity.class, JiFenExchangeActivity.class, GoodsManagerActivity.class, AddNewPackageActivity.class,
            ComboSaleActivity.class, FavourableActivity.class, RecommendActivity.class, CouponWriteOffActivity.class,
            CouponTemplateActivity.class, WechatBiliActivity.class, AddRechargeRuleActivity.class, AdvancedParametersActivity.class};
    static final String GOODS_CONSUME = "Consume.GoodsConsume.Index";
    static final String COUNT_CONSUME = "Consume.CountConsume.Index";
    static final String CASHIER = "消费收银";

    protected GridView gvMenu;
    protected TextView tvTitle;
    /**
     * Filled in step by initMenu, so grid position i opens targets.get(i).
     */
    final ArrayList<String> menus = new ArrayList<>();
    final ArrayList<Class<?>> targets = new ArrayList<>();
    /**
     * Set to 1 or 0 by initMenu from the two consume permissions, and sent with the cashier entry.
     */
    int permit1;
    int permit2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_menu, container, false);
        gvMenu = (GridView) view.findViewById(R.id.gv_home_menu);
        tvTitle = (TextView) view.findViewById(R.id.tv_home_title);
        initMenu();
        // ArrayAdapter keeps the menus list itself, so changing menus later would need
        // notifyDataSetChanged on this adapter.
        gvMenu.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.item_home_menu, menus));
        gvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = screen(getActivity(), targets.get(position));
                // Matched by label text, so changing CASHIER changes which entry gets the extras.
                if (CASHIER.equals(menus.get(position))) {
                    intent.putExtra("permit1", permit1);
                    intent.putExtra("permit2", permit2);
                }
                if (CouponTemplateActivity.class == targets.get(position)) {
                    intent.putExtra("management", "1");
                }
                startActivity(intent);
            }
        });
        return view;
    }

    private void initMenu() {
        // Cleared first so that calling it again rebuilds the lists instead of adding to them.
        menus.clear();
        targets.clear();
        permit1 = hasPermission(GOODS_CONSUME) ? 1 : 0;
        permit2 = hasPermission(COUNT_CONSUME) ? 1 : 0;
        // The cashier entry comes first whenever it shows. With only the count-consume permission,
        // permit1 is 0 and permit2 is 1, and the entry still appears.
        if (permit1 == 1 || permit2 == 1) {
            menus.add(CASHIER);
            targets.add(XiaoFieShouYinActivity.class);
        }
        for (int i = 0; i < LABELS.length; i++) {
            if (hasPermission(CON_NAMES[i])) {
                menus.add(LABELS[i]);
                targets.add(TARGETS[i]);
            }
        }
        // Added last with no permission check, so the grid always has at least one entry.
        menus.add("客户关怀");
        targets.add(SmsSendActivity.class);
    }

    static Intent screen(Context context, Class<?> screen) {
        return new Intent(context, screen);
    }

    static boolean hasPermission(String conName) {
        OperatorMessage loginInfo = NaKeApplication.getInstance().getLoginInfo();
        // With no login or no permission list, every permission counts as absent, which hides all
        // gated entries.
        if (loginInfo == null || loginInfo.getPermissionJson() == null) return false;
        for (Permission permission : loginInfo.getPermissionJson()) {
            // Requires an exact, case-sensitive match on ConName; the first match ends the search.
            if (conName.equals(permission.getConName())) return true;
        }
        return false;
    }
}
