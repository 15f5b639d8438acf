// Small replacement for Android-PickerView 4.x (not served), written from the project's calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Called with the view inflated from the custom layout, before the wheels are added to it. */
public interface CustomListener {
    void customLayout(View v);
}
