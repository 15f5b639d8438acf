package com.lanrobex.app.data.bean;

import com.lanrobex.app.net.http.response.SpecsBean;
import java.io.Serializable;
import java.util.List;

public class SelectedSpecificationBean implements Serializable {
    public SpecsBean specsBean;
    public List<SelectedSpecificationBean> specificationValueList;
    public boolean isSelected;
    public String Id;
    public String SpecsValue;
    public String SpecsId;
    public String SpecsName;
}
