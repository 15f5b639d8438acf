/*
 * Builds ids as a 17-digit time, 4 digits from the argument and 3 random digits, 24 characters in
 * all.
 */
package com.selsalor.modulebase.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

/**
 * 订单号与请求号: 时间 yyyyMMddHHmmssSSS + 参数末 4 位 + 3 位随机数
 */
public class OrderCodeFactory {
    private static final Random random = new Random();

    /**
     * @param amount 支付金额 (分)
     */
    public static String getOrderCode(long amount) {
        return create(amount);
    }

    public static String getRequestId(long id) {
        return create(id);
    }

    private static synchronized String create(long tail) {
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        // The remainder is taken before abs, so -12345 gives 2345 and 7 gives 0007. Ids made in
        // the same millisecond with the same tail differ only in the random part.
        return time + String.format("%04d", Math.abs(tail % 10000)) + String.format("%03d", random.nextInt(1000));
    }
}
