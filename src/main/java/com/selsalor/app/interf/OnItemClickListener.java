/*
 * Single-method listener that reports the clicked view and its position in a list.
 */
package com.selsalor.app.interf;

import android.view.View;

public interface OnItemClickListener {
    void onItemClickListener(View view, int position);
}
