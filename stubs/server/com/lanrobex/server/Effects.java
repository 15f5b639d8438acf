// Part of the plain stand-in for the new app's company server (LanrobexServer): what the saving methods
// do beyond keeping what they send (balances, points, count cards, stock, the states of bills, mall orders
// and coupons, hung orders), and the reads that answer from other records than their own kind's.
// LanrobexServer calls it before and after its generic store and before its generic read.
package com.lanrobex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * <ul>
 * <li>Revoke..Order: the order (or the mall order being refunded) is marked RevokeState 1 with the
 * remark, time and operator (RevokeUserName), its BillCode kept, and what keeping it did to balances, points, count cards,
 * stock and coupons is undone (once: an order already revoked stays as it is).</li>
 * <li>Mall orders (Status 1 待发货, 2 已发货, 4 已完成, 6 已退款, 7 待退款, 8 待核销): DeliverMallOrder 1 → 2 with
 * the express kept and a first trace line; WriteOffMallOrder whole (WriteOffType 0) marks every item
 * IsWriteOff 1 and the order 4, per item (1) that item, and the order 4 once all are; RevokeConsumeOrder
 * of a mall order refunds it (6, RefundPayments); MallOrderRefuseRefund takes it back to where it was
 * (2 sent, 8 to pick up, else 1); GetMallOrderListPage's "2,8" is any of those statuses; GetExpressInfo
 * answers the trace of the express number; GetPreWriteOffOrder answers the mall order whose PickUpCode or BillCode is the Code.</li>
 * <li>Members: SaveMemberManagement keeps a member without a PassDate as never expiring ("0"), with its level's LevelName,
 * DiscountPercent and PointPercent, its shop's ShopName and its CustomFields [{CustomID, ModelValue}] as MemCustomField [{FieldId, FieldValue}]; MemChangeCardID, UpdateMemberLevel (LevelName and rates from the level); TopUp adds RealMoney to
 * Money, its activities' points to Point and their GiveConpon coupons to the member's coupons (copies of the
 * templates, MemID, State 0; a revoke takes them back); GetConponListPage answers the templates (no MemID); a sale takes balance payments (002) off Money, point
 * payments (003) off Point, adds its TotalPoint and marks its coupons used (FixedConsume is such a sale: the card's
 * member pays its level's FixedAmount from the balance); MemPointAdjust (Index 1
 * deducts) and RedeemGift change Point, each kept as a PointLog record of its own, as are the points sales and top-ups give.</li>
 * <li>Member passwords: a member keeps the PassWord it is registered with, or MemUpdatePassword's NewPwd (refused when Check
 * is 1 and OldPwd isn't the kept one), and reads IsExistPwd 1 while it has one; CheckMemberPwd refuses a MemberPwd that
 * isn't the member's (MemId's, or the sub-card's of the DaughterID sent).</li>
 * <li>RetrievePasswordSendCode keeps the code it texts the Mobile (Code) with the request; RetrievePassword refuses a Code
 * that isn't the one last sent to its Mobile.</li>
 * <li>Bills (the sales', top-ups' and redemptions' orders) are kept with RevokeState 0, their member's, shop's and
 * operator's fields, the name of their kind (TypeName, as the bill lists show it), what was payable (ActualPayAmount:
 * what their Payments pay) and each line's RefundableQty (its Number, less what MemberReturnGoods returns).</li>
 * <li>Count cards (MemberCountCard: MemID, GoodsID, IsLimit, StockNum left, TotalNum bought): 充次续次 lists the service
 * goods (GetRechargeCountGoodsListPage: GoodsType 2); RechargeCount
 * adds the bought items, a sale's count lines and SaveSpeedCountOrder use them up (DelayMemberCountCard,
 * mapped to them by LanrobexServer, sets a card's PassDate); the goods read of
 * Type 3 answers the member's cards as goods (GoodsType 4, MemberCountCardID); the member's
 * RemainingCount is their sum.</li>
 * <li>Stock: GoodsStockIn adds Qty to StockNum, GoodsInventory sets it, a sale lowers it (a combo's, each of its goods' by its Qty).</li>
 * <li>The cashier's goods of a class (GetCashierGoodsListPage's ClassID) are those of its GoodsClass or of its subclasses;
 * its Type 2 (套餐) answers the kept combos as goods (see {@link #combos}).</li>
 * <li>SaveGoodsData of a multi-spec goods keeps the sent combinations (SpecsList) as its AllSpecsList, which
 * NewGetGoodsSpecsInfo answers by GoodsID, and its SpecsList as the text of their spec values (see {@link #specs}).</li>
 * <li>WriteOffConpon marks the coupon State 1 (used): the member coupon reads leave it out, and the templates (no MemID). Calculate(Oils)ConponAmount answers
 * what the sent coupons take off the order.</li>
 * <li>SaveMasterData updates the operator GetMasterInfo answers, with today's figures of 我的 ({@link Statistics#today}); SaveClassDiscountRulesList sets the
 * level's ClassDiscountRules, which SearchMemCardList answers its members with as ClassDiscountRulesList; SaveActivityData keeps the sent GiveConponJson as the activity's GiveConpon
 * and a BirthdayActivityRule other than "0" as the system arguments' (what GetSysArgument and Login answer); BindActivityListSelect (the cashier's offers) answers
 * only the activities not saved disabled (IsEnable 0).</li>
 * <li>Hung orders: RestingConsume keeps the member's card fields and a BillCode (a hung order of the same
 * BillCode is replaced; a walk-in's MemID is the login's CompID); GetRestingOrderData and GetMemberRestingOrder (only
 * the sent member's: MemID, or DaughterID when IsDaughterCard is 1) answer it with its goods' UnitPrice and MemberInfo;
 * a sale of its BillCode closes it.</li>
 * </ul>
 */
final class Effects {
    /** The saving method that keeps each kind of bill a revoke finds. */
    private static final Map<String, String> KEPT_BY = Map.of("ConsumeOrder", "GoodsConsume", "TopUpOrder", "TopUp",
            "RechargeCountOrder", "RechargeCount", "RedeemOrder", "RedeemGift");
    private static final List<String> SALES = Arrays.asList("QuickConsume", "GoodsConsume", "OilsConsume", "RechargeCount", "FixedConsume");
    /** The name of each kind of bill (TypeName), by the saving method that keeps it. */
    private static final Map<String, String> TYPE_NAMES = Map.of("QuickConsume", "快速消费", "GoodsConsume", "商品消费",
            "OilsConsume", "油品消费", "RechargeCount", "会员充次", "FixedConsume", "固额消费", "TopUp", "会员充值", "RedeemGift", "积分兑换");
    /** Goods fields a hung order's lines are read with, as the goods hold them (the key) and as the lines name them. */
    private static final String[] LINE_FIELDS = {"Price", "UnitPrice", "Images", "Images", "IsWeighable", "IsWeighable",
            "IsPoint", "IsPoint", "PointType", "PointPercent", "MinDiscount", "MinDiscount", "IsDiscount", "IsDiscount",
            "MeasureUnit", "MeasureUnit", "SpecsType", "SpecsType", "GoodsClass", "GoodsClass", "StockNum", "StockNum"};

    private Effects() {
    }

    /** The records a read answers from: its kind's, or for these reads a selection or other records. */
    static List<JsonObject> read(LanrobexServer server, String method, JsonObject params, List<JsonObject> records) {
        switch (method) {
            case "GetMallOrderListPage":
                String status = text(params.get("Status"));
                if (status == null || !status.contains(",")) {
                    return records;
                }
                params.remove("Status");
                List<String> statuses = Arrays.asList(status.split(","));
                return select(records, order -> statuses.contains(text(order.get("Status"))));
            case "GetCashierGoodsListPage":
                String goodsClass = text(params.remove("ClassID"));
                if ("2".equals(text(params.get("Type")))) {
                    return combos(server);
                }
                if (!"3".equals(text(params.get("Type")))) {
                    return goodsClass == null ? records : select(records, goods -> goodsClass.equals(text(goods.get("GoodsClass")))
                            || goodsClass.equals(text(object(find(server.records("GoodsClass"), text(goods.get("GoodsClass")))).get("ParentID"))));
                }
                List<JsonObject> cards = new ArrayList<>();
                for (JsonObject card : server.records("MemberCountCard")) {
                    JsonObject row = card.deepCopy();
                    row.add("Id", card.get("GoodsID"));
                    row.add("MemberCountCardID", card.get("Id"));
                    row.addProperty("GoodsType", 4);
                    cards.add(row);
                }
                return cards;
            case "NewGetGoodsSpecsInfo":
                List<JsonObject> combinations = new ArrayList<>();
                for (JsonObject goods : server.records("Goods")) {
                    array(goods.get("AllSpecsList")).forEach(combination -> combinations.add(combination.getAsJsonObject()));
                }
                return combinations;
            case "SearchMemCardList":
                for (JsonObject member : records) { // its level's special discounts, as the cashier reads them
                    JsonObject level = find(server.records("MemLevel"), text(member.get("LevelID")));
                    if (level != null && level.has("ClassDiscountRules")) {
                        member.add("ClassDiscountRulesList", level.get("ClassDiscountRules"));
                    }
                }
                return records;
            case "BindActivityListSelect":
                return select(records, activity -> !"0".equals(text(activity.get("IsEnable"))));
            case "GetConponListPage":
                return select(records, coupon -> empty(coupon.get("MemID")));
            case "GetRechargeCountGoodsListPage":
                return select(records, goods -> "2".equals(text(goods.get("GoodsType"))));
            case "GetWriteOffConponList":
            case "GetMemConponList":
            case "GetMemOilsConpon":
                return select(records, coupon -> !empty(coupon.get("MemID")) && !"1".equals(text(coupon.get("State"))));
            case "GetPreWriteOffOrder":
                String code = text(params.remove("Code"));
                return select(server.records("MallOrder"), order -> code != null && (code.equals(text(order.get("PickUpCode")))
                        || code.equals(text(order.get("BillCode")))));
            case "GetMasterInfo":
                List<JsonObject> operators = new ArrayList<>();
                for (JsonObject master : records) {
                    operators.add(Statistics.today(server, master.deepCopy()));
                }
                return operators;
            case "GetExpressInfo":
                List<JsonObject> trace = new ArrayList<>(server.records("ExpressTrace"));
                Collections.reverse(trace);
                return trace;
            case "GetRestingOrderData":
            case "GetMemberRestingOrder":
                boolean mine = method.equals("GetMemberRestingOrder");
                String holder = mine ? text(params.remove("MemID")) : null;
                String key = "1".equals(text(mine ? params.remove("IsDaughterCard") : null)) ? "DaughterID" : "MemID";
                List<JsonObject> hung = new ArrayList<>();
                for (JsonObject order : server.records("RestingOrder")) {
                    if (!mine || holder != null && holder.equals(text(order.get(key)))) {
                        hung.add(resumed(server, order));
                    }
                }
                return hung;
            default:
                return records;
        }
    }

    /** Applies the writes that work on other records than the one they send: answers null for those the generic store keeps. */
    static JsonElement write(LanrobexServer server, String method, JsonObject params) {
        if (method.startsWith("Revoke")) {
            revoke(server, method, params);
            return JsonNull.INSTANCE;
        }
        switch (method) {
            case "DeliverMallOrder":
                deliver(server, params);
                return JsonNull.INSTANCE;
            case "WriteOffMallOrder":
                writeOff(server, params);
                return JsonNull.INSTANCE;
            case "MallOrderRefuseRefund":
                JsonObject refused = find(server.records("MallOrder"), text(params.get("OrderID")));
                if (refused != null) {
                    refused.addProperty("Status", !empty(refused.get("ExpressNo")) ? 2 : !empty(refused.get("PickUpCode")) ? 8 : 1);
                }
                return JsonNull.INSTANCE;
            case "WriteOffConpon":
                use(find(server.records("Conpon"), text(params.get("Id"))));
                return JsonNull.INSTANCE;
            case "CalculateConponAmount":
            case "CalculateOilsConponAmount":
                return couponAmounts(server, params);
            case "MemChangeCardID":
                JsonObject changed = find(server.records("Member"), text(params.get("Id")));
                if (changed != null) {
                    changed.add("CardID", params.get("NewCard"));
                }
                return JsonNull.INSTANCE;
            case "UpdateMemberLevel":
                JsonObject member = find(server.records("Member"), text(params.get("MemID")));
                JsonObject level = find(server.records("MemLevel"), text(params.get("LevelID")));
                if (member != null) {
                    member.add("LevelID", params.get("LevelID"));
                    for (String field : new String[]{"LevelName", "DiscountPercent", "PointPercent"}) {
                        member.add(field, level == null ? null : level.get(field));
                    }
                }
                return JsonNull.INSTANCE;
            case "SaveMasterData":
                saveMaster(server, params);
                return JsonNull.INSTANCE;
            case "MemUpdatePassword":
                JsonObject owner = find(server.records("Member"), text(params.get("Id")));
                if (owner != null && "1".equals(text(params.get("Check"))) && !same(owner.get("PassWord"), params.get("OldPwd"))) {
                    throw new LanrobexServer.Refused("原密码错误");
                }
                if (owner != null) {
                    owner.add("PassWord", params.get("NewPwd"));
                    owner.addProperty("IsExistPwd", 1);
                }
                return JsonNull.INSTANCE;
            case "RetrievePasswordSendCode":
                params.addProperty("Code", String.format("%06d", new SecureRandom().nextInt(1000000)));
                return null;
            case "RetrievePassword":
                List<JsonObject> sent = select(server.records("RetrievePasswordSendCode"), s -> same(s.get("Mobile"), params.get("Mobile")));
                if (sent.isEmpty() || !same(sent.get(sent.size() - 1).get("Code"), params.get("Code"))) {
                    throw new LanrobexServer.Refused("验证码错误");
                }
                return null;
            case "CheckMemberPwd":
                String daughter = text(params.get("DaughterID"));
                JsonObject card = daughter == null ? find(server.records("Member"), text(params.get("MemId")))
                        : select(server.records("Member"), m -> daughter.equals(text(m.get("DaughterID")))).stream().findFirst().orElse(null);
                if (card == null || !same(card.get("PassWord"), params.get("MemberPwd"))) {
                    throw new LanrobexServer.Refused("会员密码错误");
                }
                return JsonNull.INSTANCE;
            case "SaveClassDiscountRulesList":
                JsonObject rated = find(server.records("MemLevel"), text(params.get("LevelID")));
                if (rated != null) {
                    rated.add("ClassDiscountRules", array(params.get("Rules")));
                }
                return JsonNull.INSTANCE;
            case "MemPointAdjust":
                adjustPoints(server, params);
                return null;
            case "RestingConsume":
                String billCode = text(object(params.get("Order")).get("BillCode"));
                for (JsonObject kept : server.records("RestingOrder")) {
                    if (billCode != null && billCode.equals(text(kept.get("BillCode")))) {
                        params.add("Id", kept.get("Id"));
                    }
                }
                return null;
            case "FixedConsume":
                for (JsonObject holder : select(server.records("Member"), m -> same(m.get("CardID"), params.get("CardID")))) {
                    JsonObject fixed = find(server.records("MemLevel"), text(holder.get("LevelID")));
                    JsonObject payment = new JsonObject();
                    payment.addProperty("PaymentCode", "002");
                    payment.addProperty("PayAmount", fixed == null ? 0 : number(fixed, "FixedAmount"));
                    JsonArray payments = new JsonArray();
                    payments.add(payment);
                    params.add("MemID", holder.get("Id"));
                    params.add("CardName", holder.get("CardName"));
                    params.add("DiscountMoney", payment.get("PayAmount"));
                    params.add("Payments", payments);
                }
                return null;
            case "MemberReturnGoods":
                JsonObject sale = find(server.records("ConsumeOrder"), text(params.get("OrderID")));
                for (JsonElement line : array(sale == null ? null : sale.get("Details"))) {
                    if (same(line.getAsJsonObject().get("Id"), params.get("OrderDetailID"))) {
                        add(line.getAsJsonObject(), "RefundableQty", -number(params, "Number"));
                    }
                }
                return null;
            case "GoodsStockIn":
            case "GoodsInventory":
                for (JsonElement line : array(params.get("Details"))) {
                    JsonObject goods = find(server.records("Goods"), text(line.getAsJsonObject().get("Id")));
                    double qty = number(line.getAsJsonObject(), "Qty");
                    if (goods != null) {
                        goods.addProperty("StockNum", round(method.equals("GoodsInventory") ? qty : number(goods, "StockNum") + qty));
                    }
                }
                return null;
            default:
                return null;
        }
    }

    /** What a kept record changes elsewhere (record is what the generic store made of the sent one). */
    static void kept(LanrobexServer server, String method, JsonObject params, JsonObject record) {
        if (record.has("Order") && record.get("Order").isJsonObject()) {
            record.add("BillCode", record.getAsJsonObject("Order").get("BillCode"));
        }
        if (method.equals("SaveMemberManagement")) {
            member(server, record);
        }
        if (method.equals("SaveGoodsData") && record.has("SpecsList") && record.get("SpecsList").isJsonArray()) {
            specs(server, record);
        }
        if (method.equals("SaveActivityData")) {
            record.add("GiveConpon", array(record.get("GiveConponJson")));
            List<JsonObject> settings = server.records("SysArgument");
            if (record.has("BirthdayActivityRule") && !"0".equals(text(record.get("BirthdayActivityRule")))) {
                if (settings.isEmpty()) {
                    settings.add(new JsonObject());
                }
                settings.get(settings.size() - 1).add("BirthdayActivityRule", record.get("BirthdayActivityRule"));
            }
        }
        if (SALES.contains(method) || KEPT_BY.containsValue(method)) {
            billed(server, method, record);
        }
        apply(server, method, record, 1);
    }

    /**
     * A bill as its rows and details read it: RevokeState 0, its member's card fields, its shop's and operator's
     * names (the operator's record's MasterName, else the account), the operator's UserID (the filters' operator), its
     * kind's TypeName, the ActualPayAmount its Payments pay, and each line refundable as bought (with an Id).
     */
    private static void billed(LanrobexServer server, String method, JsonObject record) {
        JsonObject member = find(server.records("Member"), text(record.get("MemID")));
        JsonObject shop = find(server.records("Shop"), text(record.get("ShopID")));
        shop = shop != null ? shop : server.records("Shop").get(0);
        String operator = operator(server);
        JsonElement operatorId = null;
        for (JsonObject master : server.records("Master")) {
            operatorId = String.valueOf(server.caller()).equals(text(master.get("MasterAccount"))) ? master.get("Id") : operatorId;
        }
        double payable = 0;
        for (JsonElement payment : array(record.get("Payments"))) {
            payable += number(payment.getAsJsonObject(), "PayAmount");
        }
        for (JsonObject part : new JsonObject[]{record, object(record.get("Order"))}) {
            part.addProperty("RevokeState", 0);
            for (String field : member == null ? new String[0] : new String[]{"CardID", "CardName", "Mobile", "Avatar"}) {
                part.add(field, member.get(field));
            }
            part.add("ShopID", shop.get("Id"));
            part.add("ShopName", shop.get("ShopName"));
            part.addProperty("UserName", operator);
            part.add("UserID", operatorId);
            part.addProperty("TypeName", TYPE_NAMES.get(method));
            part.addProperty("ActualPayAmount", round(payable));
        }
        JsonArray lines = array(record.get("Details"));
        for (int i = 0; i < lines.size(); i++) {
            JsonObject line = lines.get(i).getAsJsonObject();
            if (!line.has("Id")) {
                line.addProperty("Id", text(record.get("Id")) + "-" + (i + 1));
            }
            line.add("RefundableQty", line.get("Number"));
        }
    }

    /** The operator of the request: its account's MasterName, else the account. */
    private static String operator(LanrobexServer server) {
        String account = server.caller();
        String operator = account;
        for (JsonObject master : server.records("Master")) {
            if (account != null && account.equals(text(master.get("MasterAccount"))) && !empty(master.get("MasterName"))) {
                operator = text(master.get("MasterName"));
            }
        }
        return operator;
    }

    /** What a kept record changes elsewhere (sign 1), or a revoke of the bill undoes (sign -1). */
    private static void apply(LanrobexServer server, String method, JsonObject record, int sign) {
        JsonObject member = find(server.records("Member"), text(record.get("MemID")));
        if (method.equals("TopUp") && member != null) {
            add(member, "Money", sign * number(record, "RealMoney"));
            double points = sign * topUpPoints(server, record);
            add(member, "Point", points);
            logPoints(server, member, record, points, sign > 0 ? "充值赠送积分" : "充值撤单");
            topUpCoupons(server, record, member, sign);
        } else if (SALES.contains(method)) {
            sold(server, method, record, member, sign);
        } else if (method.equals("SaveSpeedCountOrder")) {
            for (JsonObject holder : select(server.records("Member"), m -> same(m.get("CardID"), record.get("CardID")))) {
                JsonObject card = null;
                for (JsonObject held : cards(server, holder)) {
                    card = same(held.get("GoodsID"), record.get("GoodsID")) ? held : card;
                }
                useCount(server, holder, card, sign);
            }
        } else if (method.equals("RedeemGift") && member != null) {
            double points = sign * number(object(record.get("Order")), "TotalMoney");
            add(member, "Point", -points);
            JsonObject log = pointLog(member, -points);
            log.addProperty("Id", UUID.randomUUID().toString());
            log.add("BillCode", record.get("BillCode"));
            log.addProperty("Remark", sign > 0 ? "积分兑换" : "积分兑换撤单");
            server.records("PointLog").add(log);
        } else if (method.equals("RestingConsume") && member != null) {
            for (String field : new String[]{"CardID", "CardName", "Mobile"}) {
                record.add(field, member.get(field));
            }
        } else if (method.equals("RestingConsume") && empty(record.get("MemID"))) {
            record.addProperty("MemID", server.compId);
        }
    }

    /** A saved member: never expiring without a PassDate ("0"), with its level's LevelName and rates, its shop's ShopName, its CustomFields as the edit reads them and IsExistPwd. */
    private static void member(LanrobexServer server, JsonObject member) {
        if (empty(member.get("PassDate"))) {
            member.addProperty("PassDate", "0");
        }
        if (!empty(member.get("LevelID"))) {
            JsonObject level = find(server.records("MemLevel"), text(member.get("LevelID")));
            for (String field : new String[]{"LevelName", "DiscountPercent", "PointPercent"}) {
                member.add(field, level == null ? null : level.get(field));
            }
        }
        JsonObject shop = find(server.records("Shop"), text(member.get("ShopID")));
        if (shop != null) {
            member.add("ShopName", shop.get("ShopName"));
        }
        JsonArray fields = new JsonArray();
        for (JsonElement sent : array(member.get("CustomFields"))) {
            JsonObject field = new JsonObject();
            field.add("FieldId", sent.getAsJsonObject().get("CustomID"));
            field.add("FieldValue", sent.getAsJsonObject().get("ModelValue"));
            fields.add(field);
        }
        member.add("MemCustomField", fields);
        member.addProperty("IsExistPwd", empty(member.get("PassWord")) ? 0 : 1);
    }

    private static void sold(LanrobexServer server, String method, JsonObject record, JsonObject member, int sign) {
        if (member != null) {
            for (JsonElement paid : array(record.get("Payments"))) {
                JsonObject payment = paid.getAsJsonObject();
                if ("002".equals(text(payment.get("PaymentCode")))) {
                    add(member, "Money", -sign * number(payment, "PayAmount"));
                } else if ("003".equals(text(payment.get("PaymentCode")))) {
                    add(member, "Point", -sign * number(payment, "PayContent"));
                }
            }
            add(member, "Point", sign * number(record, "TotalPoint"));
            logPoints(server, member, record, sign * number(record, "TotalPoint"), sign > 0 ? "消费赠送积分" : "消费撤单");
        }
        for (JsonElement used : array(record.get("Conpons"))) {
            JsonObject coupon = find(server.records("Conpon"), text(used.getAsJsonObject().get("ConponSendId")));
            if (sign > 0) {
                use(coupon);
            } else if (coupon != null) {
                coupon.addProperty("State", 0);
            }
        }
        for (JsonElement element : array(record.get("Details"))) {
            JsonObject line = element.getAsJsonObject();
            JsonObject goods = find(server.records("Goods"), text(line.get("GoodsID")));
            if (method.equals("RechargeCount")) {
                if (member != null) {
                    addCount(server, member, line, goods, sign);
                }
            } else if (!empty(line.get("MemberCountCardID"))) {
                useCount(server, member, find(server.records("MemberCountCard"), text(line.get("MemberCountCardID"))), sign * number(line, "Number"));
            } else if ("5".equals(text(line.get("GoodsType")))) {
                // a combo's line (GoodsID the combo's): each stocked goods of its ComboDetail, its Qty for each combo
                JsonObject combo = find(server.records("Combo"), text(line.get("GoodsID")));
                for (JsonElement part : array(combo == null ? null : combo.get("ComboDetail"))) {
                    JsonObject one = find(server.records("Goods"), text(part.getAsJsonObject().get("Id")));
                    if (one != null && "1".equals(text(one.get("GoodsType")))) {
                        add(one, "StockNum", -sign * number(part.getAsJsonObject(), "Qty") * number(line, "Number"));
                    }
                }
            } else if (goods != null && (!goods.has("GoodsType") || "1".equals(text(goods.get("GoodsType"))))) {
                add(goods, "StockNum", -sign * number(line, "Number"));
            }
        }
        String billCode = text(record.get("BillCode"));
        server.records("RestingOrder").removeIf(hung -> billCode != null && billCode.equals(text(hung.get("BillCode"))));
    }

    /** A coupon used: State 1. */
    private static void use(JsonObject coupon) {
        if (coupon != null) {
            coupon.addProperty("State", 1);
            coupon.addProperty("UseTime", now());
        }
    }

    private static void revoke(LanrobexServer server, String method, JsonObject params) {
        String id = text(params.get("OrderID"));
        JsonObject mall = find(server.records("MallOrder"), id);
        if (mall != null) {
            refund(server, mall, text(params.get("PaymentCode")));
            return;
        }
        String kind = LanrobexServer.kind(method);
        JsonObject order = find(server.records(kind), id);
        if (order == null || "1".equals(text(order.get("RevokeState")))) {
            return;
        }
        apply(server, KEPT_BY.getOrDefault(kind, ""), order, -1);
        List<JsonObject> parts = new ArrayList<>(Collections.singletonList(order));
        if (order.has("Order") && order.get("Order").isJsonObject()) {
            parts.add(order.getAsJsonObject("Order"));
        }
        for (JsonObject part : parts) {
            part.addProperty("RevokeState", 1);
            part.addProperty("RevokeTime", now());
            part.add("RevokeRemark", params.get("Remark"));
            part.addProperty("RevokeUserName", operator(server));
        }
    }

    /**
     * The sent coupons' amounts on the order's DiscountMoney (a discount coupon, Category 2, takes 1 - Quota of it, another
     * its Quota; together at most the order), the order's CouponAmount their sum and each line's its share by TotalMoney.
     */
    private static JsonObject couponAmounts(LanrobexServer server, JsonObject params) {
        JsonObject order = object(params.get("Order")).deepCopy();
        double due = number(order, "DiscountMoney");
        double total = 0;
        JsonArray coupons = new JsonArray();
        for (JsonElement sent : array(params.get("Conpons"))) {
            JsonObject coupon = sent.getAsJsonObject().deepCopy();
            JsonObject kept = find(server.records("Conpon"), text(coupon.get("ConponSendId")));
            double amount = kept == null ? 0 : "2".equals(text(kept.get("Category"))) ? due * (1 - number(kept, "Quota")) : number(kept, "Quota");
            coupon.addProperty("CouponAmount", round(Math.min(amount, due - total)));
            total += number(coupon, "CouponAmount");
            coupons.add(coupon);
        }
        JsonArray lines = array(params.get("Details")).deepCopy();
        double sum = 0;
        for (JsonElement line : lines) {
            sum += number(line.getAsJsonObject(), "TotalMoney");
        }
        for (JsonElement line : lines) {
            line.getAsJsonObject().addProperty("CouponAmount", sum == 0 ? 0 : round(total * number(line.getAsJsonObject(), "TotalMoney") / sum));
        }
        order.addProperty("CouponAmount", round(total));
        JsonObject answer = new JsonObject();
        answer.add("Order", order);
        answer.add("Conpons", coupons);
        answer.add("Details", lines);
        return answer;
    }

    /** A mall order's refund: to its payments, or all to the method of the code sent. */
    private static void refund(LanrobexServer server, JsonObject mall, String paymentCode) {
        JsonArray refunds = array(mall.get("Payments")).deepCopy();
        if (paymentCode != null && !paymentCode.isEmpty()) {
            JsonObject refund = new JsonObject();
            refund.addProperty("PaymentName", paymentName(server, paymentCode));
            refund.addProperty("PayAmount", round(number(mall, "DiscountMoney") + number(mall, "Postage") - number(mall, "SingleAmount")));
            refunds = new JsonArray();
            refunds.add(refund);
        }
        mall.addProperty("Status", 6);
        mall.add("RefundPayments", refunds);
        mall.addProperty("RefundTime", now());
    }

    private static String paymentName(LanrobexServer server, String code) {
        List<JsonObject> settings = server.records("SysArgument");
        JsonArray methods = settings.isEmpty() ? new JsonArray() : array(settings.get(settings.size() - 1).get("PaymentConfig"));
        for (JsonElement method : methods) {
            if (code.equals(text(method.getAsJsonObject().get("Code")))) {
                return text(method.getAsJsonObject().get("Name"));
            }
        }
        return code;
    }

    private static void deliver(LanrobexServer server, JsonObject params) {
        JsonObject mall = find(server.records("MallOrder"), text(params.get("OrderID")));
        if (mall == null) {
            return;
        }
        mall.addProperty("Status", 2);
        mall.addProperty("ConsignorTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        for (String field : new String[]{"ExpressCode", "ExpressName", "ExpressNo"}) {
            if (!empty(params.get(field))) {
                mall.add(field, params.get(field));
            }
        }
        if (!empty(params.get("ExpressNo"))) {
            JsonObject line = new JsonObject();
            line.add("ExpressNumber", params.get("ExpressNo"));
            line.add("ExpressType", params.get("ExpressCode"));
            line.addProperty("Context", "商家已发货，" + text(params.get("ExpressName")) + " " + text(params.get("ExpressNo")));
            line.addProperty("Time", new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(new Date()));
            server.records("ExpressTrace").add(line);
        }
    }

    private static void writeOff(LanrobexServer server, JsonObject params) {
        String id = text(params.get("WriteOffId"));
        boolean item = "1".equals(text(params.get("WriteOffType")));
        for (JsonObject mall : server.records("MallOrder")) {
            boolean whole = !item && id.equals(text(mall.get("Id")));
            boolean all = true;
            boolean hit = whole;
            for (JsonElement element : array(mall.get("Details"))) {
                JsonObject product = element.getAsJsonObject();
                if (whole || item && id.equals(text(product.get("Id")))) {
                    product.addProperty("IsWriteOff", 1);
                    hit = true;
                }
                all &= "1".equals(text(product.get("IsWriteOff")));
            }
            if (hit && all) {
                mall.addProperty("Status", 4);
            }
        }
    }

    private static void saveMaster(LanrobexServer server, JsonObject params) {
        String account = text(params.get("UserAccount"));
        JsonObject master = null;
        for (JsonObject operator : server.records("Master")) {
            master = account != null && account.equals(text(operator.get("MasterAccount"))) ? operator : master;
        }
        if (master == null) {
            master = new JsonObject();
            master.add("MasterAccount", params.get("UserAccount"));
            server.records("Master").add(master);
        }
        master.add("MasterName", params.get("UserName"));
        master.add("UserName", params.get("UserName"));
        master.add("Mobile", params.get("Mobile"));
        master.add("Address", params.get("Address"));
    }

    /** The adjustment becomes a log record of its own (the sent Id is the member's); the member's Point changes. */
    private static void adjustPoints(LanrobexServer server, JsonObject params) {
        JsonObject member = find(server.records("Member"), text(params.get("Id")));
        double change = ("1".equals(text(params.get("Index"))) ? -1 : 1) * number(params, "Point");
        JsonObject log = member == null ? new JsonObject() : pointLog(member, change);
        log.add("MemID", params.remove("Id"));
        log.addProperty("ChangePoint", change);
        for (String field : log.keySet()) {
            params.add(field, log.get(field));
        }
        if (member != null) {
            add(member, "Point", change);
        }
    }

    private static JsonObject pointLog(JsonObject member, double change) {
        JsonObject log = new JsonObject();
        log.add("MemID", member.get("Id"));
        for (String field : new String[]{"CardID", "CardName", "Mobile", "Avatar"}) {
            log.add(field, member.get(field));
        }
        log.addProperty("ChangePoint", change);
        log.addProperty("CreateTime", now());
        return log;
    }

    /** Points a bill gave (or its revoke took back), logged as the adjustments are, with the bill's code, shop and operator. */
    private static void logPoints(LanrobexServer server, JsonObject member, JsonObject record, double points, String remark) {
        if (points != 0) {
            JsonObject log = pointLog(member, points);
            log.addProperty("Id", UUID.randomUUID().toString());
            for (String field : new String[]{"BillCode", "ShopID", "ShopName", "UserName"}) {
                log.add(field, record.get(field));
            }
            log.addProperty("Remark", remark);
            server.records("PointLog").add(log);
        }
    }

    /** The points a top-up's activities give (GivePoint once, or per LimitUsedAmount reached when PointIsDouble). */
    private static double topUpPoints(LanrobexServer server, JsonObject topUp) {
        double money = number(topUp, "TotalMoney");
        double points = 0;
        for (JsonObject activity : topUpActivities(server, topUp)) {
            double limit = number(activity, "LimitUsedAmount");
            if ("1".equals(text(activity.get("IsGivePoint")))) {
                double times = "1".equals(text(activity.get("PointIsDouble"))) && limit > 0 ? Math.floor(money / limit) : 1;
                points += number(activity, "GivePoint") * times;
            }
        }
        return points;
    }

    /** The activities a top-up chose whose LimitUsedAmount its TotalMoney reaches. */
    private static List<JsonObject> topUpActivities(LanrobexServer server, JsonObject topUp) {
        List<JsonObject> reached = new ArrayList<>();
        for (JsonElement chosen : array(topUp.get("Activitys"))) {
            JsonObject activity = find(server.records("Activity"), text(chosen.getAsJsonObject().get("ActivityId")));
            if (activity != null && number(topUp, "TotalMoney") >= number(activity, "LimitUsedAmount")) {
                reached.add(activity);
            }
        }
        return reached;
    }

    /**
     * The coupons a top-up's activities give (sign 1): Qty of each GiveConpon's coupon, its template's fields with a new Id,
     * the member's MemID, State 0 and the top-up's BillCode; a revoke (sign -1) takes those of its BillCode back.
     */
    private static void topUpCoupons(LanrobexServer server, JsonObject topUp, JsonObject member, int sign) {
        List<JsonObject> coupons = server.records("Conpon");
        String bill = text(topUp.get("BillCode"));
        if (sign < 0) {
            coupons.removeIf(coupon -> bill != null && bill.equals(text(coupon.get("BillCode"))) && same(coupon.get("MemID"), member.get("Id")));
            return;
        }
        for (JsonObject activity : topUpActivities(server, topUp)) {
            for (JsonElement gift : array(activity.get("GiveConpon"))) {
                JsonObject template = find(coupons, text(gift.getAsJsonObject().get("Id")));
                for (int i = 0; template != null && i < number(gift.getAsJsonObject(), "Qty"); i++) {
                    JsonObject coupon = template.deepCopy();
                    coupon.addProperty("Id", UUID.randomUUID().toString());
                    coupon.add("ConponCode", coupon.get("Id"));
                    coupon.add("ConponID", template.get("Id"));
                    coupon.add("MemID", member.get("Id"));
                    coupon.addProperty("State", 0);
                    coupon.add("BillCode", topUp.get("BillCode"));
                    coupons.add(coupon);
                }
            }
        }
    }

    /** A bought count line: onto the member's card of those goods (and pass date), else a new card. */
    private static void addCount(LanrobexServer server, JsonObject member, JsonObject line, JsonObject goods, int sign) {
        JsonObject card = null;
        for (JsonObject held : cards(server, member)) {
            if (same(held.get("GoodsID"), line.get("GoodsID")) && number(held, "PassDate") == number(line, "PassDate")) {
                card = held;
            }
        }
        if (card == null) {
            card = new JsonObject();
            card.addProperty("Id", UUID.randomUUID().toString());
            card.add("MemID", member.get("Id"));
            for (String field : new String[]{"GoodsID", "GoodsName", "GoodsCode", "IsLimit", "PassDate"}) {
                card.add(field, line.get(field));
            }
            if (goods != null) {
                card.add("Images", goods.get("Images"));
            }
            server.records("MemberCountCard").add(card);
        }
        add(card, "StockNum", sign * number(line, "Number"));
        add(card, "TotalNum", sign * number(line, "Number"));
        remaining(server, member);
    }

    private static void useCount(LanrobexServer server, JsonObject member, JsonObject card, double times) {
        if (card != null && "1".equals(text(card.get("IsLimit")))) {
            add(card, "StockNum", -times);
        }
        if (member != null) {
            remaining(server, member);
        }
    }

    private static List<JsonObject> cards(LanrobexServer server, JsonObject member) {
        return select(server.records("MemberCountCard"), card -> same(card.get("MemID"), member.get("Id")));
    }

    /** The member's RemainingCount: the uses left on its limited cards. */
    private static void remaining(LanrobexServer server, JsonObject member) {
        double left = 0;
        for (JsonObject card : cards(server, member)) {
            left += "1".equals(text(card.get("IsLimit"))) ? number(card, "StockNum") : 0;
        }
        member.addProperty("RemainingCount", round(left));
    }

    /**
     * A multi-spec goods' sent combinations (SpecsList) kept as its AllSpecsList, each with an Id, its GoodsID and its keys'
     * and values' ids also as SpecsKeyN and SpecsValueN (as the cashier matches them), and its SpecsList the text of the
     * values they take [{SpecsKeyID, SpecsKeyName, SpecsValueID, SpecsValueName, SoftNum N}], as the screens read it.
     */
    private static void specs(LanrobexServer server, JsonObject goods) {
        JsonArray combinations = goods.getAsJsonArray("SpecsList");
        JsonArray values = new JsonArray();
        List<String> listed = new ArrayList<>();
        for (int i = 0; i < combinations.size(); i++) {
            JsonObject combination = combinations.get(i).getAsJsonObject();
            if (empty(combination.get("Id"))) {
                combination.addProperty("Id", text(goods.get("Id")) + "-" + (i + 1));
            }
            combination.add("GoodsID", goods.get("Id"));
            for (int n = 1; n <= 3 && !empty(combination.get("SpecsValueID" + n)); n++) {
                JsonElement key = combination.get("SpecsKeyID" + n);
                JsonElement value = combination.get("SpecsValueID" + n);
                combination.add("SpecsKey" + n, key);
                combination.add("SpecsValue" + n, value);
                if (!listed.contains(text(value))) {
                    listed.add(text(value));
                    JsonObject spec = new JsonObject();
                    spec.add("SpecsKeyID", key);
                    spec.add("SpecsKeyName", object(find(server.records("GoodsSpecsKey"), text(key))).get("SpecsName"));
                    spec.add("SpecsValueID", value);
                    spec.add("SpecsValueName", object(find(server.records("GoodsSpecsValue"), text(value))).get("SpecsValue"));
                    spec.addProperty("SoftNum", n);
                    values.add(spec);
                }
            }
        }
        goods.add("AllSpecsList", combinations);
        goods.addProperty("SpecsList", values.toString());
    }

    /** The kept combos as the cashier's goods: GoodsType 5, named and coded as the combo, as many in stock as its stocked goods make. */
    private static List<JsonObject> combos(LanrobexServer server) {
        List<JsonObject> combos = new ArrayList<>();
        for (JsonObject combo : server.records("Combo")) {
            JsonObject row = combo.deepCopy();
            row.add("GoodsName", combo.get("ComboName"));
            row.add("GoodsCode", combo.get("ComboCode"));
            row.addProperty("GoodsType", 5);
            double stock = Double.MAX_VALUE;
            for (JsonElement line : array(combo.get("ComboDetail"))) {
                JsonObject goods = find(server.records("Goods"), text(line.getAsJsonObject().get("Id")));
                if (goods != null && "1".equals(text(goods.get("GoodsType"))) && number(line.getAsJsonObject(), "Qty") > 0) {
                    stock = Math.min(stock, Math.floor(number(goods, "StockNum") / number(line.getAsJsonObject(), "Qty")));
                }
            }
            row.addProperty("StockNum", stock == Double.MAX_VALUE ? 0 : stock);
            combos.add(row);
        }
        return combos;
    }

    /** A hung order as it is resumed: its lines with their goods' prices and fields, its member. */
    private static JsonObject resumed(LanrobexServer server, JsonObject order) {
        JsonObject copy = order.deepCopy();
        JsonArray lines = new JsonArray();
        for (JsonElement element : array(order.get("Details"))) {
            JsonObject line = element.getAsJsonObject().deepCopy();
            JsonObject goods = find(server.records("Goods"), text(line.get("GoodsID")));
            for (int i = 0; goods != null && i < LINE_FIELDS.length; i += 2) {
                if (!line.has(LINE_FIELDS[i + 1]) && goods.has(LINE_FIELDS[i])) {
                    line.add(LINE_FIELDS[i + 1], goods.get(LINE_FIELDS[i]));
                }
            }
            lines.add(line);
        }
        copy.add("Details", lines);
        copy.add("MemberInfo", find(server.records("Member"), text(order.get("MemID"))));
        return copy;
    }

    private static List<JsonObject> select(List<JsonObject> records, Predicate<JsonObject> keep) {
        List<JsonObject> selected = new ArrayList<>();
        for (JsonObject record : records) {
            if (keep.test(record)) {
                selected.add(record);
            }
        }
        return selected;
    }

    private static JsonObject find(List<JsonObject> records, String id) {
        for (JsonObject record : records) {
            if (id != null && id.equals(text(record.get("Id")))) {
                return record;
            }
        }
        return null;
    }

    private static JsonObject object(JsonElement e) {
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** A JSON array, also one sent as text (the app escapes the quotes of some: [{\"ActId\":..}]). */
    private static JsonArray array(JsonElement e) {
        if (e != null && e.isJsonPrimitive()) {
            try {
                e = new JsonParser().parse(e.getAsString().replace("\\\"", "\""));
            } catch (RuntimeException notJson) {
                return new JsonArray();
            }
        }
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static void add(JsonObject record, String field, double amount) {
        record.addProperty(field, round(number(record, field) + amount));
    }

    static double number(JsonObject record, String field) {
        try {
            return record.has(field) && !record.get(field).isJsonNull() ? Double.parseDouble(record.get(field).getAsString()) : 0;
        } catch (RuntimeException notNumber) {
            return 0;
        }
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static boolean same(JsonElement a, JsonElement b) {
        return text(a) != null && text(a).equals(text(b));
    }

    private static boolean empty(JsonElement e) {
        return text(e) == null || text(e).isEmpty();
    }

    /** A primitive's text (1.0 as 1), another value's JSON, null for none. */
    private static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return s.matches("-?\\d+\\.0+") ? s.substring(0, s.indexOf('.')) : s;
    }

    /** Now as the app's times are: yyyyMMddHHmmss. */
    static long now() {
        return Long.parseLong(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
    }
}
