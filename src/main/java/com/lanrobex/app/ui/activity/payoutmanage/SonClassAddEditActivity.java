/*
 * Shows a form for adding or editing a sub-category with a name and an icon picked from a grid
 * whose icon list comes from GeneralUtils.markBean. The ClassBean passed as the "item" intent
 * extra selects the mode: an empty name means add, anything else means edit with its name and icon
 * prefilled. currentSelectPosition is shared by the grid adapter, the preview image and the
 * request builder. Tapping the right toolbar action posts to AddOutLayCate or UpdateOutLayCate. On
 * success it broadcasts a NoticeMessageEvent and closes the screen.
 */
package com.lanrobex.app.ui.activity.payoutmanage;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SonClassAddEditActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.et_name)
    EditText etName;

    @BindView(R.id.iv_current)
    ImageView iv_current;

    @BindView(R.id.wgv_marks)
    WrapGridView wgvMarks;

    private ClassBean transeClassBean;

    /**
     * Zero-based index into markBean's icon list; it defaults to 0, so add mode starts on the
     * first icon. It is stored on the server as "name" + (index + 1) + ".png".
     */
    private int currentSelectPosition;
    private MarkAdapter markAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sonclass_add);
        ButterKnife.bind(this);
        View root = initToolbar(toolbar);
        TextView tv_title = (TextView) root.findViewById(R.id.title);
        LinearLayout ll_right_lay = (LinearLayout) root.findViewById(R.id.ll_right_lay);
        TextView tv_righttitle = (TextView) root.findViewById(R.id.tv_righttitle);
        ll_right_lay.setVisibility(View.VISIBLE);
        tv_righttitle.setText("完成");

        iv_current.setSelected(true);

        // The extra and its name must be non-null, because the next line calls equals on the name
        // without a check.
        transeClassBean = getIntent().getParcelableExtra("item");
        if (transeClassBean.getName().equals("")) {
            tv_title.setText("新增小类");
            if (GeneralUtils.markBean != null && GeneralUtils.markBean.getIconItem() != null && GeneralUtils.markBean.getIconItem().size() > 0) {
                GeneralUtils.IconSet(iv_current, GeneralUtils.markBean.getIconItem().get(0), 1);
            }
        } else {
            tv_title.setText("编辑小类");
            etName.setText(transeClassBean.getName());
            // Takes the part before the first dot and drops its first four characters, so an icon
            // of "name12.png" gives "name12", then "12", and a position of 11. This is the inverse
            // of the Icon value built in addEditClass.
            String strResNum = transeClassBean.getIcon().split("\\.")[0].substring(4);
            if (!GeneralUtils.isEmpty(strResNum)) {
                currentSelectPosition = Integer.parseInt(strResNum) - 1;
            }

            // Only the upper bound is checked, so a parsed number of 0 or less would give a
            // negative index here.
            if (GeneralUtils.markBean != null && GeneralUtils.markBean.getIconItem() != null && currentSelectPosition < GeneralUtils.markBean.getIconItem().size()) {
                GeneralUtils.IconSet(iv_current, GeneralUtils.markBean.getIconItem().get(currentSelectPosition), 1);
            }
        }
        // Without icon data no adapter is set, and the grid stays empty.
        if (GeneralUtils.markBean != null && GeneralUtils.markBean.getIconItem() != null && GeneralUtils.markBean.getIconItem().size() > 0) {
            markAdapter = new MarkAdapter(this, GeneralUtils.markBean.getIconItem(), R.layout.item_mark);
            wgvMarks.setAdapter(markAdapter);
        }

        ll_right_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintKeyBoard();
                // The mode is chosen the same way as in onCreate, from whether the passed name is
                // empty.
                if (transeClassBean.getName().equals("")) {
                    addEditClass(false);
                } else {
                    addEditClass(true);
                }

            }
        });

    }

    /**
     * Rejects an empty name with a toast. Otherwise it sends the name, the icon file name, a fixed
     * Sort of "0" and the parent id. Edit mode switches the endpoint and adds the Id.
     */
    private void addEditClass(boolean isEdit) {
        if (TextUtils.isEmpty(etName.getText().toString())) {
            ToastUtil.show("请输入分类名称");
            return;
        }
        String url = "AddOutLayCate";
        Map<String, String> objectHashMap = new HashMap<>();
        if (isEdit) {
            url = "UpdateOutLayCate";
            objectHashMap.put("Id", transeClassBean.getId());
        }
        objectHashMap.put("Name", etName.getText().toString());
        // A selection at index 3, for example, is sent as "name4.png".
        objectHashMap.put("Icon", "name" + (currentSelectPosition + 1) + ".png");
        objectHashMap.put("Sort", "0");
        objectHashMap.put("ParentId", transeClassBean.getParentId());
        showLoading();
        // On success an event with code 0 is posted so that listening screens can reload, and the
        // activity finishes. On failure the loading view is hidden, the message is shown, and the
        // form stays open for a retry.
        NetClient.postJsonAsyn(url, objectHashMap, new NetClient.ResultCallback<BaseResult<String, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<String, String, String> result) {
                hideLoading();
                EventBus.getDefault().post(new NoticeMessageEvent(0, "刷新分类管理、新增编辑支出的列表数据 做个注解"));
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoading();
                ToastUtil.show(msg);
            }
        });
    }


    /**
     * Binds each icon name into a grid cell and marks the cell whose position equals
     * currentSelectPosition.
     */
    class MarkAdapter extends CommonAdapter<String> {

        public MarkAdapter(Context context, List<String> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public void convert(CommonVHolder holder, String model, int position) {
            FrameLayout fl_mark = (FrameLayout) holder.getView(R.id.fl_mark);
            ImageView iv_mark = (ImageView) holder.getView(R.id.iv_mark);
            // Cleared first because cells are reused, so a recycled cell could otherwise keep its
            // old selected state.
            iv_mark.setSelected(false);
            if (currentSelectPosition == position) {
                iv_mark.setSelected(true);
            }
            GeneralUtils.IconSet(iv_mark, model, 1);
            fl_mark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Updates the shared index, then redraws the whole grid so only the tapped
                    // cell shows as selected, then refreshes the large preview.
                    currentSelectPosition = position;
                    markAdapter.notifyDataSetChanged();
                    GeneralUtils.IconSet(iv_current, GeneralUtils.markBean.getIconItem().get(currentSelectPosition), 1);
                }
            });
        }
    }


}
