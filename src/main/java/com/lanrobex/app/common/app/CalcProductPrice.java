/*
 * Computes member unit prices for goods, rounds money and points to a configured precision, and
 * applies threshold-based marketing activities to goods and fuel sales. calcProductPrice writes
 * each good's payPrice. calcActivity later reads that payPrice, with the current quantity, to
 * split activity reductions across goods and recompute their points. getMatchedActivity and
 * getMatchedActivity2 pick the activities whose threshold the total reaches. calcActivity and
 * calcOilPayAction then walk the given activities in list order, total the reductions, gifted
 * money and points, and hand the results to a callback. Amounts are compared as rounded cents in
 * long values, and processPrecision handles money (type 1) and points (other types) for both calc
 * methods.
 */
package com.lanrobex.app.common.app;

import com.lanrobex.app.data.bean.GunBean;
import com.lanrobex.app.data.bean.OilDiscountBean;
import com.lanrobex.app.net.http.response.ActivityBean;
import com.lanrobex.app.net.http.response.ClassDiscountRulesListBean;
import com.lanrobex.app.net.http.response.GoodsClassBean;
import com.lanrobex.app.net.http.response.MemCardBean;
import com.lanrobex.app.net.http.response.ShowGoodsBean;
import com.lanrobex.app.net.http.response.SysArgumentsBean;
import com.selsalor.modulebase.utils.CommonUtils;
import com.selsalor.modulebase.utils.LogUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 功        能：计算商品价格、计算优惠活动、计算支付环节的优惠
 */

public class CalcProductPrice {


    /**
     * Sets goodsBean.payPrice for one unit. A gift (goodsType 4) pays 0. Otherwise a positive
     * specials price wins. Goods with isDiscount 1 first use the card rule for their exact class,
     * then a rule matched through checkMatchClass, then the card-wide discountPercent. Each
     * discount is held at minDiscount when that is above zero. Non-members and goods without
     * discount pay the list price, and goods with isModify not 0 keep their payPrice, only
     * rounded.
     */
    public static void calcProductPrice(ShowGoodsBean goodsBean, MemCardBean memCardBean, List<GoodsClassBean> classBeans) {

        if (goodsBean.getIsModify() == 0) {

            if (memCardBean != null) {
                // Returns before the final rounding, which 0.0 does not need.
                if (goodsBean.getGoodsType() == 4){     //赠品
                    goodsBean.setPayPrice(0.0);
                    return;
                }
                // Compared in cents, so a specials value such as 0.004 rounds to 0 and counts as
                // no special price.
                long specials = Math.round(goodsBean.getSpecials() * 100);
                if (specials > 0) {
                    goodsBean.setPayPrice(goodsBean.getSpecials());
                } else if (goodsBean.getIsDiscount() == 1) {
                    //商品 发生折扣，
                    double minDiscount = goodsBean.getMinDiscount();
                    // Floor expressed in hundredths, e.g. 0.85 becomes 85; a value of 0 means the
                    // goods have no floor.
                    long minDiscountLong = Math.round(minDiscount * 100);

                    // 商品的分类id
                    String goodsClass = goodsBean.getGoodsClass();
                    // 会员卡的分类折扣规则
                    if (memCardBean.getClassDiscountRulesList() != null && goodsClass != null) {
                        // First pass: only a rule whose class id equals the goods class exactly,
                        // and the first such rule wins.
                        boolean calced = false;
                        for (ClassDiscountRulesListBean discountRulesListBean : memCardBean.getClassDiscountRulesList()) {
                            String classId = discountRulesListBean.getGoodsClassId();
                            if (classId != null && classId.equals(goodsClass)) {
                                double goodsClassDiscount = discountRulesListBean.getDiscount();
                                if (minDiscountLong > 0){
                                    long discountPercent = Math.round(goodsClassDiscount*100);
                                    // Example: price 100, class discount 0.80 (80), minDiscount
                                    // 0.85 (85); 80 < 85, so the pay price is 100 × 0.85 = 85.00
                                    // instead of 80.00.
                                    if (discountPercent < minDiscountLong){
                                        goodsBean.setPayPrice(CommonUtils.doubleMulti(goodsBean.getPrice(),minDiscount));
                                    } else {
                                        goodsBean.setPayPrice(CommonUtils.doubleMulti(goodsBean.getPrice(),goodsClassDiscount));
                                    }
                                } else {
                                    goodsBean.setPayPrice(CommonUtils.doubleMulti(goodsBean.getPrice(), goodsClassDiscount));
                                }
                                calced = true;
                                break;
                            }
                        }
                        // Returning here skips both the related-class pass and the card-wide
                        // discount.
                        if (calced) {
                            goodsBean.setPayPrice(CommonUtils.doubleHalfUp(goodsBean.getPayPrice(), 2));
                            return;
                        }

                        // Second pass, reached only when no exact rule matched, lets a rule on a
                        // related class apply; it is skipped when classBeans is null or empty.
                        for (ClassDiscountRulesListBean discountRulesListBean : memCardBean.getClassDiscountRulesList()) {
                            String classId = discountRulesListBean.getGoodsClassId();

                            if (classBeans != null && classBeans.size() > 0) {
                                boolean matched = checkMatchClass(goodsClass,classId,classBeans);
                                if (!matched) {
                                    LogUtils.v(" --- ");
                                    continue;
                                }
                                LogUtils.v(" 9032432");
                                double goodsClassDiscount = discountRulesListBean.getDiscount();
                                LogUtils.v("   minDiscount: "+minDiscountLong);
                                if (minDiscountLong > 0) {
                                    long discountPercent = Math.round(goodsClassDiscount * 100);
                                    LogUtils.v("   discountPercent: "+discountPercent);
                                    if (discountPercent < minDiscountLong) {
                                        goodsBean.setPayPrice(CommonUtils.doubleMulti(goodsBean.getPrice(), minDiscount));
                                    } else {
                                        goodsBean.setPayPrice(CommonUtils.doubleMulti(goodsBean.getPrice(), goodsClassDiscount));
                                    }
                                } else {
                                    goodsBean.setPayPrice(CommonUtils.doubleMulti(goodsBean.getPrice(), goodsClassDiscount));
                                    LogUtils.v("   goodsClassDiscount: "+goodsClassDiscount + "  price : "+goodsBean.getPayPrice());

                                }
                                goodsBean.setPayPrice(CommonUtils.doubleHalfUp(goodsBean.getPayPrice(), 2));
                                return;
                            }
                        }

                    }
                    // Card-wide discount, reached when no class rule applied, or when the rules
                    // list or the goods class is null; the same minDiscount floor applies.
                    double discountPercent = memCardBean.getDiscountPercent();
                    if (minDiscountLong > 0){
                        long MemDiscount = Math.round(discountPercent*100);
                        if (MemDiscount < minDiscountLong){
                            goodsBean.setPayPrice(CommonUtils.doubleMulti(goodsBean.getPrice(),minDiscount));
                        } else {
                            goodsBean.setPayPrice(CommonUtils.doubleMulti(goodsBean.getPrice(),discountPercent));
                        }
                    } else {
                        goodsBean.setPayPrice(CommonUtils.doubleMulti(goodsBean.getPrice(), discountPercent));
                    }
                } else {
                    goodsBean.setPayPrice(goodsBean.getPrice());
                }
            } else {
                goodsBean.setPayPrice(goodsBean.getPrice());

            }
        }


        // Rounds half-up to 2 places on every path that did not return early, including modified
        // goods.
        goodsBean.setPayPrice(CommonUtils.doubleHalfUp(goodsBean.getPayPrice(), 2));
    }

    /**
     * True when the goods class equals the rule's class, or when the goods class's entry in the
     * list has a parent id other than "0" that equals the rule's class. Only one parent level is
     * checked, so a rule on a grandparent class does not match. classId must be non-null, which
     * calcProductPrice ensures.
     */
    private static boolean checkMatchClass(String classId,String parentId, List<GoodsClassBean> bean) {
        if (classId.equals(parentId)) {
            return true;
        }
        boolean result = false;
        for (GoodsClassBean classBean : bean) {
            if (classBean.getId().equals(parentId)) {
                if (!classBean.getParentID().equals("0")) {
                    classBean.getParentID().equals(classId);
                }
            }
            if (classBean.getId().equals(classId)) {
                if (!classBean.getParentID().equals("0")) {
                    if (classBean.getParentID().equals(parentId)) {
                        result = true;
                        break;
                    }
                }
            }
        }
        LogUtils.v("  result: "+result);
        return result;
    }

    /**
     * 精度处理
     * @param type 1：金额  其他：积分
     * @param value 需要处理的数值
     * @param sysArgumentsBean 系统参数，为空时保留2位小数
     * @return 处理后的数值
     */
    public static BigDecimal processPrecision(int type, double value, SysArgumentsBean sysArgumentsBean) {
        // With no system arguments the precision stays 0, which gives 2 decimal places, half-up.
        int precision = 0;
        if (null != sysArgumentsBean) {
            if (type == 1){
                precision = sysArgumentsBean.getMoneyPrecision();
            }
            else{
                precision = sysArgumentsBean.getPointPrecision();
            }
        }

        // valueOf goes through Double.toString, so 0.1 stays 0.1 rather than its long binary
        // expansion.
        BigDecimal decimal = BigDecimal.valueOf(value);
        // Example for 12.345: code 0 gives 12.35, 1 gives 12, 2 gives 12, 3 gives 12.3 and 4 gives
        // 12.345. Any other code returns the value at its own scale, unrounded.
        switch (precision) {
            case 0://保留2位小数,四舍五入
                decimal = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
                break;
            case 1://取整,四舍五入
                decimal = decimal.setScale(0, BigDecimal.ROUND_HALF_UP);
                break;
            case 2://取整,只舍不入
                decimal = decimal.setScale(0, BigDecimal.ROUND_DOWN);
                break;
            case 3://取1位小数，四舍五入
                decimal = decimal.setScale(1, BigDecimal.ROUND_HALF_UP);
                break;
            case 4://取3位小数：四舍五入
                decimal = decimal.setScale(3, BigDecimal.ROUND_HALF_UP);
                break;
        }

        return decimal;
    }





    /**
     * 计算 营销活动
     * @param beanList          营销活动 发生满足条件的 不同活动
     * @param list              商品列表，用于按商品分摊积分
     * @param payment           需要支付的金额
     * @param point             赠送积分
     * @param discount          原样传给回调
     * @param isVip             是否会员
     * @param PointRate         积分比率
     * @param pointAssign2Goods 立减后是否按比率重算积分
     * @param argumentsBean     系统参数，用于精度处理
     * @param onCallBack        计算完成后的回调
     */
    public static void calcActivity(List<ActivityBean> beanList, List<ShowGoodsBean> list, double payment, double point, double discount, boolean isVip, double PointRate, boolean pointAssign2Goods, SysArgumentsBean argumentsBean, OnCallBack onCallBack) {
        // The payment is rounded to money precision first, so thresholds, loop counts and the
        // callback all use the rounded amount.
        BigDecimal decimal = processPrecision(1, payment, argumentsBean);
        String actualPayment = "";
        if (decimal != null) {
            payment = decimal.doubleValue();
            actualPayment = decimal.toPlainString();
        } else {
            actualPayment = String.format("%.02f", payment);
        }

        String givePoint = "";
        boolean isCalc = false;
        double totalDiscount = 0d;

        double totalMoney = 0.0;
        double totalPoint = 0.0;

        // Tracks what remains after each reduction, so stacked reductions can take the payment
        // down to zero but not below.
        double remainPayment = payment;

        if (null != beanList && beanList.size() > 0) {

            long payment2Long = Math.round(payment * 100);
            for (ActivityBean activityBean : beanList) {


                // Threshold in cents, compared with payment2Long so values like 99.999999 and 100
                // compare as equal cents.
                long canUseTime = Math.round(activityBean.getLimitUsedAmount() * 100);

                //⭕️ 判断当前购物总金额 是否 满足 活动 可使用
                if (payment2Long >= canUseTime) {

                    // Number of times the threshold fits, e.g. payment 250 and limit 100 gives 2.
                    // A zero limit counts once, which also avoids dividing by zero.
                    int loopCount = 0;
                    if (activityBean.getLimitUsedAmount() == 0.0){
                        loopCount = 1;
                    } else {
                        loopCount = (int) (payment / activityBean.getLimitUsedAmount());
                    }

                    // Gifted money and points build up only for members; reductions below apply to
                    // everyone.
                    if (isVip) {
                        //获取赠送金额与积分
                        if (activityBean.getIsGiveMoney() == 1) {
                            if (activityBean.getActIsDouble() == 1){
                                totalMoney += activityBean.getGiveMoney() * loopCount;
                            } else {
                                totalMoney += activityBean.getGiveMoney();
                            }
                        }
                        if (activityBean.getIsGivePoint() == 1) {

                            if (activityBean.getPointIsDouble() == 1){
                                totalPoint += activityBean.getGivePoint() * loopCount;
                            } else {
                                totalPoint += activityBean.getGivePoint();
                            }
                        }

                    }
                    if (activityBean.getIsReduceAmount() == 1){
                        if (activityBean.getSubIsDouble() == 1){
                            // realReduceAmount is stored on the activity bean itself, so each
                            // activity's actual reduction can be read after the call.
                            activityBean.realReduceAmount = activityBean.getReduceAmount() * loopCount;
                        } else {
                            activityBean.realReduceAmount = activityBean.getReduceAmount();;
                        }

                        // Example: remaining 250, reduce 30 with doubling and loopCount 2 gives
                        // 60, leaving 190. If the reduction exceeds what remains, e.g. 60 against
                        // 40, the reduction is capped at 40 and 0 remains.
                        double tmpMaxDiscount = 0d;
                        if (activityBean.getSubIsDouble() == 1){
                            tmpMaxDiscount = remainPayment - activityBean.getReduceAmount() * loopCount;
                        } else {
                            tmpMaxDiscount = remainPayment - activityBean.getReduceAmount();
                        }

                        if (tmpMaxDiscount < 0){
                            tmpMaxDiscount = 0d;
                            activityBean.realReduceAmount = remainPayment;
                        }
                        remainPayment = tmpMaxDiscount;
                        totalDiscount += activityBean.realReduceAmount;
                        isCalc = true;

                        if (isVip && pointAssign2Goods){
                            // Replaces the caller's point with points on the amount left after
                            // this reduction; a later activity overwrites it again.
                            point = remainPayment * PointRate;
                        }
                    } else {
                        // An activity that meets its threshold marks the result as used even when
                        // it has no reduction.
                        isCalc = true;
                    }

                }
            }

            // 商品营销活动 分解
            if (isVip && list != null && list.size() > 0) {

                // For members with goods, totalDiscount is spread over the goods in proportion to
                // each line total over the payment. Points are then rebuilt per good, replacing
                // whatever point held before.
                int size = list.size();
                if (size > 0) {
                    if (totalDiscount > 0) {
                        //作用到商品上
                        double discountPercent = payment;

                        double goodsUsedDiscount = 0.0;
                        point = 0.0;
                        for (int k = 0; k < size; k++) {
                            ShowGoodsBean goodsBean = list.get(k);
                            double goodsTotal = BigDecimal.valueOf(goodsBean.getCurrentQuantity() * goodsBean.getPayPrice())
                                    .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                            //总折扣，商品与商品的差额部分，将会被抵扣掉。
                            double goodsProdDiscount = 0.0;
                            if (k == size - 1) {
                                // The last good takes the remainder, so the shares add up to
                                // totalDiscount despite rounding to 2 places. Example: a discount
                                // of 10 over three equal lines gives 3.33, 3.33 and 10 − 6.66 =
                                // 3.34.
                                goodsProdDiscount = Double.valueOf(String.format(Locale.US, "%.2f", totalDiscount - goodsUsedDiscount));
                            } else {
                                goodsProdDiscount = Double.valueOf(String.format(Locale.US, "%.2f", (goodsTotal / discountPercent * totalDiscount)));
                                goodsUsedDiscount += goodsProdDiscount;
                                goodsUsedDiscount = Double.valueOf(String.format(Locale.US, "%.2f", goodsUsedDiscount));
                            }

                            // Only goods with isPoint 1 earn points. A pointType of 0 earns
                            // PointRate on the line total after its discount share; any other
                            // pointType earns that value per unit of current quantity.
                            if (goodsBean.getIsPoint() == 1) {

                                if (goodsBean.getPointType() == 0.0) {
                                    //按比例 积分
                                    point += (goodsTotal - goodsProdDiscount) * PointRate;

                                } else {
                                    //  点 数 积分
                                    point += goodsBean.getPointType() * goodsBean.getCurrentQuantity();
                                }
                            }
                        }
                    }
                }
            }
            // Rounds the base points to point precision before the activity points are added;
            // totalPoint itself is added unrounded.
            decimal = processPrecision(2, point, argumentsBean);
            String pointForGive = "";
            if (decimal != null) {

                point = decimal.doubleValue();
                pointForGive = decimal.toString();
            } else {
                pointForGive = CommonUtils.formatFloatThreeNumber(point);
            }

            point += totalPoint;

            // When activity points exist, the string is built from the combined sum. Otherwise it
            // is the rounded base points.
            if (totalPoint > 0) {
                givePoint = CommonUtils.convertNumberToString(point, 3);
            } else {
                givePoint = pointForGive;
            }

        } else {
            // With no activities, only the given point is rounded, and reductions, gifts and
            // isCalc stay at their initial values.
            decimal = processPrecision(2, point, argumentsBean);
            String pointForGive = "";
            if (decimal != null) {
                point = decimal.doubleValue();
                pointForGive = decimal.toString();
            } else {
                pointForGive = CommonUtils.formatFloatThreeNumber(point);
            }
            givePoint = pointForGive;
        }
        if (null != onCallBack) {
            // discount is not used in the calculation and is passed back unchanged as extra.
            onCallBack.setCalcedPrice(isCalc, totalDiscount, totalMoney, totalPoint, payment, point, actualPayment, givePoint, discount);
        }
    }


    /**
     * description: 计算适合的活动
     */
    public interface OnCallBack {
        /**
         *  传递 适合的活动 更新 支付界面
         * @param used        true 成功使用了活动，false  没有使用活动
         * @param reduceMoney 立减金额合计
         * @param giveMoney   赠送金额合计
         * @param givePoint   活动赠送积分合计
         * @param payment     精度处理后的 应付金额
         * @param payPoint    赠送积分（含活动积分）
         * @param extra       调用方传入的值，原样返回
         */
        void setCalcedPrice(boolean used, double reduceMoney, double giveMoney,
                            double givePoint, double payment, double payPoint, String actualPayment,
                            String givePointStr,double extra);
    }

    /**
     * 获取 当前符合条件的 活动
     *
     * @param totalMoney           待支付，总金额
     * @param beanList             活动列表
     * @param birthdayModelisValid 是否过了生日模式
     * @return
     */
    public static ActivityBean getMatchedActivity2(double totalMoney, List<ActivityBean> beanList, boolean birthdayModelisValid) {

        // Returns the one qualifying activity whose threshold is closest below or equal to the
        // total. Ties go to the later createTime, and the result is null when nothing qualifies or
        // the list is null. Example: total 150 with thresholds 50, 100 and 200 picks 100.
        if (beanList != null) {

            long bestAmount = Math.round(totalMoney * 100);
            ActivityBean theBestBean = null;
            long validAmount = 0;
            for (ActivityBean activityBean : beanList) {
                long canUseTime = Math.round(activityBean.getLimitUsedAmount() * 100);
                if (bestAmount >= canUseTime) {

                    if (theBestBean != null) {
                        long delta = bestAmount - canUseTime;

                        long deltaOld = bestAmount - validAmount;

                        if (delta < deltaOld) {
                            theBestBean = activityBean;
                            validAmount = canUseTime;
                        } else if (delta == deltaOld) {
                            if (activityBean.getCreateTime() > theBestBean.getCreateTime()) {
                                theBestBean = activityBean;
                                validAmount = canUseTime;
                            }
                        }
                    } else {
                        theBestBean = activityBean;
                        validAmount = canUseTime;
                    }

                }
            }

            return theBestBean;

        }
        return null;
    }


    /**
     * @param totalMoney           待支付，总金额
     * @param beanList             活动列表
     * @param birthdayModelisValid 是否过了生日模式
     * @return
     */
    public static List<ActivityBean> getMatchedActivity(double totalMoney, List<ActivityBean> beanList, boolean birthdayModelisValid) {

        // Stays null when the list is null or no activity qualifies; otherwise it becomes a list
        // of at most two activities.
        List<ActivityBean> result = null;
        if (beanList != null) {

            long bestAmount = Math.round(totalMoney * 100);

            ActivityBean theBestBean_yearSale = null;       // 周年或节日
            long theBestBeanDiscount_yearSale = 0;          // 周年或节日 保存满足条件 最大的 交易金额

            ActivityBean theBestBean = null;
            long theBestBeanDiscount = 0;
            for (ActivityBean activityBean : beanList) {
                long canUseTime = Math.round(activityBean.getLimitUsedAmount() * 100);
                if (bestAmount >= canUseTime) {
                    // Activities with validType 4 compete separately from all others; each group
                    // keeps its own closest-threshold winner, with ties going to the later
                    // createTime.
                    if (activityBean.getValidType() == 4) {

                        if (theBestBean_yearSale != null) {
                            /*这里将已经判断过的数据（比总额小的数据）做减法处理，那么差值最小的既是最活动（在满足条件的情况下）
                            * */
                            long delta = bestAmount - canUseTime;
                            long deltaOld = bestAmount - theBestBeanDiscount_yearSale;

                            if (delta < deltaOld) {
                                theBestBean_yearSale = activityBean;
                                theBestBeanDiscount_yearSale = canUseTime;
                            } else if (delta == deltaOld) { // 同种情况下，根据 活动创建时间判断
                                if (activityBean.getCreateTime() > theBestBean_yearSale.getCreateTime()) {
                                    theBestBean_yearSale = activityBean;
                                    theBestBeanDiscount_yearSale = canUseTime;
                                }
                            }
                        } else {
                            theBestBean_yearSale = activityBean;
                            theBestBeanDiscount_yearSale = canUseTime;
                        }

                    } else {

                        if (theBestBean != null) {
                            long delta = bestAmount - canUseTime;
                            long deltaOld = bestAmount - theBestBeanDiscount;
                            if (delta < deltaOld) {
                                theBestBean = activityBean;
                                theBestBeanDiscount = canUseTime;
                            } else if (delta == deltaOld) { // 同种情况下，根据 活动创建时间判断
                                if (activityBean.getCreateTime() > theBestBean.getCreateTime()) {
                                    theBestBean = activityBean;
                                    theBestBeanDiscount = canUseTime;
                                }
                            }
                        } else {
                            theBestBean = activityBean;
                            theBestBeanDiscount = canUseTime;
                        }

                    }
                }
            }

            if (theBestBean_yearSale != null || theBestBean != null) {
                result = new ArrayList<>();
            }
            // Reads the rule from the application's login info; if there are no system arguments,
            // an existing result list stays empty.
            SysArgumentsBean sysArgumentsBean = NewNakeApplication.getInstance().getLoginInfo().getSysArguments();
            if (sysArgumentsBean != null) {
                int birthdayActivityRule = sysArgumentsBean.getBirthdayActivityRule();
                // Rule 1 prefers the validType 4 winner, rule 3 returns both with the validType 4
                // winner first, and any other rule prefers the other winner. Order matters because
                // the calc methods apply reductions in list order against the remaining payment.
                switch (birthdayActivityRule) {
                    case 1:
                        if (theBestBean_yearSale != null) {
                            result.add(theBestBean_yearSale);
                        } else {
                            if (theBestBean != null) {
                                result.add(theBestBean);
                            }
                        }
                        break;
                    case 3:
                        /**
                         *  同时参与方式
                         */
                        if (theBestBean_yearSale != null) {
                            result.add(theBestBean_yearSale);
                        }
                        if (theBestBean != null) {
                            result.add(theBestBean);
                        }
                        break;
                    default:

                        if (theBestBean != null) {
                            result.add(theBestBean);
                        } else {
                            if (theBestBean_yearSale != null) {
                                result.add(theBestBean_yearSale);
                            }
                        }

                        break;
                }

            }
        }
        return result;
    }

    /**
     * 计算油品的优惠活动
     *
     * @param activityBeanList 营销活动
     * @param gunBean          油枪信息
     * @param discountBean     油品积分方案
     * @param payment          需要支付的金额
     * @param point            赠送积分
     * @param isVip            是否会员
     * @param argumentsBean    系统参数，用于精度处理
     * @param actionCallBack   计算完成后的回调
     */
    public static void calcOilPayAction(List<ActivityBean> activityBeanList, GunBean gunBean,OilDiscountBean discountBean, double payment, double point, boolean isVip, SysArgumentsBean argumentsBean, ActionCallBack actionCallBack) {
        LogUtils.v("  ===============> calcAction 计算优惠活动 <====================  ");
        // Runs the same activity loop as calcActivity, but sums reductions with
        // CommonUtils.doubleSum and rebuilds base points from the fuel point scheme rather than
        // from goods.
        BigDecimal decimal = processPrecision(1, payment, argumentsBean);
        String actualPayment = "";
        if (decimal != null) {
            payment = decimal.doubleValue();
            actualPayment = decimal.toPlainString();
        } else {
            actualPayment = String.format("%.02f", payment);
        }

        boolean isCalc = false;
        double totalDiscount = 0d;
        double totalMoney = 0d;
        double totalPoint = 0d;



        String givePoint = "";
        if (activityBeanList != null && activityBeanList.size() > 0) {

            long payment2Long = Math.round(payment * 100);
            // Remaining payment after each stacked reduction; a reduction is capped at what
            // remains, so it never goes negative.
            double remainPayment = payment;
            for (ActivityBean activityBean : activityBeanList) {

                long canUseTime = Math.round(activityBean.getLimitUsedAmount() * 100);

                if (payment2Long >= canUseTime) {
                    int loopCount = 0;
                    if (activityBean.getLimitUsedAmount() == 0.0){
                        loopCount = 1;
                    } else {
                        loopCount = (int) (payment / activityBean.getLimitUsedAmount());
                    }
                    if (isVip) {
                        //获取赠送金额与积分
                        if (activityBean.getIsGiveMoney() == 1) {
                            if (activityBean.getActIsDouble() == 1){
                                totalMoney += activityBean.getGiveMoney() * loopCount;
                            } else {
                                totalMoney += activityBean.getGiveMoney();
                            }
                        }
                        if (activityBean.getIsGivePoint() == 1) {
                            if (activityBean.getPointIsDouble() == 1){
                                totalPoint += activityBean.getGivePoint() * loopCount;
                            } else {
                                totalPoint += activityBean.getGivePoint();
                            }
                        }
                    }
                    if (activityBean.getIsReduceAmount() == 1){
                        if (activityBean.getSubIsDouble() == 1){
                            activityBean.realReduceAmount = activityBean.getReduceAmount() * loopCount;
                        } else {
                            activityBean.realReduceAmount = activityBean.getReduceAmount();;
                        }

                        double tmpMaxDiscount = 0d;
                        if (activityBean.getSubIsDouble() == 1){
                            tmpMaxDiscount = remainPayment - activityBean.getReduceAmount() * loopCount;
                        } else {
                            tmpMaxDiscount = remainPayment - activityBean.getReduceAmount();
                        }

                        if (tmpMaxDiscount < 0){
                            tmpMaxDiscount = 0;
                            activityBean.realReduceAmount = remainPayment;
                        }
                        remainPayment = tmpMaxDiscount;

                        totalDiscount = CommonUtils.doubleSum(totalDiscount,activityBean.realReduceAmount);
                        isCalc = true;
                    } else {
                        isCalc = true;
                    }
                }
            }

            // Base points are rebuilt only for a member with gun data and a positive reduction.
            // Type 1: floor(number) × point, e.g. 30.7 and 2 give 60. Type 2: amount after
            // reduction divided by point, e.g. (200 − 20) / 10 = 18. Anything else gives 0.
            if (isVip && gunBean != null && totalDiscount > 0){

                if (discountBean != null){
                    if (discountBean.getPointType() == 1){
                        //按 number 取整后 乘以积分值 获取积分
                        point = Math.floor(gunBean.getNumber()) * discountBean.getPoint();
                    }else if (discountBean.getPointType() == 2 && discountBean.getPoint() > 0){
                        //按立减后的金额计算积分
                        point = (payment - totalDiscount) / discountBean.getPoint();
                    } else {
                        point = 0;
                    }
                } else {
                    point = 0;
                }
            }

            decimal = processPrecision(2, point, argumentsBean);
            String pointForGive = "";
            if (decimal != null) {

                point = decimal.doubleValue();
                pointForGive = decimal.toString();
            } else {
                pointForGive = String.format("%.02f", point);
            }

            // Activity points are added after the base points are rounded to point precision.
            point = CommonUtils.doubleSum(point, totalPoint);

            if (totalPoint > 0) {
                // With activity points, the string is the plain double text of the combined sum,
                // not a precision-formatted value.
                givePoint = "" + point;
            } else {
                givePoint = pointForGive;
            }


        } else {
            decimal = processPrecision(2, point, argumentsBean);
            String pointForGive = "";
            if (decimal != null) {

                point = decimal.doubleValue();
                pointForGive = decimal.toString();
            } else {
                pointForGive = String.format("%.02f", point);
            }
            givePoint = pointForGive;
        }
        if (null != actionCallBack) {
            actionCallBack.setCalcedPrice(isCalc, totalDiscount, totalMoney, totalPoint, payment, point, actualPayment, givePoint);
        }
    }


    /**
     * Receives the same results as OnCallBack, without the pass-through extra value.
     */
    public interface ActionCallBack {
        /**
         * 传递 适合的活动 更新 支付界面
         * @param used        true 成功使用了活动，false  没有使用活动
         * @param reduceMoney 立减金额合计
         * @param giveMoney   赠送金额合计
         * @param givePoint   活动赠送积分合计
         * @param payment     精度处理后的 应付金额
         * @param payPoint    赠送积分（含活动积分）
         */
        void setCalcedPrice(boolean used, double reduceMoney, double giveMoney,
                            double givePoint, double payment, double payPoint, String actualPayment,
                            String givePointStr);
    }

}
