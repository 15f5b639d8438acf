/*
 * Binds a list of coupon templates into RecyclerView rows and lets the host select one row, or
 * edit or delete any row. Each bind turns the template's type and volume type into a value badge
 * and a scope label, copies its other fields into the row's text views, and formats the validity
 * from the time type. The selected index, mposition, is shared by the row click handler,
 * onBindViewHolder and removeData: a click stores it and calls notifyDataSetChanged, so the rebind
 * shows the zhezhao overlay on that row only. The user and management strings given to the
 * constructor switch the display and selection modes.
 */
package com.selsalor.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selsalor.app.bean.CouponTemplateBean;
import com.selsalor.shell.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券模板adapter
 */

public class CouponTemplateAdapter extends RecyclerView.Adapter<CouponTemplateAdapter.ViewHolder> {

    private Context context; //上下文
    /**
     * Replaced by the constructor's list, so the adapter and the caller hold the same list object
     * and removals made by removeData are visible to the caller.
     */
    private List<CouponTemplateBean> list = new ArrayList<CouponTemplateBean>();
    /**
     * Points at the lay container of the most recently bound row and is overwritten on every bind.
     */
    LinearLayout lay;

    //可选择优惠券 背景根据选择改变
    private RecyclerView mRecyclerView;
    /**
     * Adapter position of the selected row, or -1 for none; onBindViewHolder reads it to show the
     * overlay, and removeData keeps it in step with deletions.
     */
    private int mposition = -1;

    /**
     * A non-null user hides each row's lay container, and user "a" forces the minimum-order text;
     * management decides which rows a click may select (see the row click handler).
     */
    public CouponTemplateAdapter(Context context, List<CouponTemplateBean> list, String user, String management) {
        this.context = context;
        this.list = list;
        this.user = user;
        this.management = management;
    }

    public List<CouponTemplateBean> getList() {
        return list;
    }

    /**
     * Swaps the backing list without notifying the RecyclerView or resetting mposition, so the
     * caller must call a notify method afterwards, and the old selection index then applies to the
     * new list.
     */
    public void setList(List<CouponTemplateBean> list) {
        this.list = list;
    }

    private OnItemClickListener mOnItemClickListener = null;//声明接口对象
    String user;
    String management;

    /**
     * item点击事件
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Must be set before any row, edit icon or delete icon is tapped, because the click
        // handlers call the listener without a null check.
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * item点击事件
     */
    public interface OnItemClickListener {
        /**
         * Receives the tapped row's layout position, and is called only when the current mode
         * allows that row to be selected.
         */
        void onClick(int position);

        /**
         * onBianJi and onDel are called from the row's bianji and del icons with the layout
         * position, whatever the mode.
         */
        void onBianJi(int position);

        void onDel(int position);
    }


    @Override
    public CouponTemplateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //得到你的list_item的View视图
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.coupontemplate_item, parent, false);
        return new CouponTemplateAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CouponTemplateAdapter.ViewHolder holder, final int position) {

        // type and volumeType are strings on the bean; Integer.parseInt throws
        // NumberFormatException if either one is null or not a whole number, so every bean needs
        // both.
        int type = Integer.parseInt(list.get(position).getType());
        int volumeType = Integer.parseInt(list.get(position).getVolumeType());
//        1 现金券
//        2 折扣券
//        3 兑换券
        if (volumeType == 3 || volumeType == 4) {
            holder.leixing.setText("换");
            holder.number.setText("兑");
        } else {
            if (type == 1) {
                holder.leixing.setText("¥");
                // The cash value is rounded to a whole number. For example, money "1234.5" gives
                // 1235, which has four digits, so the smaller size 18 is used; "99.6" gives "100"
                // and size 25.
                String s = String.valueOf(Math.round(Double.parseDouble(list.get(position).getMoney())));
                if (s.length() >= 4) {
                    holder.number.setTextSize(18);
                    holder.number.setText(s);
                } else {
                    holder.number.setTextSize(25);
                    holder.number.setText(s);
                }
            } else if (type == 2) {
                holder.leixing.setText("折");
                // The discount value keeps its decimals but drops trailing zeros, so "8.50" shows
                // as 8.5 and "9.0" as 9; toPlainString avoids exponent notation.
                holder.number.setText(BigDecimal.valueOf(Double.parseDouble(list.get(position).getMoney())).stripTrailingZeros().toPlainString());
            }
        }
        holder.sendnum.setText(String.valueOf(list.get(position).getSendNum()));
        // The type view holds the receive mode, not the coupon type; the click handler below
        // compares this text with "1".
        holder.type.setText(String.valueOf(list.get(position).getReceiveMode()));
        // Volume types outside 1 to 5 leave the scope label unchanged; the click handler reads
        // this label to decide whether a row may be selected.
        switch (Integer.parseInt(list.get(position).getVolumeType())) {
            case 1:
                holder.number_righttext.setText("全场劵");
                break;
            case 2:
                holder.number_righttext.setText("单品劵");
                break;
            case 3:
                holder.number_righttext.setText("兑换劵");
                break;
            case 4:
                holder.number_righttext.setText("礼品劵");
                break;
            case 5:
                holder.number_righttext.setText("品类劵");
                break;
        }

        holder.message.setText(list.get(position).getMessage());
        holder.title.setText(list.get(position).getTitle());
        holder.id.setText(String.valueOf(list.get(position).getId()));
        // The content starts as the minimum-order text, e.g. minOrder 50 gives 订单满50可以使用. Volume
        // types 4 and 3 then replace it with the gift name or goods name, and user "a" puts the
        // minimum-order text back in every case.
        holder.content.setText("订单满" + String.valueOf(list.get(position).getMinOrder() + "可以使用"));
        if (volumeType == 4) {
            holder.content.setText(list.get(position).getGiftName());
        } else if (volumeType == 3) {
            holder.content.setText(list.get(position).getGoodsName());
        }
        if (user != null && user.equals("a")) {
            holder.content.setText("订单满" + String.valueOf(list.get(position).getMinOrder() + "可以使用"));
        }
        // The views below get raw field values through String.valueOf, so a null field shows as
        // the text "null"; only the goods class name and goods name are mapped to empty text when
        // null.
        holder.volumetype.setText(String.valueOf(list.get(position).getVolumeType()));
        holder.volnumber.setText(String.valueOf(list.get(position).getNumber()));
        holder.timetype.setText(String.valueOf(list.get(position).getTimeType()));
        holder.volumeday.setText(String.valueOf(list.get(position).getDay()));
        holder.limituse.setText(String.valueOf(list.get(position).getLimitUse()));
        holder.limitcollar.setText(String.valueOf(list.get(position).getLimitCollar()));
        holder.minorder.setText(String.valueOf(list.get(position).getMinOrder()));
        holder.message.setText(String.valueOf(list.get(position).getMessage()));
        holder.giftid.setText(String.valueOf(list.get(position).getGiftID()));
        holder.goodsclassid.setText(String.valueOf(list.get(position).getGoodsClassID()));
        holder.goodsid.setText(String.valueOf(list.get(position).getGoodsID()));
        holder.receivemode.setText(String.valueOf(list.get(position).getReceiveMode()));
        holder.receivecost.setText(String.valueOf(list.get(position).getReceiveCost()));
        holder.begintime.setText(String.valueOf(list.get(position).getStartTime()));
        holder.endtime.setText(String.valueOf(list.get(position).getEndTime()));
        if (list.get(position).getGoodsClassName() != null) {
            holder.goodsclassname.setText(String.valueOf(list.get(position).getGoodsClassName()));
        } else {
            holder.goodsclassname.setText("");
        }
        if (list.get(position).getGoodsClassName() != null) {
            holder.goodsclassname.setText(String.valueOf(list.get(position).getGoodsClassName()));
        } else {
            holder.goodsclassname.setText("");
        }
        if (list.get(position).getGoodsName() != null) {
            holder.goodsname.setText(String.valueOf(list.get(position).getGoodsName()));
        } else {
            holder.goodsname.setText("");
        }

        // yyyyMMdd, read only for a fixed date (timeType 2).
        String endTime = list.get(position).getEndTime();
        lay = holder.layout;
        // A null time type gives empty validity text instead of failing in parseInt; values other
        // than 1, 2 or 3 leave the text unchanged.
        if (list.get(position).getTimeType() != null) {
            switch (Integer.parseInt(list.get(position).getTimeType())) {
//                  1 永久有效 2 固定有效 3 领取后某天内有效
                case 1:
                    holder.time.setText("永久有效");
                    break;
                case 2:
                    // Needs an end time of at least eight characters, otherwise substring throws;
                    // the first eight characters are shown as year-month-day joined by dashes.
                    holder.time.setText(endTime.substring(0, 4) + "-" + endTime.substring(4, 6) + "-" + endTime.substring(6, 8));
                    break;
                case 3:
                    // Counts days from when the coupon is sent, e.g. day 30 gives 发出后30天内有效.
                    holder.time.setText("发出后" + list.get(position).getDay() + "天内有效");
                    break;
            }
        } else {
            holder.time.setText("");
        }
        //点击事件
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Management "b" selects any row, and any other non-null management ignores the
                // click. Null management selects only 全场劵 rows whose receive mode text is "1" and
                // shows a toast for the rest.
                if (management != null) {
                    if (management.equals("b")) {
                        final int pos = holder.getLayoutPosition();    //获取点击的位置信息
                        // The listener gets the layout position, while mposition stores the
                        // adapter position; the two agree unless an adapter update is still
                        // waiting for layout.
                        mOnItemClickListener.onClick(pos);
                        mposition = holder.getAdapterPosition();
                        holder.zhezhao.setVisibility(View.VISIBLE);
                        // Rebinding every row applies mposition, which clears the overlay on the
                        // previously selected row; the direct setVisibility call only covers the
                        // moment before the rebind.
                        notifyDataSetChanged();
                    }
                } else {  // 只有全场劵并且无门槛才能选择
                    if (holder.number_righttext.getText().equals("全场劵") && holder.type.getText().equals("1")) {
                        if (management == null) {
                            final int pos = holder.getLayoutPosition();    //获取点击的位置信息
                            mOnItemClickListener.onClick(pos);
                            mposition = holder.getAdapterPosition();
                            holder.zhezhao.setVisibility(View.VISIBLE);
                            notifyDataSetChanged();
                        }
                    } else {
                        Toast.makeText(context, "全场劵并且无门槛才能选择", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        holder.bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int pos = holder.getLayoutPosition();    //获取点击的位置信息
                mOnItemClickListener.onBianJi(pos);
            }

        });

        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int pos = holder.getLayoutPosition();    //获取点击的位置信息
                mOnItemClickListener.onDel(pos);
            }
        });
        // A non-null user takes priority over management; when both are null, the lay container
        // keeps the visibility it had from the layout or from the recycled row.
        if (user != null) {
            holder.layout.setVisibility(View.GONE);
        } else if (management != null) {
            holder.layout.setVisibility(View.VISIBLE);
        }
        // Set on every bind because holders are recycled, and a reused holder would otherwise keep
        // an overlay from an earlier row.
        if (position == mposition) {  //可选优惠券 背景根据选择改变
            holder.zhezhao.setVisibility(View.VISIBLE);
        } else {
            holder.zhezhao.setVisibility(View.INVISIBLE);
        }
    }

    //删除对应的数据
    public void removeData(int position) {
        // The position must be in 0..size-1, otherwise List.remove throws. mposition is shifted
        // so the selection stays on the same item, and cleared when the selected item is removed.
        list.remove(position);
        if (position == mposition) {
            mposition = -1;
        } else if (position < mposition) {
            mposition--;
        }
        // Later rows move up with an animation; their click handlers read the holder position at
        // tap time, so they report the updated positions.
        notifyItemRemoved(position);
    }

    /**
     * @return 获取信息的条数
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each child view of coupontemplate_item once per inflated row, so binds reuse the
     * references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView id;
        TextView time; //有效时间
        TextView title;
        TextView content;
        ImageView del;
        LinearLayout item;
        RelativeLayout zhezhao;
        TextView goodsclassname;
        TextView goodsname;
        ImageView bianji;
        TextView number;
        TextView type;
        TextView number_righttext;
        TextView sendnum;
        TextView leixing;
        TextView volnumber;
        LinearLayout layout;
        TextView volumetype;
        TextView timetype;
        TextView volumeday;
        TextView limituse;
        TextView limitcollar;
        TextView minorder;
        TextView message;
        TextView giftid;
        TextView goodsclassid;
        TextView goodsid;
        TextView receivemode;
        TextView receivecost;
        TextView begintime;
        TextView endtime;

        public ViewHolder(View itemView) {
            super(itemView);
            goodsclassname = (TextView) itemView.findViewById(R.id.goodsclassname);
            goodsname = (TextView) itemView.findViewById(R.id.goodsname);
            sendnum = (TextView) itemView.findViewById(R.id.sendnum);
            number = (TextView) itemView.findViewById(R.id.number);
            number_righttext = (TextView) itemView.findViewById(R.id.number_righttext);
            leixing = (TextView) itemView.findViewById(R.id.leixing);
            time = (TextView) itemView.findViewById(R.id.time);
            type = (TextView) itemView.findViewById(R.id.type);
            bianji = (ImageView) itemView.findViewById(R.id.bianji);
            del = (ImageView) itemView.findViewById(R.id.del);
            id = (TextView) itemView.findViewById(R.id.id);
            title = (TextView) itemView.findViewById(R.id.title);
            item = (LinearLayout) itemView.findViewById(R.id.item);
            zhezhao = (RelativeLayout) itemView.findViewById(R.id.zhezhao);
            content = (TextView) itemView.findViewById(R.id.content);

            volumetype = (TextView) itemView.findViewById(R.id.volumetype);
            volnumber = (TextView) itemView.findViewById(R.id.volumenum);
            timetype = (TextView) itemView.findViewById(R.id.timetype);
            volumeday = (TextView) itemView.findViewById(R.id.volumeday);
            limituse = (TextView) itemView.findViewById(R.id.limituse);
            limitcollar = (TextView) itemView.findViewById(R.id.limitcollar);
            minorder = (TextView) itemView.findViewById(R.id.minorder);
            message = (TextView) itemView.findViewById(R.id.message);
            giftid = (TextView) itemView.findViewById(R.id.giftid);
            goodsclassid = (TextView) itemView.findViewById(R.id.goodsclassid);
            goodsid = (TextView) itemView.findViewById(R.id.goodsid);
            receivemode = (TextView) itemView.findViewById(R.id.receivemode);
            receivecost = (TextView) itemView.findViewById(R.id.receivecost);
            begintime = (TextView) itemView.findViewById(R.id.begintime);
            endtime = (TextView) itemView.findViewById(R.id.endtime);
            // layout is the lay container that the user and management modes show or hide.
            layout = (LinearLayout) itemView.findViewById(R.id.lay);
        }
    }
}
