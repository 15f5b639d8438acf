/*
 * Callback interface passing the position of a selected adapter item.
 */
package com.selsalor.modulebase.callback;

/**
 * Item选中事件回调
 */
public interface AdapterItemSelectCallback {

    void select(int position);
}
