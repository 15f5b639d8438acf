// Small replacement for PowerMenu 2.0.x (the served 2.1+ is AndroidX-only), written from the project's calls.
package com.skydoves.powermenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

/**
 * A popup list under an anchor view, rows made by the given adapter, in a rounded card with a
 * shadow; optionally over a dimmed screen. A tapped row goes to the OnMenuItemClickListener.
 */
public class CustomPowerMenu<T, E extends MenuBaseAdapter<T>> {
    private final E adapter;
    private final PopupWindow menuWindow;
    private final PopupWindow backgroundWindow;

    private CustomPowerMenu(final Builder<T, E> builder) {
        Context context = builder.context;
        adapter = builder.adapter;
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        if (builder.divider != null) {
            listView.setDivider(builder.divider);
        }
        if (builder.dividerHeight >= 0) {
            listView.setDividerHeight(builder.dividerHeight);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (builder.listener != null) {
                    builder.listener.onItemClick(position, (T) adapter.getItem(position));
                }
            }
        });
        CardView card = new CardView(context);
        card.setRadius(builder.menuRadius);
        card.setCardElevation(builder.menuShadow);
        card.setUseCompatPadding(true);
        card.addView(listView);
        menuWindow = new PopupWindow(card, builder.width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menuWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        menuWindow.setOutsideTouchable(true);
        // The style goes straight to PopupWindow.setAnimationStyle, so NONE's 0 turns the
        // animation off and DROP_DOWN's -1 uses the platform's default popup animation.
        menuWindow.setAnimationStyle(builder.animation.style);
        if (builder.showBackground) {
            View dim = new View(context);
            dim.setBackgroundColor(Color.argb(0x66, 0, 0, 0));
            backgroundWindow = new PopupWindow(dim, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            menuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundWindow.dismiss();
                }
            });
        } else {
            backgroundWindow = null;
        }
    }

    public void setSelected(int position) {
        adapter.setSelectedPosition(position);
    }

    public boolean isShowing() {
        return menuWindow.isShowing();
    }

    public void showAsDropDown(View anchor, int xOff, int yOff) {
        if (isShowing()) {
            return;
        }
        if (backgroundWindow != null) {
            backgroundWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        }
        menuWindow.showAsDropDown(anchor, xOff, yOff);
    }

    public void dismiss() {
        menuWindow.dismiss();
    }

    public static class Builder<T, E extends MenuBaseAdapter<T>> {
        private final Context context;
        private final E adapter;
        private float menuRadius = 5;
        private float menuShadow = 5;
        private int dividerHeight = -1;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private Drawable divider;
        private MenuAnimation animation = MenuAnimation.DROP_DOWN;
        private boolean showBackground = true;
        private OnMenuItemClickListener<T> listener;

        public Builder(Context context, E adapter) {
            this.context = context;
            this.adapter = adapter;
        }

        public Builder<T, E> addItemList(List<T> items) {
            adapter.addItemList(items);
            return this;
        }

        /** Corner radius in px. */
        public Builder<T, E> setMenuRadius(float radius) {
            menuRadius = radius;
            return this;
        }

        /** Shadow elevation in px. */
        public Builder<T, E> setMenuShadow(float shadow) {
            menuShadow = shadow;
            return this;
        }

        public Builder<T, E> setDividerHeight(int height) {
            dividerHeight = height;
            return this;
        }

        /** Menu width in px. */
        public Builder<T, E> setWith(int width) {
            this.width = width;
            return this;
        }

        public Builder<T, E> setDivider(Drawable divider) {
            this.divider = divider;
            return this;
        }

        public Builder<T, E> setAnimation(MenuAnimation animation) {
            this.animation = animation;
            return this;
        }

        public Builder<T, E> setShowBackground(boolean show) {
            showBackground = show;
            return this;
        }

        public Builder<T, E> setOnMenuItemClickListener(OnMenuItemClickListener<T> listener) {
            this.listener = listener;
            return this;
        }

        public CustomPowerMenu<T, E> build() {
            return new CustomPowerMenu<>(this);
        }
    }
}
