/*
 * Holds the server endpoint addresses and the plain names of server operations. Each endpoint
 * method builds its URL at call time by appending a fixed handler path to SERVER_URL. Because
 * nothing is cached, any change to SERVER_URL applies to every later request. The operation names
 * are plain literal strings, and callers encrypt them before sending.
 */
package com.selsalor.app.common.constant;

/**
 * 接口地址和接口方法名：请求都发到 Interface()，方法名经 DES 加密后放在 do 字段
 */
public class HttpUrlConstant {
    /**
     * 服务端地址，登录时由开通许可返回（或自定义地址）设置
     */
    public static String SERVER_URL = "";

    /**
     * Built fresh on every call so it always follows the current SERVER_URL; since a path that
     * starts with a slash is appended, a SERVER_URL ending in a slash would produce a double
     * slash.
     */
    public static String Interface() {
        return SERVER_URL + "/Interface.ashx";
    }

    /**
     * 物流查询
     */
    public static String Express() {
        return SERVER_URL + "/Express.ashx";
    }

    /**
     * 平台服务（找回密码），登录前使用
     */
    public static String register() {
        return SERVER_URL + "/Register.ashx";
    }

    /**
     * 图片上传
     */
    public static String uploadHeader() {
        return SERVER_URL + "/Upload.ashx";
    }

    /**
     * A few names are returned from methods and the rest are constants. In both cases the value is
     * the literal text that callers encrypt and send, so renaming the member is harmless but
     * editing the string changes what goes over the wire.
     */
    public static String Login() {
        return "Login";
    }

    public static String LevelList() {
        return "LevelList";
    }

    public static String GetMemCustomField() {
        return "GetMemCustomField";
    }

    public static String GetMemInfo() {
        return "GetMemInfo";
    }

    public static String MemberReg() {
        return "MemberReg";
    }

    public static String SelectLevelList() {
        return "SelectLevelList";
    }

    public static String SelectShopList() {
        return "SelectShopList";
    }

    /**
     * Each constant's value is the same as its field name, and the fields are sorted by character
     * code. For example, BillFragment encrypts GetWeChatOrderList into the do field when it loads
     * orders. A new operation needs a field whose value matches its name exactly, including case.
     */
    public static final String ActivityAdd = "ActivityAdd";
    public static final String ActivityDelete = "ActivityDelete";
    public static final String ActivityEdit = "ActivityEdit";
    public static final String ActivityList = "ActivityList";
    public static final String AddGoodsClass = "AddGoodsClass";
    public static final String ChanceVolume = "ChanceVolume";
    public static final String ChangeMemCard = "ChangeMemCard";
    public static final String CountConsume = "CountConsume";
    public static final String DelNewVolumInfo = "DelNewVolumInfo";
    public static final String DeleteGoodsClass = "DeleteGoodsClass";
    public static final String DeleteGoodsInfo = "DeleteGoodsInfo";
    public static final String DeleteTempInfo = "DeleteTempInfo";
    public static final String DeliverGoods = "DeliverGoods";
    public static final String DetailVerification = "DetailVerification";
    public static final String EditGoodInfo = "EditGoodInfo";
    public static final String EditGoodsClass = "EditGoodsClass";
    public static final String GetCardByCount = "GetCardByCount";
    public static final String GetConsumeActivity = "GetConsumeActivity";
    public static final String GetExpressCompany = "GetExpressCompany";
    public static final String GetGoodsClassList = "GetGoodsClassList";
    public static final String GetGoodsComboList = "GetGoodsComboList";
    public static final String GetGoodsConsumeStaff = "GetGoodsConsumeStaff";
    public static final String GetGoodsCustomField = "GetGoodsCustomField";
    public static final String GetLogisticInfo = "GetLogisticInfo";
    public static final String GetMemConsumeVolume = "GetMemConsumeVolume";
    public static final String GetMemInfoByConsume = "GetMemInfoByConsume";
    public static final String GetMemberList = "GetMemberList";
    public static final String GetNewVolumList = "GetNewVolumList";
    public static final String GetOrderDetailByCode = "GetOrderDetailByCode";
    public static final String GetQuickConsumeStaff = "GetQuickConsumeStaff";
    public static final String GetRechargeActivity = "GetRechargeActivity";
    public static final String GetRechargeStaff = "GetRechargeStaff";
    public static final String GetRecommendSetup = "GetRecommendSetup";
    public static final String GetSmsTempList = "GetSmsTempList";
    public static final String GetStockInLog = "GetStockInLog";
    public static final String GetSysArgument = "GetSysArgument";
    public static final String GetWeChatOrderDetail = "GetWeChatOrderDetail";
    public static final String GetWeChatOrderList = "GetWeChatOrderList";
    public static final String GiftList = "GiftList";
    public static final String GoodsConsume = "GoodsConsume";
    public static final String GoodsList = "GoodsList";
    public static final String LevelAdd = "LevelAdd";
    public static final String MemDel = "MemDel";
    public static final String MemPointAdjust = "MemPointAdjust";
    public static final String MemRecharge = "MemRecharge";
    public static final String MemberEdit = "MemberEdit";
    public static final String OperatorEdit = "OperatorEdit";
    public static final String OperatorEditPwd = "OperatorEditPwd";
    public static final String OperatorInfo = "OperatorInfo";
    public static final String OrderDetail = "OrderDetail";
    public static final String OrderHistory = "OrderHistory";
    public static final String OrderVerification = "OrderVerification";
    public static final String PointExchange = "PointExchange";
    public static final String PointHistory = "PointHistory";
    public static final String RechargeCount = "RechargeCount";
    public static final String RechargeHistory = "RechargeHistory";
    public static final String RechargeRuleAdd = "RechargeRuleAdd";
    public static final String RecommendSetup = "RecommendSetup";
    public static final String RetrievePassword = "RetrievePassword";
    public static final String RetrievePasswordSendCode = "RetrievePasswordSendCode";
    public static final String SaveGoodsCombo = "SaveGoodsCombo";
    public static final String SaveGoodsInfo = "SaveGoodsInfo";
    public static final String SaveNewVolumInfo = "SaveNewVolumInfo";
    public static final String SaveSmsTemp = "SaveSmsTemp";
    public static final String SaveStockInLog = "SaveStockInLog";
    public static final String SaveSysArgument = "SaveSysArgument";
    public static final String SmsSend = "SmsSend";
    public static final String UpdateGoodsPrice = "UpdateGoodsPrice";
    public static final String UpdateMemLevel = "UpdateMemLevel";
    public static final String UpdatePassword = "UpdatePassword";
    public static final String UpdateState = "UpdateState";
    public static final String UserWorkData = "UserWorkData";
    public static final String UserWorkSave = "UserWorkSave";
}
