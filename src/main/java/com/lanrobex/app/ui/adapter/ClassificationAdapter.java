/*
 * Shows a two-level tree of goods classes in which main classes expand to reveal their subclasses.
 * The constructor maps level 0 to the head layout and level 1 to the subclass layout. convert
 * binds each row by its view type. A tap on a head expands or collapses it, and postionindex makes
 * sure at most one head is left open by taps on heads. The add, modify and delete buttons are
 * reported through child clicks.
 */
package com.lanrobex.app.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.flyco.roundview.RoundRelativeLayout;
import com.lanrobex.app.common.util.MToast;
import com.lanrobex.app.net.http.response.GoodsClassBean;
import com.selsalor.shell.R;

import java.util.List;

public class ClassificationAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_LEVEL_0 = 0;
     public static final int TYPE_LEVEL_1 = 1;

    /**
     * Adapter position of the head most recently expanded by a tap, or -1 before any head has been
     * expanded.
     */
    private int postionindex = -1;

    public ClassificationAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.class_head);
        addItemType(TYPE_LEVEL_1, R.layout.ziclass_item);
    }
    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final GoodsClassBean mainclass = (GoodsClassBean) item;
                helper.setText(R.id.class_text,mainclass.getClassName())
                        .setImageResource(R.id.img,mainclass.isExpanded()?R.mipmap.zhedie_bom:R.mipmap.zhedie);
                ((RoundRelativeLayout)helper.getView(R.id.rounray)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = helper.getAdapterPosition();
                        // With no subclasses, the toast is shown but the method still goes on to
                        // the expand or collapse logic below.
                        if(mainclass.getSubItems()==null){

                            MToast.message(false,"无子类");
                        }
                        //展开当前分类时收起之前展开的分类
                        if (mainclass.isExpanded()) {
                            collapse(pos);
                        } else {
                            // The previously expanded head is collapsed before the tapped one
                            // opens; a head below it moves up by the rows that closed.
                            if (postionindex != -1) {
                                // Example: head 2 is open with 3 children and head 6 is tapped.
                                // collapse returns 3, pos becomes 3, and the tapped head opens at
                                // its new position.
                                int removed = collapse(postionindex);
                                if (postionindex < pos) {
                                    pos -= removed;
                                }
                            }
                            expand(pos);
                            postionindex = pos;
                        }
                    }
                });
                // The owner tells these buttons apart by view id in its child-click listener;
                // subclass rows reuse the same modify and delete ids.
                helper.addOnClickListener(R.id.add_subclass);
                helper.addOnClickListener(R.id.modify);
                helper.addOnClickListener(R.id.del);
                break;
            case TYPE_LEVEL_1:
                final GoodsClassBean bean = (GoodsClassBean) item;
                helper.addOnClickListener(R.id.modify);
                helper.addOnClickListener(R.id.del);
                helper.setText(R.id.subclass_text,bean.getClassName());
                break;
            default:
                break;
        }
    }
}
