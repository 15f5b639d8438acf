// Plain stand-in for the old app's company server (com.selsalor.app: SmartClient form posts to
// HttpUrlConstant.Interface(), Express(), register() and uploadHeader()). It has no business data of its
// own: it keeps what the saving methods are sent and answers the reading methods from that. The one table
// it holds is the express service's list of carriers.
package com.selsalor.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import static java.util.Map.entry;

/**
 * The DES-encrypted {@code do} field names the method; every field that decrypts with the app key (or with
 * one of {@link #FIXED_KEYS}) is read decrypted. The entity kind comes from the method name without its verb
 * ({@code GetMemberList}, {@code MemberReg} → Member); {@link #KINDS} names the rest. Methods starting
 * Save/Add/Edit/Update or ending Reg/Add/Edit/Save/Setup keep the sent fields (a new record, made in the
 * operator's shop at the time of the call, or the one whose key matches: CardID or CardIDorMobile for
 * members, MasterAccount for operators, else Id; a member takes its level's LevelName, DiscountPercent,
 * PointPercent and IsValueCard as IsCard); Del/Delete ones drop the matching record; the paying
 * methods in {@link #KEEPS} keep each call as a new record (read back by the history methods of the same
 * kind) and move the member's Money, Point and counts and the goods' StockNum ({@link #pay}); {@link #special}
 * does the other writes (CountConsume takes counts off; PointExchange takes its points off the member, its gifts
 * off their stock). GetCardByCount reads the member's counts (GoodsID, GoodsName, Count). All others read: the
 * kept records whose fields contain every sent value (a
 * member's CardID or Mobile, a record of the member's by either; an ID the same value; a number sent with an _Opt as it says), made between Startdate and Enddate, with KeyWord in a
 * field, paged by PageIndex/PageSize, as {@code {success, code, msg, data, total}} ({@code rows} for
 * {@link #ROWS}, the last record for {@link #ONE}, GoodsList's data as a DataBean JSON string), in the
 * names the screens read ({@link #view}). Login answers an OperatorMessage of the sent CompCode and account
 * in its shop (the company's first shop, made at the first login) with the permissions the server was
 * started with ("ConName" or "ConName:Op1,Op2") and the company's saved 高级参数; the first login's password is the account's until it is
 * changed. Uploads (/Upload.ashx, field {@code file}) are kept and served back at the answered sourceUrl.
 */
public class CompanyServer {
    private static final Map<String, String> KINDS = Map.ofEntries(entry("MemDel", "Member"),
            entry("GetMemInfo", "Member"), entry("GetMemInfoByConsume", "Member"), entry("UpdateState", "Member"),
            entry("UpdateMemLevel", "Member"), entry("UpdatePassword", "Member"), entry("EditGoodInfo", "Goods"),
            entry("UpdateGoodsPrice", "Goods"), entry("DeleteTempInfo", "SmsTemp"), entry("Login", "Operator"),
            entry("UserWorkData", "Operator"), entry("UserWorkSave", "Operator"),
            entry("GoodsConsume", "Order"), entry("RechargeCount", "Order"), entry("OrderHistory", "Order"),
            entry("GetCardByCount", "Count"), entry("CountConsume", "Count"), entry("MemRecharge", "Recharge"),
            entry("RechargeHistory", "Recharge"), entry("MemPointAdjust", "Point"), entry("PointHistory", "Point"),
            entry("ChangeMemCard", "Member"), entry("ChanceVolume", "MemConsumeVolume"),
            entry("GetRechargeActivity", "Activity"), entry("GetConsumeActivity", "Activity"),
            entry("DeliverGoods", "WeChatOrder"), entry("OrderVerification", "WeChatOrder"),
            entry("DetailVerification", "WeChatOrderDetail"));
    private static final Set<String> KEEPS = Set.of("GoodsConsume", "RechargeCount", "MemRecharge", "MemPointAdjust", "SmsSend");
    /** Sent names of fields that the result beans read under another name (not for KEEPS: their ids name other records; Year, Month, Day only for members; a scanned GoodsCode is the goods' GoodsID). */
    private static final Map<String, String> FIELDS = Map.ofEntries(entry("GID", "Id"), entry("ClassID", "Id"),
            entry("ID", "Id"), entry("VolumeID", "Id"), entry("OrderId", "Id"), entry("DetailID", "Id"),
            entry("PID", "ParentID"), entry("Name", "CardName"), entry("Level", "LevelID"),
            entry("Year", "BirthdayYear"), entry("Month", "BirthdayMonth"), entry("Day", "BirthdayDay"),
            entry("ReferCardID", "RefererID"), entry("photo", "Photo"), entry("GoodsCode", "GoodsID"));
    private static final Set<String> NOT_FIELDS = Set.of("CompCode", "MasterAccount", "do", "PageIndex", "PageSize",
            "CardIDorMobile", "KeyWord");
    private static final Set<String> ROWS = Set.of("GetRechargeStaff", "GetQuickConsumeStaff", "GetGoodsConsumeStaff",
            "GetMemConsumeVolume");
    private static final Set<String> ONE = Set.of("GetMemInfo", "OperatorInfo", "GetRecommendSetup", "UserWorkData",
            "GetSysArgument");
    /**
     * What a record saved without the field (or with it empty) reads back as: a new member's points 0, no birthday "",
     * no counts left, no phone "", its card 正常 (State 0); a level saved without 折扣, 积分 or a start value
     * DiscountPercent 1 (full price), PointPercent 0 and StartValue 0; a coupon template without a threshold 0; a walk-in sale's card "".
     */
    private static final Map<String, Map<String, String>> DEFAULTS = Map.of("Goods", Map.of("StockNum", "0"),
            "GoodsClass", Map.of("ParentID", "0"), "Member", Map.of("Point", "0", "BirthdayYear", "", "OverCount", "0", "Mobile", "", "State", "0"),
            "Level", Map.of("DiscountPercent", "1", "PointPercent", "0", "StartValue", "0"), "NewVolum", Map.of("MinOrder", "0"),
            "Order", Map.of("CardID", ""));
    /** The keys that requests are encrypted with instead of the app key: LogisticsInformActivity's, WuLiuActivity's. */
    private static final List<String> FIXED_KEYS = List.of("YOUR_KEY", "XXXXXXXX");
    /** The express service's carriers, as WuLiuActivity lists them (SimpleName is the ExpressType of a trace). */
    private static final List<Map<String, Object>> CARRIERS = List.of(carrier("SF", "顺丰速运"),
            carrier("ZTO", "中通快递"), carrier("YTO", "圆通速递"), carrier("STO", "申通快递"), carrier("YD", "韵达速递"),
            carrier("EMS", "EMS"), carrier("JD", "京东物流"));

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final String appKey;
    /** The app key, then the fixed keys. */
    private final List<String> keys = new ArrayList<>();
    private final List<String> permissions;
    private final Map<String, List<Map<String, Object>>> kept = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    /** The code last sent to each mobile (RetrievePasswordSendCode), which its RetrievePassword must bring back. */
    private final Map<String, String> codes = new HashMap<>();
    private final List<byte[]> uploads = new ArrayList<>();
    private int lastId;

    /** @param appKey the app's interface key (NaKeApplication's app key), which the DES of the fields uses */
    public CompanyServer(int port, String appKey, String... permissions) throws IOException {
        this.appKey = appKey;
        keys.add(appKey);
        keys.addAll(FIXED_KEYS);
        this.permissions = Arrays.asList(permissions);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    private static Map<String, Object> carrier(String code, String name) {
        return Map.of("SimpleName", code, "ExpName", name);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] request = exchange.getRequestBody().readAllBytes();
        byte[] body;
        if (path.startsWith("/files/")) {
            int n = Integer.parseInt(path.substring(7));
            synchronized (this) {
                body = n < uploads.size() ? uploads.get(n) : new byte[0];
            }
        } else {
            Map<String, Object> answer;
            synchronized (this) {
                answer = path.equals("/Upload.ashx")
                        ? upload(request, exchange.getRequestHeaders().getFirst("Content-Type"))
                        : answer(readForm(new String(request, StandardCharsets.UTF_8)));
            }
            body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Map<String, Object> answer(Map<String, String> params) {
        String method = params.getOrDefault("do", "");
        String kind = KINDS.getOrDefault(method,
                method.replaceAll("^(Get|Select|Save|Add|Edit|Delete|Del|Update)|(List|Info|Reg|Add|Edit|Delete|Del|Save|Data|Setup)$", ""));
        String key = kind.equals("Member") ? "CardID" : kind.equals("Operator") ? "MasterAccount" : "Id";
        Map<String, String> fields = new LinkedHashMap<>();
        params.forEach((k, v) -> {
            if (!NOT_FIELDS.contains(k) || k.equals(key)) fields.put(KEEPS.contains(method) || !kind.equals("Member") && k.matches("Year|Month|Day") ? k : FIELDS.getOrDefault(k, k), v);
        });
        if (method.equals("UpdateGoodsPrice")) fields.put("Id", fields.remove("GoodsID"));
        List<Map<String, Object>> records = kept.computeIfAbsent(kind, k -> new ArrayList<>());
        Map<String, Object> found = null;
        for (Map<String, Object> r : records) {
            if (isKey(r, key, fields.get(key), params.get("CardIDorMobile"))) found = r;
        }
        Map<String, Object> done = special(method, params, found);
        if (done != null) {
            return done;
        } else if (method.equals("GetExpressCompany")) {
            return read(method, kind, CARRIERS, fields, params);
        } else if (method.matches("(Del|Delete)[A-Z].*|.*(Del|Delete)")) {
            if (found == null) return fail("记录不存在");
            records.remove(found);
            return ok("data", null);
        } else if (KEEPS.contains(method)) {
            return pay(method, kind, fields, params.get("MasterAccount"));
        } else if (!method.matches("(Get|Select).*") && method.matches("(Save|Add|Edit|Update)[A-Z].*|.*(Reg|Add|Edit|Save|Setup)")) {
            if (found == null && method.matches("(Edit|Update).*|.*Edit")) return fail("记录不存在");
            if (found == null) found = create(kind, params.get("MasterAccount"));
            for (Map.Entry<String, String> f : fields.entrySet()) {
                if (f.getValue() == null || f.getValue().isEmpty()) found.remove(f.getKey());
                else found.put(f.getKey(), f.getValue());
            }
            DEFAULTS.getOrDefault(kind, Map.of()).forEach(found::putIfAbsent);
            for (Map<String, Object> level : kept.getOrDefault("Level", List.of())) {
                if (level.get("ID") == null || !level.get("ID").equals(found.get("LevelID"))) continue;
                for (String f : List.of("LevelName", "DiscountPercent", "PointPercent", "IsValueCard")) {
                    String to = f.equals("IsValueCard") ? "IsCard" : f;
                    if (level.get(f) == null) found.remove(to);
                    else found.put(to, level.get(f));
                }
            }
            return ok("data", null);
        }
        return read(method, kind, records, fields, params);
    }

    /**
     * The methods that do more than keep the sent fields or read by them (Login, the writes that change other
     * records, the trace): their answer, or null to go on as for the rest.
     */
    private Map<String, Object> special(String method, Map<String, String> params, Map<String, Object> found) {
        switch (method) {
            case "Login": {
                String account = params.get("MasterAccount"), password = params.get("PassWord");
                if (found == null) found = keep("Operator", Map.of("MasterAccount", account, "ShopID", mainShop().get("ID"),
                        "WorkStart", now("yyyyMMddHHmmss")));
                if ("1".equals(params.get("IsPass")) && password != null) {
                    String known = passwords.putIfAbsent(account, password);
                    if (known != null && !known.equals(password)) return fail("账号或密码错误");
                }
                return ok("data", operator(params, found));
            }
            case "MemberReg":
                return found == null ? null : fail("卡号已被使用");
            case "UpdatePassword":
                // IsPass 1: the typed old password (PassWord) must be the member's
                if (found == null) return fail("会员不存在");
                if ("1".equals(params.get("IsPass")) && found.get("PassWord") != null && !found.get("PassWord").equals(params.get("PassWord"))) return fail("原密码错误");
                found.put("PassWord", params.get("NewPassword"));
                return ok("data", null);
            case "RetrievePasswordSendCode": {
                String code = String.format("%06d", new SecureRandom().nextInt(1000000));
                codes.put(params.get("Mobile"), code);
                return ok("data", code);
            }
            case "RetrievePassword": {
                Map<String, Object> operator = find("Operator", "Mobile", params.get("Mobile"));
                if (operator == null) return fail("该手机号没有绑定账号");
                String sent = codes.get(params.get("Mobile"));
                if (sent == null || !sent.equals(params.get("Code"))) return fail("验证码错误");
                passwords.put(String.valueOf(operator.get("MasterAccount")), params.get("PassWord"));
                return ok("data", null);
            }
            case "OperatorEditPwd": {
                String known = passwords.get(params.get("MasterAccount"));
                if (known != null && !known.equals(params.get("OldPwd"))) return fail("原密码错误");
                passwords.put(params.get("MasterAccount"), params.get("Password"));
                return ok("data", null);
            }
            case "ChangeMemCard": {
                String card = params.get("NewCardID");
                if (found == null) return fail("会员不存在");
                if (found.get("PassWord") != null && !found.get("PassWord").equals(params.get("PassWord"))) return fail("会员密码错误");
                if (find("Member", "CardID", card) != null) return fail("新卡号已被使用");
                // the member's records (its history, the members it referred) follow it to the new card
                Object old = found.get("CardID");
                for (List<Map<String, Object>> list : kept.values()) {
                    for (Map<String, Object> r : list) {
                        if (old.equals(r.get("CardID"))) r.put("CardID", card);
                        if (old.equals(r.get("RefererID"))) r.put("RefererID", card);
                    }
                }
                return ok("data", null);
            }
            case "ChanceVolume":
                if (found == null || found.containsKey("UseTime")) return fail("优惠券不存在或已使用");
                found.put("UseTime", now("yyyy-MM-dd HH:mm:ss"));
                found.put("DiscountMoney", params.get("DiscountMoney"));
                return ok("data", null);
            case "DeliverGoods":
                if (found == null) return fail("订单不存在");
                found.put("Status", "2");
                found.put("ExpressID", params.get("ExpressNumber"));
                found.put("ExpressType", params.get("ExpressType"));
                found.put("ExpressName", params.get("ExpressName"));
                keep("Logistic", Map.of("ExpressNumber", params.get("ExpressNumber"), "ExpressType", params.get("ExpressType"),
                        "AcceptTime", now("yyyy-MM-dd HH:mm:ss"), "AcceptStation", "商家已发货，交" + params.get("ExpressName") + "配送"));
                return ok("data", null);
            case "OrderVerification":
            case "DetailVerification": {
                String bill = method.equals("DetailVerification") && found != null ? String.valueOf(found.get("BillCode")) : params.get("BillCode");
                Map<String, Object> order = find("WeChatOrder", "BillCode", bill);
                if (order == null || method.equals("DetailVerification") && found == null) return fail("订单不存在");
                boolean all = true;
                for (Map<String, Object> detail : kept.getOrDefault("WeChatOrderDetail", List.of())) {
                    if (!bill.equals(String.valueOf(detail.get("BillCode")))) continue;
                    if (method.equals("OrderVerification") || detail == found) detail.put("IsVerification", 1);
                    all &= "1".equals(String.valueOf(detail.get("IsVerification")));
                }
                if (all) order.put("Status", "4");
                return ok("data", null);
            }
            case "GetOrderDetailByCode": {
                // the code is the order's number: a mall order has no code of its own (BiliBean carries none, the
                // list finds orders by BillCode) and HeBiliActivity writes off the BillCode of the details answered
                String code = params.get("KeyCode");
                if (find("WeChatOrder", "BillCode", code) == null) return fail("订单不存在");
                List<Map<String, Object>> details = new ArrayList<>();
                for (Map<String, Object> detail : kept.getOrDefault("WeChatOrderDetail", List.of())) {
                    if (code.equals(String.valueOf(detail.get("BillCode")))) details.add(detail);
                }
                return ok("data", details);
            }
            case "SaveStockInLog": {
                Map<String, Object> goods = find("Goods", "Id", params.get("GoodsID"));
                if (goods == null) return fail("商品不存在");
                goods.put("StockNum", stock(decimal(goods.get("StockNum")).add(decimal(params.get("Number")))));
                return null; // the stock-in itself is kept as saved
            }
            case "CountConsume": {
                // each line's Number comes off the member's count of its goods, refused when more than is left;
                // all lines are checked before any count is taken off
                Map<String, Object> member = find("Member", "CardID", params.get("CardID"));
                if (member == null) return fail("会员不存在");
                List<?> lines = gson.fromJson(params.get("Details"), List.class);
                for (Object line : lines) {
                    Map<String, Object> count = count(member, ((Map<?, ?>) line).get("GoodsID"));
                    if (count == null || decimal(count.get("Count")).compareTo(decimal(((Map<?, ?>) line).get("Number"))) < 0) return fail("剩余次数不足");
                }
                BigDecimal used = BigDecimal.ZERO;
                for (Object line : lines) {
                    Map<String, Object> count = count(member, ((Map<?, ?>) line).get("GoodsID"));
                    count.put("Count", stock(decimal(count.get("Count")).subtract(decimal(((Map<?, ?>) line).get("Number")))));
                    used = used.add(decimal(((Map<?, ?>) line).get("Number")));
                }
                create("CountUse", params.get("MasterAccount")).put("Number", stock(used)); // for the shift's 计次数
                return ok("data", null);
            }
            case "PointExchange": {
                // the points off the member (logged as 积分兑换 in its points history), each gift's Number off its stock
                Map<String, Object> member = find("Member", "CardID", params.get("CardID"));
                if (member == null) return fail("会员不存在");
                BigDecimal point = decimal(member.get("Point")).subtract(decimal(params.get("Point")));
                if (point.signum() < 0) return fail("会员积分不足");
                member.put("Point", point.toPlainString());
                BigDecimal gifts = BigDecimal.ZERO;
                for (Object item : gson.fromJson(params.get("Details"), List.class)) {
                    Map<?, ?> line = (Map<?, ?>) item;
                    Map<String, Object> gift = find("Gift", "Id", line.get("GiftID"));
                    if (gift != null) gift.put("Number", stock(decimal(gift.get("Number")).subtract(decimal(line.get("Number")))));
                    gifts = gifts.add(decimal(line.get("Number")));
                }
                pointLog(params.get("MasterAccount"), member, "-" + params.get("Point"), "积分兑换")
                        .put("GiftNumber", stock(gifts)); // for the shift's 礼品数
                return ok("data", null);
            }
            case "UserWorkData":
                return found == null ? fail("没有找到记录") : ok("data", shift(String.valueOf(found.get("WorkStart"))));
            case "UserWorkSave":
                if (found == null) return fail("没有找到记录");
                found.put("WorkStart", now("yyyyMMddHHmmss"));
                return ok("data", null);
            case "GetLogisticInfo": {
                List<Map<String, Object>> trace = new ArrayList<>();
                for (Map<String, Object> r : kept.getOrDefault("Logistic", List.of())) {
                    if (r.get("ExpressNumber").equals(params.get("ExpressNumber")) && r.get("ExpressType").equals(params.get("ExpressType"))) {
                        trace.add(Map.of("AcceptTime", r.get("AcceptTime"), "AcceptStation", r.get("AcceptStation")));
                    }
                }
                return ok("rows", trace.isEmpty() ? null : gson.toJson(trace));
            }
            default:
                return null;
        }
    }

    /**
     * A paying method's call, kept as a new record (a sale or top-up with its operator's MasterName, else account;
     * refused if it pays from the balance or points without the member's PassWord): a top-up adds its money, gift
     * (with the gift of the recharge rule whose range holds it, {@link #ruleGift}) and points to the member's;
     * a sale takes what was paid from the balance and in points, adds its points (and the balance a 消费满就送余额
     * promotion gives, ActType 3, ActValue2) and lowers the goods' stock (a combo's goods' by their Qty in it each)
     * (its lines are kept as its OrderDetail); a count top-up (RechargeCount) is paid and kept as a sale is, but adds
     * each line's Number to the member's count of that goods (GoodsID the goods' Id, a new count when the member has
     * none) instead of lowering its stock; the points either gives or takes logged under its bill code; a points
     * adjustment adds (Type 0) or takes off its points (kept as less); an SMS with a coupon template gives the coupon
     * to each member it went to (a 领取后N天 one, TimeType 3, valid from that day for its Day days).
     */
    private Map<String, Object> pay(String method, String kind, Map<String, String> fields, String account) {
        Map<String, Object> member = find("Member", "CardID", fields.get("CardID"));
        if (member == null && (fields.get("CardID") != null || method.equals("RechargeCount"))) return fail("会员不存在");
        BigDecimal money = decimal(member == null ? null : member.get("Money"));
        BigDecimal point = decimal(member == null ? null : member.get("Point"));
        if (method.equals("MemRecharge")) {
            fields.put("GiveMoney", decimal(fields.get("GiveMoney")).add(ruleGift(decimal(fields.get("TotalMoney")))).toPlainString());
            money = money.add(decimal(fields.get("TotalMoney"))).add(decimal(fields.get("GiveMoney")));
            point = point.add(decimal(fields.get("GivePoint")));
        } else if (method.equals("GoodsConsume") || method.equals("RechargeCount")) {
            money = money.subtract(decimal(fields.get("YueMoney")));
            if ("3".equals(fields.get("ActType"))) money = money.add(decimal(fields.get("ActValue2"))); // 消费满就送余额
            point = point.subtract(decimal(fields.get("PointMoney"))).add(decimal(fields.get("GivePoint")));
        } else if (method.equals("MemPointAdjust")) {
            point = "0".equals(fields.get("Type")) ? point.add(decimal(fields.get("Point"))) : point.subtract(decimal(fields.get("Point")));
        }
        if (member != null) {
            boolean fromAccount = decimal(fields.get("YueMoney")).signum() > 0 || decimal(fields.get("PointMoney")).signum() > 0;
            if (fromAccount && member.get("PassWord") != null && !member.get("PassWord").equals(fields.get("PassWord"))) return fail("会员密码错误");
            if (money.signum() < 0) return fail("会员余额不足");
            if (point.signum() < 0) return fail("会员积分不足");
            member.put("Money", money.toPlainString());
            member.put("Point", point.toPlainString());
        }
        Map<String, Object> record = create(kind, account);
        record.putAll(fields);
        DEFAULTS.getOrDefault(kind, Map.of()).forEach(record::putIfAbsent);
        if (member != null) record.put("CardName", member.get("CardName"));
        if (method.equals("MemPointAdjust") && !"0".equals(fields.get("Type"))) record.put("Point", "-" + fields.get("Point"));
        if (method.matches("MemRecharge|GoodsConsume|RechargeCount")) {
            record.put("BillCode", (method.equals("MemRecharge") ? "CZ" : "XF") + now("yyyyMMddHHmmss") + record.get("Id"));
            Map<String, Object> operator = find("Operator", "MasterAccount", account);
            record.put("MasterName", operator != null && operator.get("MasterName") != null ? operator.get("MasterName") : account);
        }
        BigDecimal points = decimal(fields.get("GivePoint")).subtract(decimal(fields.get("PointMoney")));
        if (member != null && points.signum() != 0) {
            pointLog(account, member, stock(points), record.get("BillCode"));
        }
        if (method.matches("GoodsConsume|RechargeCount") && fields.get("Details") != null) {
            for (Object item : gson.fromJson(fields.get("Details"), List.class)) {
                Map<?, ?> line = (Map<?, ?>) item;
                Map<String, Object> goods = find("Goods", "Id", line.get("Id"));
                if (method.equals("RechargeCount")) {
                    Map<String, Object> count = count(member, line.get("Id"));
                    if (count == null) count = keep("Count", Map.of("CardID", member.get("CardID"), "GoodsID", line.get("Id"),
                            "GoodsName", line.get("GoodsName"), "Count", "0"));
                    count.put("Count", stock(decimal(count.get("Count")).add(decimal(line.get("Number")))));
                } else if ("combo".equals(line.get("GoodsType"))) {
                    // a combo's line (its Id the combo's): each goods of its ComboDetail loses its Qty for each combo sold
                    Map<String, Object> combo = find("GoodsCombo", "Id", line.get("Id"));
                    for (Object sub : combo == null ? List.of() : gson.fromJson(String.valueOf(combo.get("ComboDetail")), List.class)) {
                        Map<?, ?> part = (Map<?, ?>) sub;
                        lowerStock(find("Goods", "Id", part.get("Id")), decimal(part.get("Qty")).multiply(decimal(line.get("Number"))));
                    }
                } else {
                    lowerStock(goods, decimal(line.get("Number")));
                }
                Map<String, Object> detail = new LinkedHashMap<>();
                detail.put("OrderCode", record.get("BillCode"));
                detail.put("GoodsName", line.get("GoodsName"));
                detail.put("DiscountPrice", line.get("CurrentPrice"));
                detail.put("Number", line.get("Number"));
                keep("OrderDetail", detail);
            }
        }
        Map<String, Object> coupon = method.equals("SmsSend") ? find("NewVolum", "Id", fields.get("VolumeID")) : null;
        if (coupon != null && fields.get("CardIDs") != null) {
            for (String card : fields.get("CardIDs").split(",")) {
                Map<String, Object> volume = new LinkedHashMap<>();
                volume.put("CardID", card);
                for (String f : List.of("Title", "Money", "MinOrder", "TimeType", "StartTime", "EndTime")) {
                    if (coupon.get(f) != null) volume.put(f, coupon.get(f));
                }
                if ("3".equals(String.valueOf(coupon.get("TimeType")))) {
                    // valid from the day it is sent for the template's Day days
                    volume.put("StartTime", now("yyyyMMdd"));
                    volume.put("EndTime", LocalDate.now().plusDays((long) number(coupon.get("Day"))).format(DateTimeFormatter.BASIC_ISO_DATE));
                }
                keep("MemConsumeVolume", volume);
            }
        }
        return ok("data", null);
    }

    /** A sale takes n off a goods' stock; a service (GoodsType 2) keeps none. */
    private void lowerStock(Map<String, Object> goods, BigDecimal n) {
        if (goods != null && !"2".equals(goods.get("GoodsType"))) goods.put("StockNum", stock(decimal(goods.get("StockNum")).subtract(n)));
    }

    /** The gift of the last recharge rule (RechargeRuleAdd) whose range holds the top-up (from StartMoney, below EndMoney): its GiveMoney, else GivePercent% of the top-up. */
    private BigDecimal ruleGift(BigDecimal topUp) {
        BigDecimal gift = BigDecimal.ZERO;
        for (Map<String, Object> rule : kept.getOrDefault("RechargeRule", List.of())) {
            if (topUp.compareTo(decimal(rule.get("StartMoney"))) < 0 || topUp.compareTo(decimal(rule.get("EndMoney"))) >= 0) continue;
            gift = rule.get("GiveMoney") != null ? decimal(rule.get("GiveMoney"))
                    : topUp.multiply(decimal(rule.get("GivePercent"))).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
        }
        return gift;
    }

    private Map<String, Object> read(String method, String kind, List<Map<String, Object>> records, Map<String, String> fields,
                                     Map<String, String> params) {
        String since = day(params.get("Startdate")), until = day(params.get("Enddate")), keyWord = params.get("KeyWord");
        List<Map<String, Object>> found = new ArrayList<>();
        Map<String, Object> owner = "".equals(params.get("CardIDorMobile")) ? null : find("Member", "Mobile", params.get("CardIDorMobile"));
        for (Map<String, Object> r : records) {
            // or a record of the member with that phone (a coupon holds only its CardID)
            boolean match = !params.containsKey("CardIDorMobile") || isKey(r, "CardID", null, params.get("CardIDorMobile"))
                    || owner != null && owner.get("CardID").equals(r.get("CardID"));
            for (Map.Entry<String, String> f : fields.entrySet()) {
                // a field that no record of the kind holds is not searched; a record without a searched field has it empty
                String k = f.getKey(), value = r.containsKey(k) ? String.valueOf(r.get(k)) : "";
                if (records.stream().noneMatch(o -> o.containsKey(k)) || k.equals("Startdate") || k.equals("Enddate")) continue;
                boolean same = k.endsWith("ID") && !k.equals("CardID") || k.equals("OrderCode")
                        ? value.equals(f.getValue()) : value.contains(f.getValue());
                // a number sent with its _Opt (>, <, =, >=, <=: the member list's 积分 and 余额) is compared by it
                int c = decimal(value).compareTo(decimal(f.getValue()));
                if (params.get(k + "_Opt") != null) same = params.get(k + "_Opt").contains(c < 0 ? "<" : c > 0 ? ">" : "=");
                // a member is looked up by its card or its mobile
                match &= same || k.equals("CardID") && String.valueOf(r.get("Mobile")).contains(f.getValue());
            }
            String made = day(r.get("CreateTime"));
            if (!since.isEmpty()) match &= made.compareTo(since) >= 0;
            if (!until.isEmpty()) match &= !made.isEmpty() && made.compareTo(until) <= 0;
            if (keyWord != null && !keyWord.isEmpty()) match &= r.values().stream().anyMatch(v -> String.valueOf(v).contains(keyWord));
            if (kind.equals("MemConsumeVolume")) match &= !r.containsKey("UseTime");
            // recharge promotions give money (ActType 0) or points (1); the others are for sales
            if (method.equals("GetRechargeActivity")) match &= number(r.get("ActType")) <= 1;
            if (method.equals("GetConsumeActivity")) match &= number(r.get("ActType")) > 1;
            if (match) found.add(view(kind, r));
        }
        if (ONE.contains(method)) {
            // a company that has not set up its referrals or its system arguments yet has none
            if (found.isEmpty() && method.matches("GetRecommendSetup|GetSysArgument")) return ok("data", view(kind, Map.of()));
            return found.isEmpty() ? fail("没有找到记录") : ok("data", found.get(found.size() - 1));
        }
        int size = number(params.get("PageSize"), 20);
        int from = Math.min(found.size(), (number(params.get("PageIndex"), 1) - 1) * size);
        List<Map<String, Object>> page = found.subList(Math.max(0, from), Math.min(found.size(), from + size));
        Object data = page;
        if (method.equals("GoodsList")) {
            double num = 0, price = 0;
            for (Map<String, Object> g : found) {
                double stock = number(g.get("StockNum"));
                num += stock;
                price += stock * number(g.get("Price"));
            }
            data = gson.toJson(Map.of("List", page, "TotalNum", String.valueOf(num), "TotalPrice", String.valueOf(price)));
        }
        Map<String, Object> answer = ok(ROWS.contains(method) ? "rows" : "data", data);
        answer.put("total", found.size());
        return answer;
    }

    /**
     * The shift since the operator's last hand-over (or first login), in WorkBean's names: the members registered,
     * the sales paid from the balance, in cash and by card, their goods and points, the top-ups in cash and by card
     * and their gifts, the counts used, the gifts exchanged and the points paid or exchanged. Coupons are 0.
     */
    private Map<String, Object> shift(String since) {
        BigDecimal yue = BigDecimal.ZERO, cash = BigDecimal.ZERO, card = BigDecimal.ZERO, goods = BigDecimal.ZERO,
                points = BigDecimal.ZERO, topCash = BigDecimal.ZERO, topCard = BigDecimal.ZERO, gift = BigDecimal.ZERO;
        int members = 0;
        for (Map<String, Object> m : kept.getOrDefault("Member", List.of())) {
            if (madeSince(m, since)) members++;
        }
        for (Map<String, Object> o : kept.getOrDefault("Order", List.of())) {
            if (!madeSince(o, since)) continue;
            yue = yue.add(decimal(o.get("YueMoney")));
            points = points.add(decimal(o.get("PointMoney")));
            if ("现金".equals(o.get("PayType"))) cash = cash.add(decimal(o.get("PayMoney")));
            if ("银联".equals(o.get("PayType"))) card = card.add(decimal(o.get("PayMoney")));
            for (Map<String, Object> d : kept.getOrDefault("OrderDetail", List.of())) {
                if (d.get("OrderCode").equals(o.get("BillCode"))) goods = goods.add(decimal(d.get("Number")));
            }
        }
        for (Map<String, Object> r : kept.getOrDefault("Recharge", List.of())) {
            if (!madeSince(r, since)) continue;
            if ("现金".equals(r.get("PayType"))) topCash = topCash.add(decimal(r.get("PayMoney")));
            if ("银联".equals(r.get("PayType"))) topCard = topCard.add(decimal(r.get("PayMoney")));
            gift = gift.add(decimal(r.get("GiveMoney")));
        }
        BigDecimal counts = BigDecimal.ZERO, gifts = BigDecimal.ZERO;
        for (Map<String, Object> c : kept.getOrDefault("CountUse", List.of())) {
            if (madeSince(c, since)) counts = counts.add(decimal(c.get("Number")));
        }
        for (Map<String, Object> p : kept.getOrDefault("Point", List.of())) {
            if (p.get("GiftNumber") == null || !madeSince(p, since)) continue;
            gifts = gifts.add(decimal(p.get("GiftNumber")));
            points = points.subtract(decimal(p.get("Point")));
        }
        Map<String, Object> work = new LinkedHashMap<>();
        work.put("CreateTime", since);
        work.put("Membership", String.valueOf(members));
        work.put("PaymentAmount", yue);
        work.put("CashAmount", cash);
        work.put("CUPAmount", stock(card));
        work.put("CouponAmount", "0");
        work.put("CashTop", topCash);
        work.put("CUPRecharge", stock(topCard));
        work.put("PrepaidGift", stock(gift));
        work.put("TotalCash", cash.add(topCash));
        work.put("TotalCUP", card.add(topCard));
        work.put("Totalsales", yue.add(cash).add(card));
        work.put("Totalrevenue", cash.add(topCash).add(card).add(topCard));
        work.put("QuantityConsumption", stock(goods));
        work.put("NumberDeduction", stock(counts));
        work.put("GiftRedemptionAmount", stock(gifts));
        work.put("AccumulatedRedeem", points);
        return work;
    }

    /** Whether a record was made at or after the time (yyyyMMddHHmmss). */
    private static boolean madeSince(Map<String, Object> record, String since) {
        return String.valueOf(record.get("CreateTime")).replaceAll("\\D", "").compareTo(since) >= 0;
    }

    /**
     * A record in the names the screens read: a level's LevelID; a member's RefererName (its referrer's
     * CardName) and OverCount (the counts it has left); a promotion's ActInfo and ActTime (JSON, as
     * AddFavourActivity and the cashiers parse them) from the fields AddFavourActivity saved; the referral
     * setup's CkLevel, Recommendedway and Level1…8 from what RecommendSetup sent.
     */
    private Map<String, Object> view(String kind, Map<String, Object> r) {
        Map<String, Object> v = new LinkedHashMap<>(r);
        if (kind.equals("Level")) {
            v.putIfAbsent("LevelID", r.get("ID"));
        } else if (kind.equals("Member")) {
            Map<String, Object> referer = find("Member", "CardID", r.get("RefererID"));
            if (referer != null) v.put("RefererName", referer.get("CardName"));
            BigDecimal counts = BigDecimal.ZERO;
            for (Map<String, Object> c : kept.getOrDefault("Count", List.of())) {
                if (c.get("CardID").equals(r.get("CardID"))) counts = counts.add(decimal(c.get("Count")));
            }
            v.put("OverCount", stock(counts));
        } else if (kind.equals("Activity")) {
            boolean points = number(r.get("ActType")) == 5;
            v.put("ActInfo", gson.toJson(Map.of("IsDouble", (int) number(r.get("IsDouble")),
                    "Value1e", number(r.get("ActLimit")), "Value2e", number(r.get(points ? "PointMultiple" : "ActValue")))));
            Map<String, Object> time = new LinkedHashMap<>();
            time.put("TimeType", r.get("ActTimeType"));
            time.put("Start", r.get("Startdate"));
            time.put("End", r.get("Enddate"));
            time.put("Value", r.get("ActTime"));
            v.put("ActTime", gson.toJson(time));
        } else if (kind.equals("Recommend")) {
            v.put("CkLevel", (int) number(r.get("RecommendLevel")));
            v.put("Recommendedway", (int) number(r.get("RecommendType")));
            Map<?, ?> levels = r.get("recommendProportion") == null ? Map.of()
                    : gson.fromJson(String.valueOf(r.get("recommendProportion")), Map.class);
            for (int i = 1; i <= 8; i++) v.put("Level" + i, number(levels.get("Level" + i)));
        }
        return v;
    }

    private Map<String, Object> operator(Map<String, String> params, Map<String, Object> account) {
        List<Map<String, Object>> permissionJson = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (String p : permissions) {
            String[] parts = p.split(":");
            names.add(parts[0]);
            permissionJson.add(Map.of("ConName", parts[0], "Operation", parts.length > 1 ? List.of(parts[1].split(",")) : List.of()));
        }
        Map<String, Object> shop = find("Shop", "ID", account.get("ShopID"));
        Map<String, Object> operator = new LinkedHashMap<>();
        operator.put("CompCode", params.get("CompCode"));
        operator.put("AccountName", params.get("MasterAccount"));
        operator.put("ShopID", account.get("ShopID"));
        operator.put("ShopName", shop == null ? null : shop.get("Name"));
        operator.put("MShopID", mainShop().get("ID"));
        operator.put("Permission", String.join(",", names));
        operator.put("PermissionJson", permissionJson);
        // the company's last saved 高级参数; a precision (decimal places) as CommonUtils.CheckPrecision's type
        List<Map<String, Object>> arguments = kept.getOrDefault("SysArgument", List.of());
        Map<String, Object> argument = arguments.isEmpty() ? Map.of() : arguments.get(arguments.size() - 1);
        operator.put("IsModifyProPriceCons", (int) number(argument.get("IsAllowModifyGoodsPrice")));
        operator.put("IsAllowGiveWayMoney", (int) number(argument.get("IsAllowGiveWayMoney")));
        for (String f : List.of("MoneyPrecision", "PointPrecision")) operator.put(f, List.of(1, 3, 0).get((int) number(argument.getOrDefault(f, "2"))));
        return operator;
    }

    /** The company's main shop: the first one, made with the first login. */
    private Map<String, Object> mainShop() {
        List<Map<String, Object>> shops = kept.getOrDefault("Shop", List.of());
        return shops.isEmpty() ? keep("Shop", Map.of("Name", "总店")) : shops.get(0);
    }

    /** A new record of the call now, in the shop of the operator who made it. */
    private Map<String, Object> create(String kind, String account) {
        Map<String, Object> record = keep(kind, Map.of("CreateTime", now("yyyy-MM-dd HH:mm:ss")));
        Map<String, Object> operator = find("Operator", "MasterAccount", account);
        Map<String, Object> shop = operator == null ? null : find("Shop", "ID", operator.get("ShopID"));
        if (shop != null) {
            record.put("ShopID", shop.get("ID"));
            record.put("ShopName", shop.get("Name"));
        }
        return record;
    }

    /** A line of the member's points history (PointHistory), made by the operator now. */
    private Map<String, Object> pointLog(String account, Map<String, Object> member, String points, Object remark) {
        Map<String, Object> log = create("Point", account);
        log.put("CardID", member.get("CardID"));
        log.put("CardName", member.get("CardName"));
        log.put("Point", points);
        log.put("Remark", remark);
        return log;
    }

    /** The member's count of a goods (GoodsID the goods' Id), or null if it has none. */
    private Map<String, Object> count(Map<String, Object> member, Object goodsId) {
        for (Map<String, Object> r : kept.getOrDefault("Count", List.of())) {
            if (r.get("CardID").equals(member.get("CardID")) && String.valueOf(r.get("GoodsID")).equals(String.valueOf(goodsId))) return r;
        }
        return null;
    }

    /** The last kept record of a kind whose field has the value. */
    private Map<String, Object> find(String kind, String field, Object value) {
        Map<String, Object> found = null;
        for (Map<String, Object> r : kept.getOrDefault(kind, List.of())) {
            if (value != null && String.valueOf(value).equals(String.valueOf(r.get(field)))) found = r;
        }
        return found;
    }

    private Map<String, Object> upload(byte[] request, String contentType) {
        // the multipart part named "file": its bytes run from the blank line after its headers to the next boundary
        if (contentType == null || !contentType.contains("boundary=")) return fail("没有上传文件");
        String text = new String(request, StandardCharsets.ISO_8859_1);
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        int part = text.indexOf("name=\"file\"");
        if (part < 0) return fail("没有上传文件");
        int start = text.indexOf("\r\n\r\n", part) + 4;
        uploads.add(Arrays.copyOfRange(request, start, text.indexOf("\r\n" + boundary, start)));
        Map<String, Object> answer = ok("data", null);
        answer.put("sourceUrl", url() + "/files/" + (uploads.size() - 1));
        return answer;
    }

    private static boolean isKey(Map<String, Object> r, String key, String value, String cardIdOrMobile) {
        if (value != null) return value.equals(r.get(key));
        return cardIdOrMobile != null && (cardIdOrMobile.equals(r.get("CardID")) || cardIdOrMobile.equals(r.get("Mobile")));
    }

    private static Map<String, Object> ok(String name, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", true);
        answer.put("code", 0);
        answer.put("msg", "");
        answer.put(name, data);
        return answer;
    }

    private static Map<String, Object> fail(String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", false);
        answer.put("code", 1);
        answer.put("msg", msg);
        return answer;
    }

    private static double number(Object s) {
        try {
            return Double.parseDouble(String.valueOf(s));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static BigDecimal decimal(Object s) {
        try {
            return new BigDecimal(String.valueOf(s).trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String stock(BigDecimal number) {
        return number.stripTrailingZeros().toPlainString();
    }

    /** The yyyyMMdd of a date or time in any of the app's forms ("2024-01-31", "20240131120000"), or "". */
    private static String day(Object time) {
        String digits = time == null ? "" : String.valueOf(time).replaceAll("\\D", "");
        return digits.length() < 8 ? "" : digits.substring(0, 8);
    }

    private static String now(String format) {
        return new SimpleDateFormat(format).format(new Date());
    }

    private static int number(String s, int otherwise) {
        double n = number(s);
        return n >= 1 ? (int) n : otherwise;
    }

    private Map<String, String> readForm(String text) {
        Map<String, String> form = new HashMap<>();
        for (String pair : text.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                form.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8), decrypt(value));
            }
        }
        return form;
    }

    /** The DES the app's DESEncryption does, undone with the app key or a fixed key; a value that is not a ciphertext of one stays as sent. */
    private String decrypt(String value) {
        for (String key : keys) {
            try {
                DESKeySpec keySpec = new DESKeySpec(key.getBytes(StandardCharsets.UTF_8));
                Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(keySpec),
                        new IvParameterSpec(keySpec.getKey()));
                String plain = new String(cipher.doFinal(Base64.getDecoder().decode(value)), StandardCharsets.UTF_8);
                if (encrypt(plain, key).equals(value)) return plain;
            } catch (Exception e) {
                // not this key's ciphertext
            }
        }
        return value;
    }

    /** The DES of DESEncryption.encrypt(data, key) with the server's app key. */
    public String encrypt(String data) {
        return encrypt(data, appKey);
    }

    private static String encrypt(String data, String key) {
        try {
            DESKeySpec keySpec = new DESKeySpec(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(keySpec),
                    new IvParameterSpec(keySpec.getKey()));
            return Base64.getEncoder().encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException("DES encrypt failed", e);
        }
    }

    /** Keeps a record of a kind (e.g. "Level" with ID, LevelName, IsDefault, for a test); it gets a new Id. */
    public synchronized Map<String, Object> keep(String kind, Map<String, ?> fields) {
        Map<String, Object> record = new LinkedHashMap<>();
        String id = String.valueOf(++lastId);
        record.put("Id", id);
        record.put("ID", id);
        record.putAll(fields);
        kept.computeIfAbsent(kind, k -> new ArrayList<>()).add(record);
        return record;
    }

    /** The kept records of a kind. */
    public synchronized List<Map<String, Object>> kept(String kind) {
        return new ArrayList<>(kept.getOrDefault(kind, List.of()));
    }

    public CompanyServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Arguments: port, the app key (default YOUR_APP_KEY, the key NaKeApplication holds), permissions ("ConName" or "ConName:Add,Edit,Delete"). */
    public static void main(String[] args) throws IOException {
        CompanyServer server = new CompanyServer(args.length > 0 ? Integer.parseInt(args[0]) : 18092,
                args.length > 1 ? args[1] : "YOUR_APP_KEY", args.length > 2 ? Arrays.copyOfRange(args, 2, args.length) : new String[0]);
        server.start();
        System.out.println("company stand-in server on " + server.url() + " (HttpUrlConstant.SERVER_URL)");
    }
}
