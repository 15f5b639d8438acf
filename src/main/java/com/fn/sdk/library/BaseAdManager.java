package com.fn.sdk.library;

import android.os.Handler;

/**
 * Shared part of the ad managers: posting channel events to the handler that calls the app
 * listener T, the channel and position ids that override the strategy's when set, and the user id
 * and extra text the app gives a rewarded ad (kept; no request of the present code sends them).
 */
public class BaseAdManager<T> {
    private String channelId;
    private String positionId;
    private String userId;
    private String extraInfo;

    public String getChannelId() {
        return channelId;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    protected void sendMessage(Handler handler, int what, Object obj) {
        handler.sendMessage(handler.obtainMessage(what, obj));
    }
}
