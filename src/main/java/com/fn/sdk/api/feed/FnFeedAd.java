package com.fn.sdk.api.feed;

import android.app.Activity;

/**
 * Public entry point for loading feed ads by positionId.
 */
public class FnFeedAd {
    public void loadAd(Activity activity, String positionId, FnFeedAdListener fnFeedAdListener) {

    }
}
