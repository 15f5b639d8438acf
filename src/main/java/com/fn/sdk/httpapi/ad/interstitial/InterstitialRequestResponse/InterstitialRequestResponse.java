/*
 * Holds the body returned for Interstitial.request and is the result type of its RequestCallback.
 * It has top-level strategy values plus a list of StrategyArrDTO entries, and it adds these fields
 * to BaseResponse, whose orderId field toString also prints. Every field is a plain value whose
 * getter and setter return and store references as given. The list from getStrategyArr is
 * therefore the same object that was set, and changes to it are seen by every holder.
 */
package com.fn.sdk.httpapi.ad.interstitial.InterstitialRequestResponse;

import com.fn.sdk.library.BaseResponse;

import java.util.List;

public class InterstitialRequestResponse extends BaseResponse {
    /**
     * Fields left unset keep Java defaults: null for the strings and the list, 0 for the ints.
     */
    private String dynamicKey;
    private int strategyIdentifier;
    private String strategyStr;
    private int parallelNumber;
    private List<StrategyArrDTO> strategyArr;

    public String getDynamicKey() {
        return dynamicKey;
    }

    public void setDynamicKey(String dynamicKey) {
        this.dynamicKey = dynamicKey;
    }

    public int getStrategyIdentifier() {
        return strategyIdentifier;
    }

    public void setStrategyIdentifier(int strategyIdentifier) {
        this.strategyIdentifier = strategyIdentifier;
    }

    public String getStrategyStr() {
        return strategyStr;
    }

    public void setStrategyStr(String strategyStr) {
        this.strategyStr = strategyStr;
    }

    public int getParallelNumber() {
        return parallelNumber;
    }

    public void setParallelNumber(int parallelNumber) {
        this.parallelNumber = parallelNumber;
    }

    /**
     * Returns the stored reference, or null if no list was stored, so callers that iterate it must
     * handle the null case.
     */
    public List<StrategyArrDTO> getStrategyArr() {
        return strategyArr;
    }

    public void setStrategyArr(List<StrategyArrDTO> strategyArr) {
        this.strategyArr = strategyArr;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, while the ints, the list and orderId are
        // not. For example, dynamicKey "k" and parallelNumber 2 print as "dynamicKey='k', ...,
        // parallelNumber=2". A null string prints as 'null', and orderId is read from
        // BaseResponse.
        return "InterstitialRequestResponse{" +
                "dynamicKey='" + dynamicKey + '\'' +
                ", strategyIdentifier=" + strategyIdentifier +
                ", strategyStr='" + strategyStr + '\'' +
                ", parallelNumber=" + parallelNumber +
                ", strategyArr=" + strategyArr +
                ", orderId=" + orderId +
                '}';
    }

    /**
     * Being static, an entry is created without an outer response instance. Its orderId is its own
     * field, separate from the orderId the outer response inherits.
     */
    public static class StrategyArrDTO {
        private String appId;
        private String channelIdentifier;
        private String adsId;
        private String thirdAdsId;
        private String thirdAppId;
        private String orderId;
        /**
         * isTest and isLogo are ints rather than booleans, so they read 0 when never set.
         */
        private int isTest;
        private String secretKey;
        private int isLogo;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getChannelIdentifier() {
            return channelIdentifier;
        }

        public void setChannelIdentifier(String channelIdentifier) {
            this.channelIdentifier = channelIdentifier;
        }

        public String getAdsId() {
            return adsId;
        }

        public void setAdsId(String adsId) {
            this.adsId = adsId;
        }

        public String getThirdAdsId() {
            return thirdAdsId;
        }

        public void setThirdAdsId(String thirdAdsId) {
            this.thirdAdsId = thirdAdsId;
        }

        public String getThirdAppId() {
            return thirdAppId;
        }

        public void setThirdAppId(String thirdAppId) {
            this.thirdAppId = thirdAppId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getIsTest() {
            return isTest;
        }

        public void setIsTest(int isTest) {
            this.isTest = isTest;
        }

        public String getSecretKey() {
            return secretKey;
        }

        public void setSecretKey(String secretKey) {
            this.secretKey = secretKey;
        }

        public int getIsLogo() {
            return isLogo;
        }

        public void setIsLogo(int isLogo) {
            this.isLogo = isLogo;
        }

        @Override
        public String toString() {
            // The outer toString prints strategyArr through the list's toString, which calls this
            // method for each entry in list order.
            return "StrategyArrDTO{" +
                    "appId='" + appId + '\'' +
                    ", channelIdentifier='" + channelIdentifier + '\'' +
                    ", adsId='" + adsId + '\'' +
                    ", thirdAdsId='" + thirdAdsId + '\'' +
                    ", thirdAppId='" + thirdAppId + '\'' +
                    ", orderId='" + orderId + '\'' +
                    ", isTest=" + isTest +
                    ", secretKey='" + secretKey + '\'' +
                    ", isLogo=" + isLogo +
                    '}';
        }
    }
}
