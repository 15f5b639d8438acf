/*
 * Shows the counted items of the selected member in the cash register and lets the user add or
 * remove units of each. The host CommodityCashRegisterActivity supplies the member, the summary
 * TextView and the cart badge. setMemberInfo clears countingGoodsBeans and calls
 * getGoodUsedCashByClassId, which refills it from GetCashierGoodsListPage. The same list backs the
 * adapter and is handed to the host. The + and - buttons change a bean's current quantity and
 * report it back through updateSelectedGoods. + also flies a small image toward the badge on a
 * full-window overlay that removes itself when the animation ends.
 */
package com.lanrobex.app.ui.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.lanrobex.app.common.util.LazyLoadFragment;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.GoodProductBean;
import com.lanrobex.app.net.http.response.MemCardBean;
import com.lanrobex.app.net.http.response.ShowGoodsBean;
import com.lanrobex.app.ui.activity.CommodityCashRegisterActivity;
import com.lanrobex.app.ui.adapter.CountingGoodsAdapter;
import com.selsalor.modulebase.utils.CommonUtils;
import com.selsalor.modulebase.utils.DensityUtils;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CountingGoodsFragment extends LazyLoadFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recy)
    RecyclerView recy;

    private CountingGoodsAdapter countingGoodsAdapter;


    /**
     * Public and shared: the adapter and the host's goodsListUpdated both get this reference, so
     * it is always cleared and refilled in place rather than replaced.
     */
    public List<ShowGoodsBean> countingGoodsBeans = new ArrayList<>();//次卡项目，面板数据源

    /**
     * Target of the add animation; setAnim does nothing while the host has not set it.
     */
    private RoundTextView shopRedcar = null; //购物车小红点
    /**
     * Null means no member is chosen; refresh then only stops the header, since there is nothing
     * to load.
     */
    private MemCardBean memberInfo = null;

    private Unbinder unbinder = null;

    /**
     * lazyLoad may run more than once and rebinds views each time. This flag keeps iniview to the
     * first run, so listeners and the adapter are set up only once for each view.
     */
    boolean isone = true;


    /**
     * Summary label owned by the host; updateTotalCount does nothing while it is unset.
     */
    TextView tvCountinggoods;

    public void setCountingGoodsTextView(TextView tvCountinggoods) {
        this.tvCountinggoods = tvCountinggoods;
    }

    @Override
    protected void lazyLoad(View view) {
        LogUtils.d("   !!!!!!!!!! 测试是否走了没有  ");
        // Binding runs on every lazyLoad, and the newest unbinder is the one onDestroyView
        // releases.
        unbinder = ButterKnife.bind(this, view);
        // The adapter check also covers a recreated view after isone has already gone false, since
        // the new RecyclerView starts without an adapter.
        if (isone || recy.getAdapter() == null) {
            iniview();
            isone = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null-checked because the view can be destroyed before lazyLoad ever bound it.
        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder = null;
    }

    private void iniview() {
        countingGoodsAdapter = new CountingGoodsAdapter(R.layout.count_good_item, countingGoodsBeans);
        recy.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recy.setAdapter(countingGoodsAdapter);
        countingGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TextView shop_size = (TextView) adapter.getViewByPosition(recy, position, R.id.shop_size);
                ImageView shop_add = (ImageView) adapter.getViewByPosition(recy, position, R.id.shop_add);
                ImageView shop_del = (ImageView) adapter.getViewByPosition(recy, position, R.id.shop_del);
                // The position indexes countingGoodsBeans directly, which works because the
                // adapter was built on this same list.
                ShowGoodsBean bean = countingGoodsBeans.get(position);
                double Quantity = bean.getCurrentQuantity();
                switch (view.getId()) {
                    case R.id.shop_add:
                        Quantity = Quantity + 1;
                        // Stock is enforced only when getIsLimit() is 1: with stock 3 and quantity
                        // 3, the next + gives 4 > 3, so a toast shows and nothing changes.
                        if (Quantity > bean.getStockNum() && bean.getIsLimit() == 1) {
                            ToastUtil.show("可用数量不足");
                            return;
                        }
                        bean.setCurrentQuantity(Quantity);
                        // String.valueOf of a double gives text such as "2.0", which passes
                        // through CommonUtils.deletePoopZero before it is shown.
                        shop_size.setText(CommonUtils.deletePoopZero(String.valueOf(Quantity)));
                        startAnim(shop_add);
                        if (Quantity != 0) {
                            shop_del.setVisibility(View.VISIBLE);
                            shop_size.setVisibility(View.VISIBLE);
                        }
                        ((CommodityCashRegisterActivity) getActivity()).updateSelectedGoods(bean, false);
                        break;
                    case R.id.shop_del:
                        Quantity = Quantity - 1;
                        bean.setCurrentQuantity(Quantity);
                        shop_size.setText(CommonUtils.deletePoopZero(String.valueOf(Quantity)));
                        // At 0 the minus button and the count are hidden, so - can no longer be
                        // tapped for that row.
                        if (Quantity == 0) {
                            shop_del.setVisibility(View.GONE);
                            shop_size.setVisibility(View.GONE);
                        }
                        ((CommodityCashRegisterActivity) getActivity()).updateSelectedGoods(bean, false);
                        break;
                }
            }
        });
        // Rows may already have been loaded by setMemberInfo before this view existed, so the
        // adapter and summary are refreshed at once.
        countingGoodsAdapter.notifyDataSetChanged();
        updateTotalCount();

        // Load-more is off because the request fetches a single page of up to 200 rows.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (memberInfo != null) {//未选中会员是没有数据的
                    getGoodUsedCashByClassId();
                } else if (refreshLayout.getState().isHeader) {
                    refreshLayout.finishRefresh();
                }
            }
        });

    }

    /**
     * The previous member's items are cleared at once so they never show under the new member; a
     * null member leaves the list empty with no request.
     */
    public void setMemberInfo(MemCardBean memberInfo) {
        this.memberInfo = memberInfo;
        countingGoodsBeans.clear();
        // The adapter is null until iniview has run, for example when the host sets a member
        // before the view is lazily built.
        if (countingGoodsAdapter != null) {
            countingGoodsAdapter.notifyDataSetChanged();
        }
        updateTotalCount();
        if (this.memberInfo != null) {
            getGoodUsedCashByClassId();
        }
    }

    /**
     * Lets the host redraw rows after it changes quantities on these shared beans elsewhere.
     */
    public void updateSelectedGoodsCount() {
        if (countingGoodsAdapter != null) {
            countingGoodsAdapter.notifyDataSetChanged();
        }
    }

    public void updateTotalCount() {
        if (tvCountinggoods != null) {
            int total1 = 0;
            int itemsizes = countingGoodsBeans.size();
            if (countingGoodsBeans.size() > 0) {
                for (ShowGoodsBean milsBean : countingGoodsBeans) {
                    // The running total is cast to int at each step, so stocks 5 and 2.5 give
                    // (int)(0+5)=5 and then (int)(5+2.5)=7.
                    total1 = (int) (total1 + milsBean.getStockNum());
                }
            }
            String[] str = {"计次项目：", String.format("%d", itemsizes), "项  剩余总次数：", String.format("%d", total1), "次"};
            // colors lines up with str by index, with values only at positions 1 and 3, the two
            // numbers.
            String[] colors = {"", "#E23030", "", "#E23030"};
            SpannableStringBuilder builder = CommonUtils.createSpannableString(str, colors, null);
            // If no styled text is built, the same pieces are joined as plain text.
            if (builder != null) {
                tvCountinggoods.setText(builder);
            } else {
                String allstr = "";
                for (String st : str) {
                    allstr = allstr + st;
                }
                tvCountinggoods.setText(allstr);
            }
        }


    }

    /**
     * memberInfo must be non-null here, because its id is read with no check; setMemberInfo and
     * the refresh listener both ensure that.
     */
    public void getGoodUsedCashByClassId() {
        //获取次卡项目
        //将参数封装集合,
        Map<String, String> params = new HashMap<>();
        params.put("Page", "1");
        params.put("Rows", "200");
        params.put("MemID", memberInfo.getId());
        params.put("Key", "");
        params.put("Type", "3");
        params.put("ClassID", "");
        NetClient.postJsonAsyn("GetCashierGoodsListPage", params, new NetClient.ResultCallback<BaseResult<GoodProductBean, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<GoodProductBean, String, String> result) {
                // The list is cleared in the callback too, so a refresh replaces rows instead of
                // adding to them.
                countingGoodsBeans.clear();
                if (result != null && result.getData() != null && result.getData().getList() != null
                        && result.getData().getList().size() > 0) {
                    List<ShowGoodsBean> list = result.getData().getList();
                    countingGoodsBeans.addAll(list);
                }
                // A member given when the register opens is asked for before this fragment is attached.
                if (getActivity() != null) {
                    ((CommodityCashRegisterActivity) getActivity()).goodsListUpdated(countingGoodsBeans);//更新已选面板数据
                }
                updateTotalCount();
                if (countingGoodsAdapter != null) {
                    countingGoodsAdapter.notifyDataSetChanged();
                }
                // Null-checked because the reply can arrive after onDestroyView has unbound the
                // views.
                if (refreshLayout != null && refreshLayout.getState().isHeader) {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                ToastUtil.show(errorMsg);
                if (refreshLayout != null && refreshLayout.getState().isHeader) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }


    /**
     * The ball starts where the tapped + button sits: the same window position is read for it and
     * passed as the start point.
     */
    public void startAnim(View view) {
        if (view == null) {
            LogUtils.e(" not found view !!! ");
            return;
        }
        ImageView imageView = new ImageView(getActivity());
        imageView.setBackgroundResource(R.mipmap.icon_goods_add_item);
        int[] start_location = new int[2];
        view.getLocationInWindow(start_location);// 获取点击商品图片的在窗口的位置
        int[] end_location = new int[2];
        view.getLocationInWindow(end_location);
        setAnim(imageView, end_location);
    }

    public void setAnim(final View v, int[] end_location) {
        if (shopRedcar == null) {
            return;
        }
        // Each call adds a new full-screen overlay layer to the window's decor view; it is removed
        // when the animation ends.
        anim_mask_layout = null;
        anim_mask_layout = createAnimLayout();
        anim_mask_layout.addView(v);//把动画小球添加到动画层
        final View view = addViewToAnimLayout(anim_mask_layout, v, end_location);
        int[] mCartIconLocation = new int[2];
        shopRedcar.getLocationInWindow(mCartIconLocation);
        // Horizontal move puts the ball 65dp from the window's left edge: a button at x=900 with
        // 65dp=130px moves by -770. The vertical move reaches the badge's top.
        int endX_end = 0 - end_location[0] + DensityUtils.dip2px(getActivity(), 65);// 动画位移的距离
        int endY_end = mCartIconLocation[1] - end_location[1];// 动画位移的距离
        // A linear X move combined with an accelerating Y move makes the ball fall along a curve
        // rather than a straight line.
        TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX_end, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);
        translateAnimationX.setFillAfter(true);
        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, endY_end);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);
        translateAnimationY.setFillAfter(true);
        AnimationSet set_end = new AnimationSet(false);
        // The set does not hold its end position, and onAnimationEnd hides the ball anyway.
        set_end.setFillAfter(false);
        set_end.addAnimation(translateAnimationY);
        set_end.addAnimation(translateAnimationX);
        set_end.setDuration(350);// 动画的执行时间
        view.startAnimation(set_end);
        set_end.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(View.GONE);
                // The ball's parent is the overlay made in createAnimLayout; removing it from the
                // decor view is posted, so the hierarchy does not change inside the animation
                // callback.
                final ViewGroup layer = (ViewGroup) v.getParent();
                if (layer != null) {
                    layer.post(new Runnable() {
                        @Override
                        public void run() {
                            if (layer.getParent() != null) {
                                ((ViewGroup) layer.getParent()).removeView(layer);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Holds only the latest overlay; each overlay is removed by its own animation's end callback.
     */
    private ViewGroup anim_mask_layout;

    /**
     * @return 创建动画层
     */
    private ViewGroup createAnimLayout() {
        // The overlay is added to the window's decor view, so it covers the whole window, is
        // transparent and sits above the content.
        android.view.ViewGroup rootView = (android.view.ViewGroup) getActivity().getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(getActivity());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        animLayout.setLayoutParams(lp);

        animLayout.setId(Integer.MAX_VALUE - 1);

        animLayout.setBackgroundResource(android.R.color.transparent);

        rootView.addView(animLayout);

        return animLayout;
    }

    /**
     * Places the view with left and top margins equal to its window coordinates, which line up
     * because the overlay fills the decor view from its origin.
     */
    private View addViewToAnimLayout(final ViewGroup vg, final View view, int[] location) {

        int x = location[0];

        int y = location[1];

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        lp.leftMargin = x;

        lp.topMargin = y;

        view.setLayoutParams(lp);

        return view;

    }


    public void setShopRedcar(RoundTextView shopRedcar) {
        this.shopRedcar = shopRedcar;
    }

    @Override
    protected int setContentView() {
        // Layout that LazyLoadFragment inflates and then passes to lazyLoad.
        return R.layout.fragment_countinggood;
    }
}
