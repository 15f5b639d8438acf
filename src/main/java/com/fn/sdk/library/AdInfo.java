package com.fn.sdk.library;

import java.util.HashMap;
import java.util.Map;

/**
 * One channel entry of a strategy: which channel SDK (its package) serves it, that SDK's app and
 * ad ids, and the order id the reports send back. Some callers use other names for the same
 * values (channel identifier for channel id, channel package for channel name, app/ad id for the
 * third-party ids).
 */
public class AdInfo {
    private String channelId;
    private String channelName;
    private String positionId;
    private String secretKey;
    private String thirdAppId;
    private String thirdAdsId;
    private String orderId;
    private long timeout;

    public AdInfo(String channelId, String channelName, String positionId, String secretKey,
                  String thirdAppId, String thirdAdsId, String orderId, long timeout) {
        this.channelId = channelId;
        this.channelName = channelName;
        this.positionId = positionId;
        this.secretKey = secretKey;
        this.thirdAppId = thirdAppId;
        this.thirdAdsId = thirdAdsId;
        this.orderId = orderId;
        this.timeout = timeout;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelIdentifier() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelPackage() {
        return channelName;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getThirdAppId() {
        return thirdAppId;
    }

    public String getAppId() {
        return thirdAppId;
    }

    public String getThirdAdsId() {
        return thirdAdsId;
    }

    public String getAdId() {
        return thirdAdsId;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * A new map on each call; the reports add order_id and sign to it.
     */
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("channel_id", channelId);
        map.put("position_id", positionId);
        map.put("third_app_id", thirdAppId);
        map.put("third_ads_id", thirdAdsId);
        return map;
    }

    public Map<String, String> toParamMap() {
        return getParams();
    }

    @Override
    public String toString() {
        return "AdInfo{channelId='" + channelId + "', positionId='" + positionId + "', thirdAppId='" + thirdAppId
                + "', thirdAdsId='" + thirdAdsId + "', orderId='" + orderId + "', timeout=" + timeout + '}';
    }
}
