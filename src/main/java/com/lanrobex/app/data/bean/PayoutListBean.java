/*
 * Read-only serializable result that holds its data three ways. It has a TotalObjBean summary and
 * a list of TimeObjBean groups, each carrying its own ItemObjBean list, Date and Total. It also
 * has a flat ItemObjBean list. The same ItemObjBean type is used at both levels, and every list
 * getter returns the held list itself, or null when unset.
 */
package com.lanrobex.app.data.bean;

import java.io.Serializable;
import java.util.List;

public class PayoutListBean implements Serializable {
    private TotalObjBean TotalObj;
    private List<TimeObjBean> TimeObj;
    private List<ItemObjBean> ItemObj;

    public TotalObjBean getTotalObj() {
        return TotalObj;
    }

    public List<TimeObjBean> getTimeObj() {
        return TimeObj;
    }

    public List<ItemObjBean> getItemObj() {
        return ItemObj;
    }

    public static class TimeObjBean implements Serializable {
        /**
         * Date is a long and DateCh is a separate text form; nothing here keeps the two in step.
         */
        private long Date;
        private List<ItemObjBean> ItemObj;
        private String DateCh;
        private double Total;

        public long getDate() {
            return Date;
        }

        public List<ItemObjBean> getItemObj() {
            return ItemObj;
        }

        public String getDateCh() {
            return DateCh;
        }

        public double getTotal() {
            return Total;
        }
    }

    public static class ItemObjBean implements Serializable {
        private long Date;
        private String CateName;
        private double Money;
        private String Icon;
        private String Id;

        public long getDate() {
            return Date;
        }

        public String getCateName() {
            return CateName;
        }

        public double getMoney() {
            return Money;
        }

        public String getIcon() {
            return Icon;
        }

        public String getId() {
            return Id;
        }
    }

    public static class TotalObjBean implements Serializable {
        private double Total;
        /**
         * Quanity is held as a String, not a number.
         */
        private String Quanity;

        public double getTotal() {
            return Total;
        }

        public String getQuanity() {
            return Quanity;
        }
    }
}
