/*
 * Parses the authorization reply. Model holds the company settings, among them SystemType,
 * CompType and InterfaceUrl. List holds one entry per CompCode together with its VersionName.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;
import java.util.List;

public class AuthorizeBean implements Serializable {
    private ModelBean Model;
    private List<ListBean> List;

    public ModelBean getModel() {
        return Model;
    }

    public List<ListBean> getList() {
        return List;
    }

    public static class ListBean implements Serializable {
        /**
         * isSelected and isLastItem are public and have no getters. When parsed by Gson they stay
         * false unless the reply has keys spelled exactly the same.
         */
        public boolean isSelected;
        private String CompCode;
        public boolean isLastItem;
        private String VersionName;

        public String getCompCode() {
            return CompCode;
        }

        public String getVersionName() {
            return VersionName;
        }
    }

    public static class ModelBean implements Serializable {
        private int SystemType;
        private String InterfaceUrl;
        private int CompType;

        public int getSystemType() {
            return SystemType;
        }

        public String getInterfaceUrl() {
            return InterfaceUrl;
        }

        public int getCompType() {
            return CompType;
        }
    }
}
