/*
 * Holds a consumption type, amount, point rule, point quantity and unit for one purchase, with
 * plain getters and setters and a debug string. Unlike the beans around it, it is not Parcelable.
 */
package com.lanrobex.app.data.bean;

public class OilDiscountBean {
    //消费类型  0--非油品    1--油品
    private int ConsumType;
    //消费金额
    private double ConsumMoney;
    //积分方式  0--不送积分    1--消费金额    2--消费升数     3--消费数量
    private int PointType;
    //送出数量
    private double Point;
    //油品积分单位
    //内容为: "米" 或"公斤" 或"升"
    private String Unit;

    public int getConsumType() {
        return ConsumType;
    }

    public void setConsumType(int consumType) {
        ConsumType = consumType;
    }

    public double getConsumMoney() {
        return ConsumMoney;
    }

    public void setConsumMoney(double consumMoney) {
        ConsumMoney = consumMoney;
    }

    public int getPointType() {
        return PointType;
    }

    public void setPointType(int pointType) {
        PointType = pointType;
    }

    public double getPoint() {
        return Point;
    }

    public void setPoint(double point) {
        Point = point;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    /**
     * Builds a one-line dump of all five fields. For example, ConsumType 1, ConsumMoney 100.0,
     * PointType 2, Point 5.0 and Unit 升 give OilDiscountBean{ConsumType=1, ConsumMoney=100.0,
     * PointType=2, Point=5.0, Unit='升'}. A null Unit prints as 'null'.
     */
    @Override
    public String toString() {
        return "OilDiscountBean{" +
                "ConsumType=" + ConsumType +
                ", ConsumMoney=" + ConsumMoney +
                ", PointType=" + PointType +
                ", Point=" + Point +
                ", Unit='" + Unit + '\'' +
                '}';
    }
}
