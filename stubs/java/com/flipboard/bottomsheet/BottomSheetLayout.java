// Small replacement for Flipboard's bottomsheet-core (not served), written from the project's calls.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A frame around the screen's content that shows a sheet view at its bottom over a dimmed
 * backdrop; a tap on the backdrop dismisses the sheet. Listeners hear EXPANDED once the sheet is
 * shown and HIDDEN when it is dismissed.
 */
public class BottomSheetLayout extends FrameLayout {

    public enum State {
        HIDDEN,
        PREPARING,
        EXPANDED
    }

    public interface OnSheetStateChangeListener {
        void onSheetStateChanged(State state);
    }

    private final List<OnSheetStateChangeListener> listeners = new ArrayList<>();
    private final View dim;
    private View sheetView;
    private State state = State.HIDDEN;

    public BottomSheetLayout(Context context) {
        this(context, null);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dim = new View(context);
        dim.setBackgroundColor(Color.argb(0x66, 0, 0, 0));
        dim.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSheet();
            }
        });
    }

    public void addOnSheetStateChangeListener(OnSheetStateChangeListener listener) {
        listeners.add(listener);
    }

    public boolean isSheetShowing() {
        return state != State.HIDDEN;
    }

    public void showWithSheetView(View view) {
        if (isSheetShowing()) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        sheetView = view;
        addView(dim, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT,
                lp == null ? LayoutParams.WRAP_CONTENT : lp.height, Gravity.BOTTOM));
        // Reaches EXPANDED on the next frame with no slide animation, peek state or dragging,
        // whereas the library animates the sheet in and may stop at PEEKED.
        setState(State.PREPARING);
        post(new Runnable() {
            @Override
            public void run() {
                if (state == State.PREPARING) {
                    setState(State.EXPANDED);
                }
            }
        });
    }

    public void dismissSheet() {
        if (!isSheetShowing()) {
            return;
        }
        removeView(dim);
        removeView(sheetView);
        sheetView = null;
        setState(State.HIDDEN);
    }

    private void setState(State newState) {
        state = newState;
        for (OnSheetStateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onSheetStateChanged(newState);
        }
    }
}
