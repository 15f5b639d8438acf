/*
 * Logs how many order ids the cache still holds, then each id on its own line. Any exception, such
 * as from a null list, is caught and logged.
 */
package com.selsalor.shell.task;

import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.shell.db.CacheManager;

import java.util.List;

/**
 * 检查订单状态: 发起支付一段时间后, 本地还留着 (没收到结果) 的订单记进日志, 以便补单.
 * 订单内容含会员密码, 只记订单号.
 */
public class CheckOrderTask implements Runnable {

    @Override
    public void run() {
        try {
            List<String> orderIds = CacheManager.getInstance().getOrderIds();
            LogUtils.f(" 未完成的订单数: " + orderIds.size());
            for (String orderId : orderIds) {
                LogUtils.f(" 未完成的订单: " + orderId);
            }
        } catch (Exception e) {
            LogUtils.e(" check order error: " + e.getMessage());
        }
    }
}
