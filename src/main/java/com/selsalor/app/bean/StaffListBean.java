package com.selsalor.app.bean;

public class StaffListBean {
}
