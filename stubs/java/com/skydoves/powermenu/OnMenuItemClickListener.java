// Small replacement for PowerMenu 2.0.x (the served 2.1+ is AndroidX-only), written from the project's calls.
package com.skydoves.powermenu;

public interface OnMenuItemClickListener<T> {
    void onItemClick(int position, T item);
}
