package com.yd.common.pojo;

/**
 * One of several ad places handed to an adapter; the base adapter only keeps the list.
 */
public class AdInfoPoJo {
}
