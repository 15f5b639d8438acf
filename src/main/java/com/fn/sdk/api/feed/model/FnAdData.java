/*
 * Holds one loaded feed item: its view, an untyped extension map and a listener. render()
 * delegates to that listener and does nothing when the listener is null.
 */
package com.fn.sdk.api.feed.model;

import android.view.View;

import java.util.Map;

public class FnAdData {

    private View view;
    private Map ext;
    private FnAdDataListener fnAdDataListener;

    public FnAdData(View view, Map ext, FnAdDataListener listener) {
        this.view = view;
        this.ext = ext;
        this.fnAdDataListener = listener;
    }

    public Map getExt() {
        return ext;
    }

    public View getView() {
        return view;
    }


    public void render() {
        if (fnAdDataListener != null) {
            fnAdDataListener.render();
        }
    }
}
