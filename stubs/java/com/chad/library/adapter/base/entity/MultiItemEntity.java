// Small replacement for BaseRecyclerViewAdapterHelper 2.x (not served), written from the project's calls.
package com.chad.library.adapter.base.entity;

/** A row of a {@link com.chad.library.adapter.base.BaseMultiItemQuickAdapter}: its view type. */
public interface MultiItemEntity {
    int getItemType();
}
