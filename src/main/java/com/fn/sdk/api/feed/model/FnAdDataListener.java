/*
 * Single-method callback that FnAdData.render() invokes for an item.
 */
package com.fn.sdk.api.feed.model;

public interface FnAdDataListener {
    void render();
}
