package com.yd.common.pojo;

/**
 * One ad place of a ration. Only the network adapters read its content; the base adapters take
 * the first one of the ration.
 */
public class AdPlace {
}
