// Plain stand-in for the old app's company server (com.selsalor.app: SmartClient form posts to
// HttpUrlConstant.Interface(), Express(), register() and uploadHeader()). It has no business data of its
// own: it keeps what the saving methods are sent and answers the reading methods from that.
package com.selsalor.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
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
 * The DES-encrypted {@code do} field names the method; every field that decrypts with the app key is read
 * decrypted. The entity kind comes from the method name without its verb ({@code GetMemberList},
 * {@code MemberReg} → Member); {@link #KINDS} names the rest. Methods starting Save/Add/Edit/Update or
 * ending Reg/Add/Edit/Save/Setup keep the sent fields (a new record, or the one whose key matches: CardID
 * or CardIDorMobile for members, MasterAccount for operators, else Id); Del/Delete ones drop the matching
 * record; the paying methods in {@link #KEEPS} keep each call as a new record (read back by the history methods
 * of the same kind); all others read: the kept records whose fields contain every sent value, paged by
 * PageIndex/PageSize, as {@code {success, code, msg, data, total}} ({@code rows} for {@link #ROWS},
 * the last record for {@link #ONE}, GoodsList's data as a DataBean JSON string). Login answers an
 * OperatorMessage of the sent CompCode and account with the permissions the server was started with.
 * Uploads (/Upload.ashx, field {@code file}) are kept and served back at the answered sourceUrl.
 */
public class CompanyServer {
    private static final Map<String, String> KINDS = Map.ofEntries(entry("MemDel", "Member"),
            entry("GetMemInfo", "Member"), entry("GetMemInfoByConsume", "Member"), entry("UpdateState", "Member"),
            entry("UpdateMemLevel", "Member"), entry("UpdatePassword", "Member"), entry("EditGoodInfo", "Goods"),
            entry("UpdateGoodsPrice", "Goods"), entry("DeleteTempInfo", "SmsTemp"), entry("Login", "Operator"),
            entry("GoodsConsume", "Order"), entry("OrderHistory", "Order"), entry("MemRecharge", "Recharge"),
            entry("RechargeHistory", "Recharge"), entry("MemPointAdjust", "Point"), entry("PointHistory", "Point"));
    private static final Set<String> KEEPS = Set.of("GoodsConsume", "MemRecharge", "MemPointAdjust");
    /** Sent names of fields that the result beans read under another name. */
    private static final Map<String, String> FIELDS = Map.ofEntries(entry("GID", "Id"), entry("ClassID", "Id"),
            entry("ID", "Id"), entry("VolumeID", "Id"), entry("PID", "ParentID"), entry("Name", "CardName"),
            entry("Year", "BirthdayYear"), entry("Month", "BirthdayMonth"), entry("Day", "BirthdayDay"),
            entry("ReferCardID", "RefererID"), entry("photo", "Photo"));
    private static final Set<String> NOT_FIELDS = Set.of("CompCode", "MasterAccount", "do", "PageIndex", "PageSize",
            "CardIDorMobile");
    private static final Set<String> ROWS = Set.of("GetRechargeStaff", "GetQuickConsumeStaff", "GetGoodsConsumeStaff",
            "GetMemConsumeVolume");
    private static final Set<String> ONE = Set.of("GetMemInfo", "OperatorInfo", "GetRecommendSetup", "UserWorkData",
            "GetSysArgument");

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final String appKey;
    private final List<String> permissions;
    private final Map<String, List<Map<String, Object>>> kept = new HashMap<>();
    private final List<byte[]> uploads = new ArrayList<>();
    private int lastId;

    /** @param appKey the app's interface key (NaKeApplication's app key), which the DES of the fields uses */
    public CompanyServer(int port, String appKey, String... permissions) throws IOException {
        this.appKey = appKey;
        this.permissions = Arrays.asList(permissions);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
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
            if (!NOT_FIELDS.contains(k) || k.equals(key)) fields.put(FIELDS.getOrDefault(k, k), v);
        });
        if (method.equals("UpdateGoodsPrice")) fields.put("Id", fields.remove("GoodsID"));
        List<Map<String, Object>> records = kept.computeIfAbsent(kind, k -> new ArrayList<>());
        Map<String, Object> found = null;
        for (Map<String, Object> r : records) {
            if (isKey(r, key, fields.get(key), params.get("CardIDorMobile"))) found = r;
        }
        if (method.equals("Login")) {
            if (found == null) keep(kind, Collections.singletonMap(key, fields.get(key)));
            return ok("data", operator(params));
        } else if (method.equals("RetrievePasswordSendCode")) {
            return ok("data", String.format("%06d", new SecureRandom().nextInt(1000000)));
        } else if (method.matches("(Del|Delete)[A-Z].*|.*(Del|Delete)")) {
            if (found == null) return fail("记录不存在");
            records.remove(found);
            return ok("data", null);
        } else if (KEEPS.contains(method)) {
            keep(kind, fields);
            return ok("data", null);
        } else if (!method.matches("(Get|Select).*") && method.matches("(Save|Add|Edit|Update)[A-Z].*|.*(Reg|Add|Edit|Save|Setup)")) {
            if (found == null && method.matches("(Edit|Update).*|.*Edit")) return fail("记录不存在");
            if (found == null) found = keep(kind, Map.of());
            for (Map.Entry<String, String> f : fields.entrySet()) {
                if (f.getValue() == null || f.getValue().isEmpty()) found.remove(f.getKey());
                else found.put(f.getKey(), f.getValue());
            }
            for (Map<String, Object> level : kept.getOrDefault("Level", List.of())) {
                if (level.get("ID") != null && level.get("ID").equals(found.get("LevelID"))) found.put("LevelName", level.get("LevelName"));
            }
            return ok("data", null);
        }
        return read(method, records, fields, params);
    }

    private Map<String, Object> read(String method, List<Map<String, Object>> records, Map<String, String> fields,
                                     Map<String, String> params) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> r : records) {
            boolean match = !params.containsKey("CardIDorMobile") || isKey(r, "CardID", null, params.get("CardIDorMobile"));
            for (Map.Entry<String, String> f : fields.entrySet()) {
                match &= !r.containsKey(f.getKey()) || String.valueOf(r.get(f.getKey())).contains(f.getValue());
            }
            if (match) found.add(r);
        }
        if (ONE.contains(method)) {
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

    private Map<String, Object> operator(Map<String, String> params) {
        List<Map<String, Object>> permissionJson = new ArrayList<>();
        for (String p : permissions) {
            permissionJson.add(Map.of("ConName", p, "Operation", List.of()));
        }
        Map<String, Object> operator = new LinkedHashMap<>();
        operator.put("CompCode", params.get("CompCode"));
        operator.put("AccountName", params.get("MasterAccount"));
        operator.put("Permission", String.join(",", permissions));
        operator.put("PermissionJson", permissionJson);
        return operator;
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

    /** The DES the app's DESEncryption does, undone; a value that is not the app key's ciphertext stays as sent. */
    private String decrypt(String value) {
        try {
            DESKeySpec keySpec = new DESKeySpec(appKey.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(keySpec),
                    new IvParameterSpec(keySpec.getKey()));
            String plain = new String(cipher.doFinal(Base64.getDecoder().decode(value)), StandardCharsets.UTF_8);
            return encrypt(plain).equals(value) ? plain : value;
        } catch (Exception e) {
            return value;
        }
    }

    /** The DES of DESEncryption.encrypt(data, key) with the server's app key. */
    public String encrypt(String data) {
        try {
            DESKeySpec keySpec = new DESKeySpec(appKey.getBytes(StandardCharsets.UTF_8));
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

    /** Arguments: port, the app key (default YOUR_APP_KEY, the key NaKeApplication holds), permission names. */
    public static void main(String[] args) throws IOException {
        CompanyServer server = new CompanyServer(args.length > 0 ? Integer.parseInt(args[0]) : 18092,
                args.length > 1 ? args[1] : "YOUR_APP_KEY", args.length > 2 ? Arrays.copyOfRange(args, 2, args.length) : new String[0]);
        server.start();
        System.out.println("company stand-in server on " + server.url() + " (HttpUrlConstant.SERVER_URL)");
    }
}
