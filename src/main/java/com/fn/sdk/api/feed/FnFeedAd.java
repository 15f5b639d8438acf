/*
 * Forwards a feed ad load for a position id, unchanged, to the shared FeedAd singleton.
 */
package com.fn.sdk.api.feed;

import android.app.Activity;

import com.fn.sdk.library.FeedAd;

public class FnFeedAd {
    public void loadAd(Activity activity, String positionId, FnFeedAdListener fnFeedAdListener) {
        FeedAd.getInstance().load(activity, positionId, fnFeedAdListener);
    }
}
