/*
 * Shows one image full screen, loaded from the "img" intent extra through StringUtil.glideLoadImg
 * into the bound image view. A tap anywhere on the image closes the screen, so it has no other
 * controls or state.
 */
package com.lanrobex.app.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrobex.app.common.base.BaseActivity;
import com.selsalor.app.common.util.StringUtil;
import com.selsalor.shell.R;

public class PreviewAct extends BaseActivity {

    @BindView(R.id.iv_photo)
    ImageView iv_photo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_preview);
        ButterKnife.bind(this);
        StringUtil.glideLoadImg(this, iv_photo,getIntent().getStringExtra("img"), 0, null);
        // The image view is the only way to close the screen besides the system back action.
        iv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
