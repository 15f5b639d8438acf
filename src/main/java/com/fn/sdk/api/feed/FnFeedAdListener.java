/*
 * Callbacks for a feed load: either the loaded items or an error code, then exposure, click and
 * close events.
 */
package com.fn.sdk.api.feed;

import com.fn.sdk.api.feed.model.FnAdData;

import java.util.List;

public interface FnFeedAdListener {
    void onLoaded(List<FnAdData> dataList);

    void onError(int code, String message);

    void onExposure();

    void onClick();

    void onClose();
}
