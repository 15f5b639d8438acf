package com.lanrobex.app.net.http.response;

import java.io.Serializable;
import java.util.List;

public class ConsumeOrderDetailBean implements Serializable {
    private OrderBean Order;
    private String Id;
    private int RevokeState;
    private List<VenueBean> VenueDetails;
    private List<DetailsBean> Details;
    private List<PaymentsBean> Payments;
    private List<ActInfoBean> ActInfo;
    private String DelayTime;
    private double CardMoney;
    private double TotalMoney;
    private double RealMoney;
    private List<OilBean> OilDetails;
    private String Avatar;
    private String CardName;
    private String CardID;
    private String Mobile;
    private String BillCode;
    private String CreateTime;
    private String ShopName;
    private String UserName;
    private String Remark;
    private String RevokeUserName;
    private String RevokeTime;
    private String RevokeRemark;

    public OrderBean getOrder() {
        return Order;
    }

    public String getId() {
        return Id;
    }

    public int getRevokeState() {
        return RevokeState;
    }

    public List<VenueBean> getVenueDetails() {
        return VenueDetails;
    }

    public List<DetailsBean> getDetails() {
        return Details;
    }

    public List<PaymentsBean> getPayments() {
        return Payments;
    }

    public List<ActInfoBean> getActInfo() {
        return ActInfo;
    }

    public String getDelayTime() {
        return DelayTime;
    }

    public double getCardMoney() {
        return CardMoney;
    }

    public double getTotalMoney() {
        return TotalMoney;
    }

    public double getRealMoney() {
        return RealMoney;
    }

    public List<OilBean> getOilDetails() {
        return OilDetails;
    }

    public String getAvatar() {
        return Avatar;
    }

    public String getCardName() {
        return CardName;
    }

    public String getCardID() {
        return CardID;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getBillCode() {
        return BillCode;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getShopName() {
        return ShopName;
    }

    public String getUserName() {
        return UserName;
    }

    public String getRemark() {
        return Remark;
    }

    public String getRevokeUserName() {
        return RevokeUserName;
    }

    public String getRevokeTime() {
        return RevokeTime;
    }

    public String getRevokeRemark() {
        return RevokeRemark;
    }

    public static class VenueBean implements Serializable {
    }

    public static class DetailsBean implements Serializable {
    }

    public static class OrderBean implements Serializable {
    }

    public static class OilBean implements Serializable {
    }

    public static class ActInfoBean implements Serializable {
        private String ActTypeName;
        private String ActMsg;

        public String getActTypeName() {
            return ActTypeName;
        }

        public String getActMsg() {
            return ActMsg;
        }
    }
}
