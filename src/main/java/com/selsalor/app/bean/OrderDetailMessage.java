package com.selsalor.app.bean;

public class OrderDetailMessage {
}
