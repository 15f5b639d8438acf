/*
 * Screen for adding a package: it shows the package form, lets the user pick an image for it and
 * opens the commodity management screen from the level row. onCreate sets the layout, binds the
 * views and then sets the toolbar title, in that order, because binding needs the inflated layout
 * and the title needs the bound toolbar. The image picker is started with request code 21, and its
 * result comes back through onActivityResult, which shows the chosen file.
 */
package com.lanrobex.app.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.flyco.roundview.RoundRelativeLayout;
import com.lanrobex.app.common.base.BaseActivity;
import com.selsalor.shell.R;
import com.wildma.pictureselector.PictureSelector;

/**
 * 新增套餐
 */
public class AddPackageActivity extends BaseActivity {

    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ctiv_package_img)
    AvatarImageView ctivPackageImg;
    @BindView(R.id.tv_package_lable_name)
    TextView tvPackageLableName;
    @BindView(R.id.et_package_name)
    EditText etPackageName;
    @BindView(R.id.tv_package_lable_code)
    TextView tvPackageLableCode;
    @BindView(R.id.et_package_code)
    EditText etPackageCode;
    @BindView(R.id.tv_packget_add_lable)
    TextView tvPackgetAddLable;
    @BindView(R.id.tv_level_name)
    TextView tvLevelName;
    @BindView(R.id.qj)
    ImageView qj;
    @BindView(R.id.level_ray)
    RoundRelativeLayout levelRay;
    @BindView(R.id.tv_package_selling_price)
    TextView tvPackageSellingPrice;
    @BindView(R.id.et_package_selling_price)
    EditText etPackageSellingPrice;
    @BindView(R.id.lay)
    LinearLayout lay;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_package);
        ButterKnife.bind(this);
        iniview();
    }

    private void iniview() {
        Toolbar view = initToolbar(toolbar);
        // initToolbar comes from BaseActivity; the title TextView is looked up inside the toolbar
        // it returns, using the com.fn.sdk title id.
        TextView viewById = (TextView) view.findViewById(com.fn.sdk.R.id.title);
        viewById.setText("新增套餐");

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful result for request code 21, the code passed to PictureSelector
        // below; a cancelled pick leaves the current image as it is.
        if (RESULT_OK == resultCode && requestCode == 21) {
            if (data != null) {
                String path = data.getStringExtra("image_Path");
                // BitmapFactory.decodeFile returns null when the path can't be decoded, and
                // passing null clears the avatar rather than throwing.
                ctivPackageImg.setImageBitmap(BitmapFactory.decodeFile(path));
            }
        }
    }


    @OnClick({R.id.level_ray, R.id.ctiv_package_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.level_ray:
                startActivity(CommodityManageActivity.class);
                break;
            case R.id.ctiv_package_img:
                // Request code 21 here must match the check in onActivityResult.
                PictureSelector
                        .create(AddPackageActivity.this, 21)
                        .selectPicture(true, 300, 300, 1, 1);
                break;
            default:
                break;
        }
    }

    /**
     * This handler is also bound to the image view. On each tap the binding calls this empty
     * method first and then onViewClicked(View), which launches the picker.
     */
    @OnClick(R.id.ctiv_package_img)
    public void onViewClicked() {
    }
}
