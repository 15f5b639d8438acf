// Plain stand-in for the new app's servers (the sign-in service and the company's server), which
// can't be had: a small HTTP server on 127.0.0.1 that keeps what the app saves and answers reads
// from it. Point the app at it with -Dlanrobex.server=http://127.0.0.1:<port>/.
package com.lanrobex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * POST /&lt;Method&gt; with a JSON body answers {"Success":true,"Code":"0","Msg":"","Data":..}; a saving method's Msg
 * is 操作成功, and a lookup by code of {@link #LOOKUPS} that finds nothing, or a write {@link Effects} refuses (a wrong
 * password, {@link Refused}), answers Success false with its message.
 * <ul>
 * <li>NewGetAuthorizeByCompCode: Model {SystemType 3, CompType 0, InterfaceUrl = this server}.</li>
 * <li>Login: a LoginBean of the sent CompCode and MasterAccount with a new Token, the shop (ShopID =
 * MShopID = 1, 总店, the one GetShopList lists; members and goods saved without a shop belong to it),
 * HavePwd 1 when a password was sent, PermissionJson = the permissions the server was started with
 * (comma-separated), SoftModuleJson "" (no licensed module) and SysArguments = {@link #SYS_ARGUMENTS}
 * with what SaveSysArgument kept over it (GetSysArgument answers the same); CompID and CompName of the company
 * registered (RegCompInfo) with the CompCode as its Mobile, else of the stand-in's own (Comp), whose BillSearchMonthLimit
 * and IsShangMiCashier it answers; the operator's record (GetMasterInfo's) kept, with a RoleName.</li>
 * <li>GetGoodsClassList answers Extend {IsExistCombo 1} while combos are kept (SaveComboData), for the cashier's 套餐 tab.</li>
 * <li>GetCustomFieldList of CustomType 1 answers the member fields 会员登记 shows: at first 卡号, 姓名 and 会员等级
 * required, 手机号 and 密码.</li>
 * <li>UploadImg (base64 ImgData) and any multipart POST: the file is kept and its address
 * (GET /files/&lt;name&gt;) answered.</li>
 * <li>Every other method works on a kind of record named by the method (see {@link #kind}):
 * reads (Get, Search, Find, Bind, Query, ...RePrint) answer the records whose fields equal the
 * sent non-empty values, the names' case ignored (Id, ID, OrderID.. match the record's Id; Key, SearchCriteria,
 * FilterKey, Code match any part of a value; OrderType 0 is any; a field the record lacks is no test, but
 * for {@link #OWN_KEYS}), Page/Rows slicing them (Rows 0: all, as a list), as a list, a page {"List","Total"} or
 * the last one ({@link #shape}; a record {"Data": value} answers the bare value, e.g. GetShopMessageNumber's count); Delete/Cancel remove the record with the sent id; any other method
 * stores what it is sent (merged into the record with the sent id, else a new one with a new Id and,
 * unless sent, its CreateTime now (yyyyMMddHHmmss, as the app's beans read it);
 * values sent as JSON text are kept as JSON; a sent "Order" object's fields are copied to the record's
 * top; sent Payments get their PaymentName) and answers null, or the record for the orders in
 * {@link #ANSWERS_RECORD} (its Order given a BillCode if it has none, and the sent Payments).</li>
 * <li>The goods page's TotalNum is the found goods' stock; GetOutlayLogPageList answers the expenses of
 * STime..ETime as PayoutManageActivity reads them (see {@link #outlays}); the fuel orders of a member
 * (..OilsConsumeOrderInfo..) carry their fuel's name, litres and unit (see {@link #fuelOrders}).</li>
 * <li>{@link Effects} applies what the writes change in other records and answers the reads that
 * need other records.</li>
 * <li>{@link Statistics} answers the statistics and hand-over reads from the kept orders.</li>
 * </ul>
 */
public class LanrobexServer {
    private static final String[] READ = {"NewGet", "Get", "Search", "Find", "Bind", "Query"};
    private static final String[] DELETE = {"Delete", "Cancel"};
    private static final String[] WRITE = {"Save", "Add", "Update", "Set", "Modify", "Revoke", "Deliver", "WriteOff", "Delay", "Refund"};
    private static final String[] SUFFIXES = {"RePrint", "Select", "ListPage", "PageList", "ByPaged", "ByDetail", "ByID", "List", "Page", "Data", "Info", "Detail"};
    private static final List<String> ID_KEYS = Arrays.asList("Id", "ID", "id", "OrderID", "OrderId");
    private static final List<String> SEARCH_KEYS = Arrays.asList("Key", "SearchCriteria", "FilterKey", "Code");
    private static final List<String> PAGING = Arrays.asList("Page", "Rows", "Row", "PageSize");
    /** Methods whose kind the name doesn't tell: "Kind" or "Kind:the parameter holding the record's Id". */
    private static final Map<String, String> KINDS = table(
            "GetCashierGoodsListPage", "Goods", "GetComboGoodsListPage", "Goods", "GetRechargeCountGoodsListPage", "Goods",
            "GetStockGoodsList", "Goods", "SaveMemberManagement", "Member", "GetMemDataByID", "Member",
            "SearchMemCardList", "Member", "GetMemByPlateNumber", "Member", "UpdateMemberLevel", "Member:MemID",
            "MemLockSet", "Member", "MemChangeCardID", "Member", "MemUpdatePassword", "Member",
            "DeleteGoodsSpecsKeyInfo", "GoodsSpecsKey:SpecsID", "QuickConsume", "ConsumeOrder", "GoodsConsume", "ConsumeOrder",
            "OilsConsume", "ConsumeOrder", "RestingConsume", "RestingOrder", "TopUp", "TopUpOrder",
            "RechargeCount", "RechargeCountOrder", "RedeemGift", "RedeemOrder", "SaveSpeedCountOrder", "FixedCountOrder",
            "FixedConsume", "FixedMoneyOrder", "MemPointAdjust", "PointLog", "GoodsStockIn", "StockInLog",
            "GetOilsConsumeOrderInfoPageByMember", "ConsumeOrder", "FindOilsConsumeOrderInfoByMember", "ConsumeOrder",
            "GetWriteOffConponList", "Conpon", "WriteOffMallOrder", "MallOrder:WriteOffId", "MallOrderRefuseRefund", "MallOrder:OrderID",
            "GetMemConponList", "Conpon", "GetMemOilsConpon", "Conpon", "DelayMemberCountCard", "MemberCountCard:MemberCountCardID");
    /** Reads whose answer the name doesn't tell: L a list, P a page {"List","Total"}, G the goods page. */
    private static final Map<String, String> SHAPES = table(
            "GetConsumeOrderList", "P", "GetRestingOrderList", "P", "GetMemLevelList", "P", "GetFixedCountOrderList", "P", "GetFixedMoneyOrderList", "P",
            "GetOilsGunList", "P", "GetExpressList", "P", "GetSMSMsgTemplateList", "P", "GetStockGoodsList", "P",
            "SearchMemCardList", "L", "GetMemByPlateNumber", "L", "GetExpressInfo", "L", "NewGetGoodsSpecsInfo", "L",
            "GetPointChangeType", "L", "GetMemOilsConpon", "L",
            "GetGoodsListPage", "G");
    /** Saving methods whose callers read the saved order back (printing it). */
    private static final List<String> ANSWERS_RECORD = Arrays.asList("QuickConsume", "GoodsConsume", "OilsConsume",
            "RestingConsume", "TopUp", "RechargeCount", "RedeemGift", "SaveSpeedCountOrder", "FixedConsume",
            "MemPointAdjust", "SaveMemberManagement", "OnlinePayTempOrder");
    /** Swipe sales whose screens read the kept order as FixedOrder and its receipt as Ticket.Order (JSON text). */
    private static final List<String> ANSWERS_TICKET = Arrays.asList("SaveSpeedCountOrder", "FixedConsume");

    /** Sent fields a record must have to match: a plate finds only the members with that plate. */
    private static final List<String> OWN_KEYS = Arrays.asList("PlateNumber");
    /** Lookups by a code that answer failure with this message when they find nothing. */
    private static final Map<String, String> LOOKUPS = table(
            "GetPreWriteOffOrder", "未找到该核销码的订单", "FindConsumeConponInfo", "未找到该优惠券");
    /** The operator's shop (the only one). */
    private static final String SHOP = "1";
    /** The settings before any SaveSysArgument: cash for every sale, balance offered to members. */
    private static final String SYS_ARGUMENTS = "{\"SankeDefaultPayment\":\"001\",\"MemberDefaultPayment\":\"001\","
            + "\"MemberRegDefaultPayment\":\"001\",\"PaymentConfig\":[{\"Code\":\"001\",\"Name\":\"现金\",\"Icon\":\"xianjin.png\"},"
            + "{\"Code\":\"002\",\"Name\":\"余额\",\"Icon\":\"chuzhika.png\"}]}";
    /** Names of the payment codes the cashier sends that the PaymentConfig may not hold. */
    private static final Map<String, String> PAYMENTS = table("001", "现金", "002", "余额", "003", "积分", "004", "银行卡",
            "005", "扫码", "010", "微信", "020", "支付宝");

    private final HttpServer server;
    private final String permissions;
    private final Map<String, List<JsonObject>> store = new HashMap<>();
    private final Path files;
    private final Map<String, JsonObject> replies = new HashMap<>();
    /** The account each Login's token is of, and the token of the request being answered. */
    private final Map<String, String> accounts = new HashMap<>();
    private String token;
    private int lastId;
    /** The Id of the company the last login signed in to: the login's CompID, a walk-in's MemID on a hung order. */
    String compId;

    /** permissions: the keys Login grants (LoginBean.PermissionJson); none by default. */
    public LanrobexServer(int port, String... permissions) throws IOException {
        this.permissions = String.join(",", permissions);
        files = Files.createTempDirectory("lanrobex-files");
        JsonObject shop = new JsonObject();
        shop.addProperty("Id", SHOP);
        shop.addProperty("ShopName", "总店");
        records("Shop").add(shop);
        // the company (Id 0, which the store gives nothing else) and what its login answers; main's arguments change them
        JsonObject company = new JsonObject();
        company.addProperty("Id", compId = "0");
        company.addProperty("CompName", "我的企业");
        company.addProperty("BillSearchMonthLimit", 12);
        company.addProperty("IsShangMiCashier", 0);
        records("Comp").add(company);
        // the member fields 会员登记 shows (GetCustomFieldList CustomType 1): card number, name and level required, a phone, a password
        String[][] fields = {{"CardID", "卡号", "1"}, {"CardName", "姓名", "1"}, {"Mobile", "手机号", "0"}, {"LevelID", "会员等级", "1"},
                {"PassWord", "密码", "0"}};
        for (String[] field : fields) {
            JsonObject memberField = new JsonObject();
            memberField.addProperty("Id", field[0]);
            memberField.addProperty("CustomType", "1");
            memberField.addProperty("FieldValue", field[0]);
            memberField.addProperty("FieldName", field[1]);
            memberField.addProperty("IsRequired", Integer.parseInt(field[2]));
            records("CustomField").add(memberField);
        }
        // the goods units (GetGoodsUnitList) and the supplier (GetSupplierList) a new company is set up with, which no
        // screen of the app makes: 新增商品 needs a unit, a stock-in or an opening stock a supplier
        String[] units = {"个", "件", "瓶", "盒", "袋", "箱", "次"};
        for (int i = 0; i < units.length; i++) {
            JsonObject goodsUnit = new JsonObject();
            goodsUnit.addProperty("Id", "u" + i);
            goodsUnit.addProperty("UnitName", units[i]);
            records("GoodsUnit").add(goodsUnit);
        }
        JsonObject supplier = new JsonObject();
        supplier.addProperty("Id", "s0");
        supplier.addProperty("Name", "默认供应商");
        records("Supplier").add(supplier);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // the expense categories' icons (GetOutlayCateIcon), which the category screen names nameN.png
        JsonObject icons = new JsonObject();
        icons.addProperty("IconPath", url() + "/files/");
        JsonArray names = new JsonArray();
        for (int i = 1; i <= 12; i++) {
            names.add("name" + i + ".png");
        }
        icons.add("IconItem", names);
        records("OutlayCateIcon").add(icons);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                JsonObject answer = new JsonObject();
                answer.addProperty("Success", false);
                answer.addProperty("Code", e instanceof Refused ? "1" : "500");
                answer.addProperty("Msg", e instanceof Refused ? e.getMessage() : String.valueOf(e));
                send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
            }
        });
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (path.startsWith("/files/")) {
            Path file = files.resolve(path.substring(7));
            if (Files.isRegularFile(file) && file.getParent().equals(files)) {
                send(exchange, 200, Files.readAllBytes(file));
            } else {
                send(exchange, 404, new byte[0]);
            }
            return;
        }
        String method = path.substring(path.lastIndexOf('/') + 1);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        JsonElement data;
        JsonObject reply;
        synchronized (this) {
            reply = replies.get(method);
        }
        if (reply != null) {
            send(exchange, 200, reply.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (type != null && type.startsWith("multipart/form-data")) {
            data = new JsonPrimitive(keepPart(body, type));
        } else {
            JsonElement sent = body.length == 0 ? new JsonObject() : new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            JsonObject params = sent.isJsonObject() ? sent.getAsJsonObject() : new JsonObject();
            if (!sent.isJsonObject()) {
                params.add("Data", sent);
            }
            unwrap(params);
            synchronized (this) {
                token = exchange.getRequestHeaders().getFirst("Token");
                data = answer(method, params);
            }
        }
        String missing = data.isJsonNull() ? LOOKUPS.get(method) : null;
        boolean read = startsWith(method, READ) != null || method.endsWith("RePrint");
        JsonObject answer = new JsonObject();
        answer.addProperty("Success", missing == null);
        answer.addProperty("Code", missing == null ? "0" : "1");
        answer.addProperty("Msg", missing != null ? missing : read ? "" : "操作成功");
        answer.add("Data", data);
        if (method.equals("GetGoodsClassList") && !records("Combo").isEmpty()) {
            JsonObject extend = new JsonObject(); // the cashier's 套餐 tab
            extend.addProperty("IsExistCombo", 1);
            answer.add("Extend", extend);
        }
        send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A request the server refuses, answered with Success false and this message (nothing is kept). */
    static final class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    /** The app sends nested records (Order, Details..) as JSON text: they are kept as JSON. */
    private static void unwrap(JsonObject params) {
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            String s = e.getValue().isJsonPrimitive() ? e.getValue().getAsString().trim() : "";
            if (s.startsWith("{") || s.startsWith("[")) {
                try {
                    e.setValue(new JsonParser().parse(s));
                } catch (RuntimeException notJson) {
                    // plain text that starts with a bracket
                }
            }
        }
    }

    /** The methods asked so far, in order (tests wait on an answer having been given). */
    public final List<String> asked = java.util.Collections.synchronizedList(new ArrayList<>());

    private JsonElement answer(String method, JsonObject params) throws IOException {
        asked.add(method);
        if (method.equals("NewGetAuthorizeByCompCode")) {
            JsonObject model = new JsonObject();
            model.addProperty("SystemType", 3);
            model.addProperty("CompType", 0);
            model.addProperty("InterfaceUrl", url() + "/");
            JsonObject authorize = new JsonObject();
            authorize.add("Model", model);
            authorize.add("List", new JsonArray());
            return authorize;
        }
        if (method.equals("Login")) {
            JsonObject login = new JsonObject();
            login.add("CompCode", params.get("CompCode"));
            login.add("MasterAccount", params.get("MasterAccount"));
            login.addProperty("Token", UUID.randomUUID().toString());
            accounts.put(text(login.get("Token")), text(params.get("MasterAccount")));
            login.addProperty("ShopID", SHOP);
            login.addProperty("MShopID", SHOP);
            login.add("ShopName", find(records("Shop"), SHOP).get("ShopName"));
            String password = text(params.get("Password"));
            login.addProperty("HavePwd", password == null || password.isEmpty() ? 0 : 1);
            login.addProperty("PermissionJson", permissions);
            login.addProperty("SoftModuleJson", "");
            login.add("SysArguments", sysArguments());
            JsonObject company = records("Comp").get(0);
            for (String field : new String[]{"BillSearchMonthLimit", "IsShangMiCashier"}) {
                login.add(field, company.get(field));
            }
            for (JsonObject registered : records("RegComp")) {
                company = String.valueOf(text(params.get("CompCode"))).equals(text(registered.get("Mobile"))) ? registered : company;
            }
            compId = text(company.get("Id"));
            login.add("CompID", company.get("Id"));
            login.add("CompName", company.get("CompName"));
            operator(text(params.get("MasterAccount")));
            return login;
        }
        if (method.equals("GetSysArgument")) {
            return sysArguments();
        }
        if (method.equals("UploadImg")) {
            return new JsonPrimitive(keep(text(params.get("FileName")), Base64.getMimeDecoder().decode(text(params.get("ImgData")))));
        }
        JsonElement figures = Statistics.answer(this, method, params);
        if (figures != null) {
            return figures;
        }
        String[] mapped = KINDS.getOrDefault(method, kind(method)).split(":");
        String idKey = mapped.length > 1 ? mapped[1] : null;
        List<JsonObject> records = records(mapped[0]);
        if (method.contains("OilsConsumeOrderInfo")) {
            return read(method, params, fuelOrders(params), idKey);
        }
        if (mapped[0].equals("OutlayLog") && startsWith(method, READ) != null) {
            records.forEach(this::nameCategory);
            if (method.equals("GetOutlayLogPageList")) {
                return outlays(params, records);
            }
        }
        if (startsWith(method, READ) != null || method.endsWith("RePrint")) {
            return read(method, params, Effects.read(this, method, params, records), idKey);
        }
        JsonElement applied = Effects.write(this, method, params);
        if (applied != null) {
            return applied;
        }
        String id = sentId(params, idKey);
        JsonObject record = id == null ? null : find(records, id);
        if (startsWith(method, DELETE) != null) {
            records.remove(record);
            return JsonNull.INSTANCE;
        }
        if (record == null) {
            record = new JsonObject();
            record.addProperty("CreateTime", Effects.now());
            records.add(record);
            id = id != null ? id : String.valueOf(++lastId);
        }
        if (params.has("Order") && params.get("Order").isJsonObject()) {
            merge(record, params.getAsJsonObject("Order"));
        }
        merge(record, params);
        if ((mapped[0].equals("Member") || mapped[0].equals("Goods")) && !record.has("ShopID")) {
            record.addProperty("ShopID", SHOP);
        }
        if (record.has("Payments") && record.get("Payments").isJsonArray()) {
            for (JsonElement payment : record.getAsJsonArray("Payments")) {
                if (payment.isJsonObject() && !payment.getAsJsonObject().has("PaymentName")) {
                    payment.getAsJsonObject().addProperty("PaymentName", paymentName(text(payment.getAsJsonObject().get("PaymentCode"))));
                }
            }
        }
        record.addProperty("Id", id);
        record.addProperty("GID", id);
        if (record.has("Order") && record.get("Order").isJsonObject()) {
            // the saved order as the callers print it: its bill code and payments
            JsonObject order = record.getAsJsonObject("Order");
            if (text(order.get("BillCode")) == null || text(order.get("BillCode")).isEmpty()) {
                order.addProperty("BillCode", "B" + id);
            }
            if (record.has("Payments")) {
                order.add("Payments", record.get("Payments"));
            }
        }
        Effects.kept(this, method, params, record);
        if (ANSWERS_TICKET.contains(method)) {
            JsonObject ticket = new JsonObject();
            ticket.addProperty("Order", (record.has("Order") ? record.get("Order") : record).toString());
            JsonObject swiped = new JsonObject();
            swiped.add("FixedOrder", record);
            swiped.add("Ticket", ticket);
            return swiped;
        }
        return ANSWERS_RECORD.contains(method) ? record : JsonNull.INSTANCE;
    }

    private static JsonElement read(String method, JsonObject params, List<JsonObject> records, String idKey) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : records) {
            if (matches(record, params, idKey)) {
                found.add(record);
            }
        }
        int total = found.size();
        double stock = 0;
        for (JsonObject record : found) {
            String stockNum = text(record.get("StockNum"));
            stock += stockNum != null && stockNum.matches("-?\\d+(\\.\\d+)?") ? Double.parseDouble(stockNum) : 0;
        }
        int rows = number(params, "Rows", number(params, "Row", number(params, "PageSize", 0)));
        if (rows > 0) {
            int from = Math.min(total, (Math.max(1, number(params, "Page", 1)) - 1) * rows);
            found = found.subList(from, Math.min(total, from + rows));
        }
        JsonArray list = new JsonArray();
        found.forEach(list::add);
        String shape = shape(method);
        if (shape.equals("L") || params.has("Rows") && rows == 0) {
            return list;
        }
        if (shape.equals("P") || shape.equals("G")) {
            JsonObject page = new JsonObject();
            page.add(shape.equals("G") ? "Goods" : "List", list);
            page.addProperty(shape.equals("G") ? "TotalNum" : "Total", shape.equals("G") ? Math.round(stock) : total);
            if (shape.equals("G")) {
                JsonObject goods = new JsonObject();
                goods.add("List", page);
                return goods;
            }
            return page;
        }
        JsonObject last = found.isEmpty() ? null : found.get(found.size() - 1);
        return last == null ? JsonNull.INSTANCE : last.size() == 1 && last.has("Data") ? last.get("Data") : last;
    }

    /** L, P or G by the table, else a page for ..Page../..Paged, a list for ..List, one record otherwise. */
    private static String shape(String method) {
        if (SHAPES.containsKey(method)) {
            return SHAPES.get(method);
        }
        if (method.contains("Page")) {
            return "P";
        }
        return method.endsWith("List") || method.startsWith("Bind") ? "L" : "1";
    }

    /** The kind of record a method works on: its name without the verb in front and the endings of SUFFIXES. */
    static String kind(String method) {
        String verb = startsWith(method, READ);
        verb = verb != null ? verb : startsWith(method, DELETE);
        verb = verb != null ? verb : startsWith(method, WRITE);
        String kind = verb == null ? method : method.substring(verb.length());
        for (boolean cut = true; cut; ) {
            cut = false;
            for (String suffix : SUFFIXES) {
                if (kind.endsWith(suffix) && kind.length() > suffix.length()) {
                    kind = kind.substring(0, kind.length() - suffix.length());
                    cut = true;
                }
            }
        }
        return kind;
    }

    private static boolean matches(JsonObject record, JsonObject params, String idKey) {
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            String key = e.getKey();
            String value = text(e.getValue());
            if (value == null || value.isEmpty() || PAGING.contains(key) || key.equals("OrderType") && value.equals("0")) {
                continue;
            }
            if (ID_KEYS.contains(key) || key.equals(idKey)) {
                if (!value.equals(text(record.get("Id")))) {
                    return false;
                }
            } else if (SEARCH_KEYS.contains(key)) {
                boolean hit = false;
                for (Map.Entry<String, JsonElement> field : record.entrySet()) {
                    String s = text(field.getValue());
                    hit |= s != null && s.contains(value);
                }
                if (!hit) {
                    return false;
                }
            } else {
                String field = field(record, key);
                if ((field != null || OWN_KEYS.contains(key)) && !value.equals(field == null ? null : text(record.get(field)))) {
                    return false;
                }
            }
        }
        return true;
    }

    /** The record's name of a field, its case ignored (SpecsId is SpecsID); null if it has none. */
    private static String field(JsonObject record, String key) {
        for (String name : record.keySet()) {
            if (name.equalsIgnoreCase(key)) {
                return name;
            }
        }
        return null;
    }

    /** The operator's record (GetMasterInfo's and GetMasterList's), kept at its first login with an Id, its account as name and a RoleName. */
    private void operator(String account) {
        JsonObject master = null;
        for (JsonObject kept : records("Master")) {
            master = String.valueOf(account).equals(text(kept.get("MasterAccount"))) ? kept : master;
        }
        if (master == null) {
            master = new JsonObject();
            master.addProperty("Id", String.valueOf(++lastId));
            master.addProperty("MasterAccount", account);
            master.addProperty("MasterName", account);
            master.addProperty("UserName", account);
            records("Master").add(master);
        }
        if (!master.has("RoleName")) {
            master.addProperty("RoleName", "管理员");
        }
    }

    /** SYS_ARGUMENTS with each SaveSysArgument's fields over it, in turn. */
    private JsonObject sysArguments() {
        JsonObject arguments = new JsonParser().parse(SYS_ARGUMENTS).getAsJsonObject();
        records("SysArgument").forEach(saved -> merge(arguments, saved));
        return arguments;
    }

    /** The name the PaymentConfig gives a payment code, else its usual name, else the code. */
    String paymentName(String code) {
        for (JsonElement config : sysArguments().getAsJsonArray("PaymentConfig")) {
            if (config.isJsonObject() && String.valueOf(code).equals(text(config.getAsJsonObject().get("Code")))) {
                return text(config.getAsJsonObject().get("Name"));
            }
        }
        return PAYMENTS.getOrDefault(code, code);
    }

    /** Gives an expense its category's (CateId's) current name and icon. */
    private void nameCategory(JsonObject log) {
        JsonObject category = log.has("CateId") ? find(records("OutLayCate"), text(log.get("CateId"))) : null;
        if (category != null) {
            log.add("CateName", category.get("Name"));
            log.add("Icon", category.get("Icon"));
        }
    }

    /**
     * The expenses whose OutlayTime (yyyyMMdd) is within STime..ETime, newest first, as PayoutManageActivity reads
     * them: TotalObj {Total, Quanity} of them all; the page's (Page, PageSize) ItemObj {Id, Date, CateName, Icon,
     * Money} and TimeObj, a day each {Date, DateCh, Total of the day, ItemObj []}, Date being the day as yyyyMMdd.
     */
    private static JsonObject outlays(JsonObject params, List<JsonObject> records) {
        String from = text(params.get("STime"));
        String to = text(params.get("ETime"));
        List<JsonObject> found = new ArrayList<>();
        Map<String, Double> days = new HashMap<>();
        double sum = 0;
        for (JsonObject log : records) {
            String day = text(log.get("OutlayTime"));
            if (day != null && (from == null || day.compareTo(from) >= 0) && (to == null || day.compareTo(to) <= 0)) {
                found.add(log);
                sum += log.get("Money").getAsDouble();
                days.merge(day, log.get("Money").getAsDouble(), Double::sum);
            }
        }
        found.sort((a, b) -> text(b.get("OutlayTime")).compareTo(text(a.get("OutlayTime"))));
        int rows = number(params, "PageSize", 20);
        int start = Math.min(found.size(), (Math.max(1, number(params, "Page", 1)) - 1) * rows);
        JsonArray items = new JsonArray();
        JsonArray times = new JsonArray();
        String last = null;
        for (JsonObject log : found.subList(start, Math.min(found.size(), start + rows))) {
            String day = text(log.get("OutlayTime"));
            JsonObject item = new JsonObject();
            item.add("Id", log.get("Id"));
            item.addProperty("Date", Long.parseLong(day));
            item.add("CateName", log.get("CateName"));
            item.add("Icon", log.get("Icon"));
            item.add("Money", log.get("Money"));
            items.add(item);
            if (!day.equals(last)) {
                JsonObject time = new JsonObject();
                time.addProperty("Date", Long.parseLong(day));
                time.addProperty("DateCh", day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6));
                time.addProperty("Total", days.get(day));
                time.add("ItemObj", new JsonArray());
                times.add(time);
                last = day;
            }
        }
        JsonObject total = new JsonObject();
        total.addProperty("Total", sum);
        total.addProperty("Quanity", String.valueOf(found.size()));
        JsonObject page = new JsonObject();
        page.add("TotalObj", total);
        page.add("TimeObj", times);
        page.add("ItemObj", items);
        return page;
    }

    /**
     * The fuel orders (OilsConsume's: a GoodsType 6 detail) of the sent member (MemID; the daughter card's
     * DaughterID when IsDaughterCard is 1), each with its fuel's GoodsName, TotalNum (litres) and the gun's Unit.
     */
    private List<JsonObject> fuelOrders(JsonObject params) {
        String member = text(params.remove("MemID"));
        String key = "1".equals(text(params.get("IsDaughterCard"))) ? "DaughterID" : "MemID";
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : records("ConsumeOrder")) {
            JsonElement details = order.get("Details");
            JsonObject fuel = details != null && details.isJsonArray() && details.getAsJsonArray().size() > 0
                    ? details.getAsJsonArray().get(0).getAsJsonObject() : null;
            if (fuel != null && "6".equals(text(fuel.get("GoodsType"))) && member != null && member.equals(text(order.get(key)))) {
                JsonObject row = order.deepCopy();
                row.add("GoodsName", fuel.get("GoodsName"));
                row.add("TotalNum", fuel.get("Number"));
                JsonObject gun = fuel.has("OilGunID") ? find(records("OilsGun"), text(fuel.get("OilGunID"))) : null;
                row.add("Unit", gun != null && gun.has("Unit") ? gun.get("Unit") : new JsonPrimitive("升"));
                found.add(row);
            }
        }
        return found;
    }

    /** Copies the fields; an empty string removes the field. */
    private static void merge(JsonObject record, JsonObject params) {
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            if ("".equals(text(e.getValue()))) {
                record.remove(e.getKey());
            } else {
                record.add(e.getKey(), e.getValue());
            }
        }
    }

    private static String sentId(JsonObject params, String idKey) {
        for (String key : idKey != null ? Arrays.asList(idKey) : ID_KEYS) {
            String value = text(params.get(key));
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return null;
    }

    private static JsonObject find(List<JsonObject> records, String id) {
        for (JsonObject record : records) {
            if (id.equals(text(record.get("Id")))) {
                return record;
            }
        }
        return null;
    }

    /** A primitive's text (1.0 as 1), another value's JSON, null for none. */
    private static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return s.matches("-?\\d+\\.0+") ? s.substring(0, s.indexOf('.')) : s;
    }

    private static int number(JsonObject params, String key, int otherwise) {
        try {
            return params.has(key) ? Integer.parseInt(text(params.get(key))) : otherwise;
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String startsWith(String method, String[] prefixes) {
        for (String prefix : prefixes) {
            if (method.startsWith(prefix)) {
                return prefix;
            }
        }
        return null;
    }

    /** Keeps the first file part of a multipart body; answers its address. */
    private String keepPart(byte[] body, String type) throws IOException {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote(boundary))) {
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(part);
            int start = part.indexOf("\r\n\r\n");
            if (name.find() && start >= 0) {
                String content = part.substring(start + 4, Math.max(start + 4, part.length() - 2));
                return keep(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        throw new IllegalArgumentException("no file sent");
    }

    private synchronized String keep(String name, byte[] content) throws IOException {
        String file = (++lastId) + "_" + (name == null ? "file" : name.replaceAll("[^A-Za-z0-9._-]", "_"));
        Files.write(files.resolve(file), content);
        return url() + "/files/" + file;
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> table(String... pairs) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** The account that logged in with the token of the request being answered; null if it logged in elsewhere. */
    synchronized String caller() {
        return accounts.get(token);
    }

    /** The records kept of a kind (e.g. "Goods", "Member", "ConsumeOrder"); tests may read or add to them. */
    public synchronized List<JsonObject> records(String kind) {
        return store.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    /**
     * Makes every later call of method answer {"Success":success,"Code":code,"Msg":msg,"Data":data}
     * instead: a refusal, or an answer the records can't give (another company authorisation).
     */
    public synchronized void reply(String method, boolean success, String code, String msg, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Success", success);
        answer.addProperty("Code", code);
        answer.addProperty("Msg", msg);
        answer.add("Data", data);
        replies.put(method, answer);
    }

    public LanrobexServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** http://127.0.0.1:port, without the closing slash. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * args: port (8080), then the permission keys Login grants, comma-separated, then the company's name (我的企业),
     * the bills' search limit in months (BillSearchMonthLimit, 12) and IsShangMiCashier (0) the login answers.
     */
    public static void main(String[] args) throws IOException {
        LanrobexServer server = new LanrobexServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1].split(",") : new String[0]).start();
        String[] company = {"CompName", "BillSearchMonthLimit", "IsShangMiCashier"};
        for (int i = 2; i < Math.min(args.length, 5); i++) {
            server.records("Comp").get(0).addProperty(company[i - 2], args[i]);
        }
        System.out.println("lanrobex stand-in server on " + server.url() + "/");
    }
}
