/*
 * Connects AddcommodityActivity's fields to the views of its layout and routes taps on seven views
 * to the activity's single onViewClicked(View) method. The constructor looks up each view by id,
 * casts it to the declared field type and assigns it; views that also take clicks are kept in
 * private fields here. unbind reverses this: it clears every assigned field on the activity, then
 * removes and drops each stored click listener, and it may be called only once per binding.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.fn.sdk.R;
import com.lanrobex.app.ui.view.WrapGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.suke.widget.SwitchButton;

public class AddcommodityActivity_ViewBinding implements Unbinder {
    private AddcommodityActivity target;

    /**
     * One reference per clickable view, held only so unbind can detach its listener; rtvSaveView,
     * llCategoriesView and llGoodUnitsView have no matching field on the activity.
     */
    private View ctivAddPictureView;
    private View rtvSaveView;
    private View llCategoriesView;
    private View llGoodSupplierView;
    private View llGoodUnitsView;
    private View llGoodSpecificationView;
    private View ivScanGoodCodeView;

    @UiThread
    public AddcommodityActivity_ViewBinding(AddcommodityActivity target) {
        // Uses the decor view as the search root, so views anywhere in the activity's window
        // content can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddcommodityActivity_ViewBinding(final AddcommodityActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it holds the looked-up view until it is cast, stored and
        // given a listener.
        View view;
        // Each findRequiredViewAsType call throws an exception naming the quoted field if the id
        // is absent from source or the view has another type. A layout change therefore breaks
        // binding at once rather than leaving a null field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The description names both the field and onViewClicked because this view is stored on
        // the activity and also takes clicks.
        view = Utils.findRequiredView(source, com.selsalor.shell.R.id.ctiv_add_picture, "field 'ctivAddPicture' and method 'onViewClicked'");
        target.ctivAddPicture = Utils.castView(view, com.selsalor.shell.R.id.ctiv_add_picture, "field 'ctivAddPicture'", AvatarImageView.class);
        ctivAddPictureView = view;
        // Every listener passes the tapped view p0 on, so onViewClicked must tell the seven
        // sources apart by the view, for example by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvGoodClassShow = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_good_class_show, "field 'tvGoodClassShow'", TextView.class);
        target.etGoodCodeInput = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_good_code_input, "field 'etGoodCodeInput'", EditText.class);
        view = Utils.findRequiredView(source, com.selsalor.shell.R.id.iv_scan_good_code, "field 'ivScanGoodCode' and method 'onViewClicked'");
        target.ivScanGoodCode = Utils.castView(view, com.selsalor.shell.R.id.iv_scan_good_code, "field 'ivScanGoodCode'", ImageView.class);
        ivScanGoodCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etGoodNameInput = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_good_name_input, "field 'etGoodNameInput'", EditText.class);
        target.tvGoodUnitsShow = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_good_units_show, "field 'tvGoodUnitsShow'", TextView.class);
        target.ivGoodUnitsRight = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.iv_good_units_right, "field 'ivGoodUnitsRight'", ImageView.class);
        // The two SwitchButton fields are only assigned; no click or change listener is attached
        // to them here.
        target.sbCanPoint = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.sb_can_point, "field 'sbCanPoint'", SwitchButton.class);
        target.etGoodPointModelInput = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_good_point_model_input, "field 'etGoodPointModelInput'", EditText.class);
        target.sbCanDiscount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.sb_can_discount, "field 'sbCanDiscount'", SwitchButton.class);
        target.etGoodMinDiscountInput = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_good_min_discount_input, "field 'etGoodMinDiscountInput'", EditText.class);
        target.etGoodRetailPriceInput = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_good_retail_price_input, "field 'etGoodRetailPriceInput'", EditText.class);
        target.etGoodPurchasePriceInput = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_good_purchase_price_input, "field 'etGoodPurchasePriceInput'", EditText.class);
        target.etGoodMemPriceInput = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_good_mem_price_input, "field 'etGoodMemPriceInput'", EditText.class);
        target.etGoodRemarkInput = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_good_remark_input, "field 'etGoodRemarkInput'", EditText.class);
        // Only the reference is assigned here; no refresh behaviour is configured in this class.
        target.refreshLayout = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // llCustomFields and llCustomfields are distinct fields bound to different ids
        // (ll_custom_fields and ll_customfields), so changing one does not affect the other.
        target.llCustomFields = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_custom_fields, "field 'llCustomFields'", LinearLayout.class);
        target.ll_point_model = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_point_model, "field 'll_point_model'", LinearLayout.class);
        target.ll_min_distcount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_min_distcount, "field 'll_min_distcount'", LinearLayout.class);
        target.ll_good_purchase_price = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_good_purchase_price, "field 'll_good_purchase_price'", LinearLayout.class);
        target.ll_good_mem_price = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_good_mem_price, "field 'll_good_mem_price'", LinearLayout.class);
        target.rlRemark = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rl_remark, "field 'rlRemark'", RelativeLayout.class);
        target.etGoodShortCode = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_good_short_code, "field 'etGoodShortCode'", EditText.class);
        target.llCustomfields = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_customfields, "field 'llCustomfields'", LinearLayout.class);
        target.ll_good_retail_price = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_good_retail_price, "field 'll_good_retail_price'", LinearLayout.class);
        target.tv_lable_good_specification = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_lable_good_specification, "field 'tv_lable_good_specification'", TextView.class);
        target.et_sort = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_sort, "field 'et_sort'", EditText.class);
        target.tvGoodSpecificationMust = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_good_specification_must, "field 'tvGoodSpecificationMust'", TextView.class);
        target.etGoodSpecificationInput = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_good_specification_input, "field 'etGoodSpecificationInput'", EditText.class);
        target.tvGoodSpecificationShow = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_good_specification_show, "field 'tvGoodSpecificationShow'", TextView.class);
        target.ivGoodSpecificationRight = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.iv_good_specification_right, "field 'ivGoodSpecificationRight'", ImageView.class);
        // Of the ll_ fields, only ll_good_specification and ll_good_supplier also get click
        // listeners; the others are bound for reference only.
        view = Utils.findRequiredView(source, com.selsalor.shell.R.id.ll_good_specification, "field 'll_good_specification' and method 'onViewClicked'");
        target.ll_good_specification = Utils.castView(view, com.selsalor.shell.R.id.ll_good_specification, "field 'll_good_specification'", LinearLayout.class);
        llGoodSpecificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvGoodSupplierShow = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_good_supplier_show, "field 'tvGoodSupplierShow'", TextView.class);
        view = Utils.findRequiredView(source, com.selsalor.shell.R.id.ll_good_supplier, "field 'll_good_supplier' and method 'onViewClicked'");
        target.ll_good_supplier = Utils.castView(view, com.selsalor.shell.R.id.ll_good_supplier, "field 'll_good_supplier'", LinearLayout.class);
        llGoodSupplierView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etGoodStockInput = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_good_stock_input, "field 'etGoodStockInput'", EditText.class);
        target.rl_good_stock = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rl_good_stock, "field 'rl_good_stock'", RelativeLayout.class);
        // wgvTypes is cast to WrapGridView from the app's own view package, so the layout must
        // declare that class at wgv_types for the cast to succeed.
        target.wgvTypes = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.wgv_types, "field 'wgvTypes'", WrapGridView.class);
        // Save, categories and units are click-only: no activity field is assigned, so the
        // description names just the method, and the view lives only in the stored reference.
        view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_save, "method 'onViewClicked'");
        rtvSaveView = view;
        // Taps that arrive before the listener's posted re-enable runs are dropped, which keeps a
        // quick double tap on save from calling onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.selsalor.shell.R.id.ll_categories, "method 'onViewClicked'");
        llCategoriesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.selsalor.shell.R.id.ll_good_units, "method 'onViewClicked'");
        llGoodUnitsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local and nulling the field first means a repeated unbind call
        // hits the check and throws IllegalStateException instead of clearing released views
        // again.
        AddcommodityActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every activity field assigned in the constructor is cleared here, so a field added to
        // one list must also be added to the other.
        target.toolbar = null;
        target.ctivAddPicture = null;
        target.tvGoodClassShow = null;
        target.etGoodCodeInput = null;
        target.ivScanGoodCode = null;
        target.etGoodNameInput = null;
        target.tvGoodUnitsShow = null;
        target.ivGoodUnitsRight = null;
        target.sbCanPoint = null;
        target.etGoodPointModelInput = null;
        target.sbCanDiscount = null;
        target.etGoodMinDiscountInput = null;
        target.etGoodRetailPriceInput = null;
        target.etGoodPurchasePriceInput = null;
        target.etGoodMemPriceInput = null;
        target.etGoodRemarkInput = null;
        target.refreshLayout = null;
        target.llCustomFields = null;
        target.ll_point_model = null;
        target.ll_min_distcount = null;
        target.ll_good_purchase_price = null;
        target.ll_good_mem_price = null;
        target.rlRemark = null;
        target.etGoodShortCode = null;
        target.llCustomfields = null;
        target.ll_good_retail_price = null;
        target.tv_lable_good_specification = null;
        target.et_sort = null;
        target.tvGoodSpecificationMust = null;
        target.etGoodSpecificationInput = null;
        target.tvGoodSpecificationShow = null;
        target.ivGoodSpecificationRight = null;
        target.ll_good_specification = null;
        target.tvGoodSupplierShow = null;
        target.ll_good_supplier = null;
        target.etGoodStockInput = null;
        target.rl_good_stock = null;
        target.wgvTypes = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity. This needs each stored view to be non-null, which the
        // constructor ensures by failing if any view is missing.
        ctivAddPictureView.setOnClickListener(null);
        ctivAddPictureView = null;
        ivScanGoodCodeView.setOnClickListener(null);
        ivScanGoodCodeView = null;
        llGoodSpecificationView.setOnClickListener(null);
        llGoodSpecificationView = null;
        llGoodSupplierView.setOnClickListener(null);
        llGoodSupplierView = null;
        rtvSaveView.setOnClickListener(null);
        rtvSaveView = null;
        llCategoriesView.setOnClickListener(null);
        llCategoriesView = null;
        llGoodUnitsView.setOnClickListener(null);
        llGoodUnitsView = null;
    }
}
