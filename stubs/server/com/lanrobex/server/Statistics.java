// Part of the plain stand-in for the new app's company server (LanrobexServer): the figures of the statistics
// tab, the daily statement (日结明细), 业绩详情 and the hand-over (交班), computed from the orders and members
// kept in the period asked (their CreateTime, yyyyMMddHHmmss). LanrobexServer asks it before its generic store.
package com.lanrobex.server;

import static com.lanrobex.server.Effects.number;
import static com.lanrobex.server.Effects.round;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <ul>
 * <li>Sales are the kept ConsumeOrder (quick, goods, fuel and count sales), FixedMoneyOrder and FixedCountOrder
 * records not revoked (RevokeState 1); top-ups, count cards and gifts the TopUpOrder, RechargeCountOrder and
 * RedeemOrder (TotalMoney points) ones; new members the Member records, their card's fee CardMoney paid by
 * PaymentCode. What an order paid is the sum of its Payments.</li>
 * <li>A section: what its orders paid (..TotalAmount), their number, ..Detail [{Name, Amount, Sales}] by payment
 * method, and ..PreferentialDetail: the member discount (TotalMoney - DiscountMoney) and the orders' single,
 * zero, activity and coupon amounts. TotalInCome(Detail) is what all sections paid; revoked sales of the
 * period (RevokeTime) are the returns (ReturnGoods..).</li>
 * <li>GetAppReportIndexDailyStatementStatisticsData, GetAppDailyStatementStatisticsDataNew: of StartTime..EndTime
 * (yyyy-MM-dd, yyyyMMdd or yyyyMMddHHmmss; none: no bound), the daily statement with the fuel sales apart (Oil..);
 * GetTodayStatementStatisticsData: of today; GetShiftTurnOverData: from the last hand-over kept
 * (SaveShiftTurnOverData), else today's start (StatisticalTime), to now (TurnOverTime);
 * GetAppNearSevenDaysConsumeStatementStatisticsData: [{Day MM-dd, ConsumeTotalAmount}] of the last seven days.</li>
 * <li>GetMasterInfo (by {@link Effects}): the operator with 我的's figures of today, as 业绩详情 has them: NewMembersToday
 * (OpenCardNum), SalesToday (ConsumeTotalAmount) and RechargeCountToday (RechargeCountTotalAmount).</li>
 * </ul>
 */
final class Statistics {
    private static final List<String> SALES = Arrays.asList("ConsumeOrder", "FixedMoneyOrder", "FixedCountOrder");
    private static final String[] DEDUCTIONS = {"SingleAmount", "ZeroAmount", "ActivityAmount", "CouponAmount"};

    private Statistics() {
    }

    /** The figures these reads answer; null for other methods. */
    static JsonElement answer(LanrobexServer server, String method, JsonObject params) {
        long now = Effects.now();
        long today = now / 1000000 * 1000000;
        switch (method) {
            case "GetAppReportIndexDailyStatementStatisticsData":
            case "GetAppDailyStatementStatisticsDataNew":
                return figures(server, time(params.get("StartTime"), "000000", 0),
                        time(params.get("EndTime"), "235959", Long.MAX_VALUE), method.endsWith("New"));
            case "GetTodayStatementStatisticsData":
                return figures(server, today, today + 235959, false);
            case "GetShiftTurnOverData":
                List<JsonObject> handovers = server.records("ShiftTurnOver");
                long start = handovers.isEmpty() ? today : (long) number(handovers.get(handovers.size() - 1), "CreateTime");
                // what was kept in the last hand-over's second went into that hand-over
                JsonObject shift = figures(server, handovers.isEmpty() ? start : start + 1, now, false);
                shift.addProperty("StatisticalTime", start);
                shift.addProperty("TurnOverTime", now);
                return shift;
            case "GetAppNearSevenDaysConsumeStatementStatisticsData":
                JsonArray days = new JsonArray();
                Calendar day = Calendar.getInstance();
                day.add(Calendar.DAY_OF_YEAR, -6);
                for (int i = 0; i < 7; i++, day.add(Calendar.DAY_OF_YEAR, 1)) {
                    long from = Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(day.getTime())) * 1000000;
                    JsonObject bar = new JsonObject();
                    bar.addProperty("Day", new SimpleDateFormat("MM-dd").format(day.getTime()));
                    bar.addProperty("ConsumeTotalAmount", total(paid(server, kept(server, SALES, from, from + 235959))));
                    days.add(bar);
                }
                return days;
            default:
                return null;
        }
    }

    /** The operator's record given today's NewMembersToday, SalesToday and RechargeCountToday (today's statement's figures). */
    static JsonObject today(LanrobexServer server, JsonObject master) {
        JsonObject figures = answer(server, "GetTodayStatementStatisticsData", null).getAsJsonObject();
        master.add("NewMembersToday", figures.get("OpenCardNum"));
        master.add("SalesToday", figures.get("ConsumeTotalAmount"));
        master.add("RechargeCountToday", figures.get("RechargeCountTotalAmount"));
        return master;
    }

    private static JsonObject figures(LanrobexServer server, long from, long to, boolean daily) {
        JsonObject figures = new JsonObject();
        Map<String, Double> income = new LinkedHashMap<>();
        List<JsonObject> sales = new ArrayList<>();
        List<JsonObject> fuel = new ArrayList<>();
        for (JsonObject sale : kept(server, SALES, from, to)) {
            JsonElement details = sale.get("Details");
            boolean fuelled = daily && details != null && details.isJsonArray() && details.getAsJsonArray().size() > 0
                    && "6".equals(text(details.getAsJsonArray().get(0).getAsJsonObject().get("GoodsType")));
            (fuelled ? fuel : sales).add(sale);
        }
        section(server, figures, "ConsumeTotalAmount", "ConsumeCount", "ConsumeDetail", "PreferentialDetail", sales, income);
        section(server, figures, "OilConsumeTotalAmount", "OilConsumeCount", "OilConsumeDetail", "OilPreferentialDetail", fuel, income);
        List<JsonObject> topUps = kept(server, Arrays.asList("TopUpOrder"), from, to);
        section(server, figures, "TopUpTotalAmount", "MemberTopUpCount", "TopUpDetail", null, topUps, income);
        figures.addProperty("TopUpGiveAmount", sum(topUps, "GiveMoney"));
        section(server, figures, "RechargeCountTotalAmount", "MemberRechargeCount", "RechargeCountDetail",
                "RechargeCountPreferentialDetail", kept(server, Arrays.asList("RechargeCountOrder"), from, to), income);
        figures.addProperty("RedeemTotalPoint", sum(kept(server, Arrays.asList("RedeemOrder"), from, to), "TotalMoney"));

        Set<String> members = new HashSet<>();
        int walkIns = 0;
        for (JsonObject sale : sales) {
            String member = text(sale.get("MemID"));
            if (member != null && find(server.records("Member"), member) != null) {
                members.add(member);
            } else {
                walkIns++;
            }
        }
        figures.addProperty("MemberConsumeNum", members.size());
        figures.addProperty("SankeConsumeNum", walkIns);
        List<JsonObject> opened = kept(server, Arrays.asList("Member"), from, to);
        List<JsonObject> fees = new ArrayList<>();
        Map<String, Integer> levels = new LinkedHashMap<>();
        for (JsonObject member : opened) {
            JsonObject level = find(server.records("MemLevel"), text(member.get("LevelID")));
            String levelName = text((level != null ? level : member).get("LevelName"));
            if (levelName != null) {
                levels.merge(levelName, 1, Integer::sum);
            }
            if (number(member, "CardMoney") > 0) {
                JsonObject payment = new JsonObject();
                payment.add("PaymentCode", member.get("PaymentCode"));
                payment.addProperty("PayAmount", number(member, "CardMoney"));
                JsonObject fee = new JsonObject();
                fee.add("Payments", new JsonArray());
                fee.getAsJsonArray("Payments").add(payment);
                fees.add(fee);
            }
        }
        figures.addProperty("OpenCardNum", opened.size());
        JsonArray byLevel = new JsonArray();
        levels.forEach((name, count) -> {
            JsonObject row = new JsonObject();
            row.addProperty("Name", name);
            row.addProperty("Num", count);
            byLevel.add(row);
        });
        figures.add("OpenCardDetail", byLevel);
        section(server, figures, "SaleCardAmount", null, "SaleCardDetail", null, fees, income);

        List<JsonObject> returned = new ArrayList<>();
        for (String kind : SALES) {
            for (JsonObject sale : server.records(kind)) {
                long time = (long) number(sale, "RevokeTime");
                if ("1".equals(text(sale.get("RevokeState"))) && time >= from && time <= to) {
                    returned.add(sale);
                }
            }
        }
        section(server, figures, "ReturnGoodsTotalAmount", null, "ReturnGoodsDetail", null, returned, new LinkedHashMap<>());
        figures.addProperty("TotalInCome", total(income));
        figures.add("TotalInComeDetail", detail(income));
        return figures;
    }

    /** Puts the section's figures (the keys not null) into figures and adds what it paid by method to income. */
    private static void section(LanrobexServer server, JsonObject figures, String total, String count, String detail,
                                String preferential, List<JsonObject> orders, Map<String, Double> income) {
        Map<String, Double> paid = paid(server, orders);
        paid.forEach((name, amount) -> income.merge(name, amount, Double::sum));
        figures.addProperty(total, total(paid));
        if (count != null) {
            figures.addProperty(count, orders.size());
        }
        if (detail != null) {
            figures.add(detail, detail(paid));
        }
        if (preferential != null) {
            JsonObject deductions = new JsonObject();
            double discount = 0;
            for (JsonObject order : orders) {
                if (order.has("TotalMoney") && order.has("DiscountMoney")) {
                    discount += Math.max(0, number(order, "TotalMoney") - number(order, "DiscountMoney"));
                }
                for (String field : DEDUCTIONS) {
                    deductions.addProperty(field, round(number(deductions, field) + number(order, field)));
                }
            }
            deductions.addProperty("DiscountAmount", round(discount));
            figures.add(preferential, deductions);
        }
    }

    /** What the orders' Payments paid, by the payment method's name. */
    private static Map<String, Double> paid(LanrobexServer server, List<JsonObject> orders) {
        Map<String, Double> paid = new LinkedHashMap<>();
        for (JsonObject order : orders) {
            JsonElement payments = order.get("Payments");
            for (JsonElement element : payments != null && payments.isJsonArray() ? payments.getAsJsonArray() : new JsonArray()) {
                JsonObject payment = element.getAsJsonObject();
                String name = text(payment.get("PaymentName"));
                paid.merge(name != null ? name : server.paymentName(text(payment.get("PaymentCode"))), number(payment, "PayAmount"), Double::sum);
            }
        }
        return paid;
    }

    private static double total(Map<String, Double> paid) {
        return round(paid.values().stream().mapToDouble(Double::doubleValue).sum());
    }

    private static JsonArray detail(Map<String, Double> paid) {
        JsonArray rows = new JsonArray();
        paid.forEach((name, amount) -> {
            JsonObject row = new JsonObject();
            row.addProperty("Name", name);
            row.addProperty("Amount", round(amount));
            row.addProperty("Sales", round(amount));
            rows.add(row);
        });
        return rows;
    }

    /** The records of these kinds kept from..to, not revoked. */
    private static List<JsonObject> kept(LanrobexServer server, List<String> kinds, long from, long to) {
        List<JsonObject> found = new ArrayList<>();
        for (String kind : kinds) {
            for (JsonObject record : server.records(kind)) {
                long time = (long) number(record, "CreateTime");
                if (time >= from && time <= to && !"1".equals(text(record.get("RevokeState")))) {
                    found.add(record);
                }
            }
        }
        return found;
    }

    /** A sent time as yyyyMMddHHmmss, a day's digits filled with the time of day; otherwise when none is sent. */
    private static long time(JsonElement sent, String timeOfDay, long otherwise) {
        String digits = sent == null || sent.isJsonNull() ? "" : sent.getAsString().replaceAll("\\D", "");
        if (digits.length() < 8 || digits.length() > 14) {
            return otherwise;
        }
        return Long.parseLong(digits + timeOfDay.substring(digits.length() - 8));
    }

    private static double sum(List<JsonObject> records, String field) {
        double sum = 0;
        for (JsonObject record : records) {
            sum += number(record, field);
        }
        return round(sum);
    }

    private static JsonObject find(List<JsonObject> records, String id) {
        for (JsonObject record : records) {
            if (id != null && id.equals(text(record.get("Id")))) {
                return record;
            }
        }
        return null;
    }


    /** A primitive's text (1.0 as 1), null for none. */
    private static String text(JsonElement e) {
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) {
            return null;
        }
        String s = e.getAsString();
        return s.matches("-?\\d+\\.0+") ? s.substring(0, s.indexOf('.')) : s;
    }
}
