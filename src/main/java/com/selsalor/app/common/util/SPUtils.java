package com.selsalor.app.common.util;

/**
 * 与 modulebase 的 SPUtils 读写同一份配置
 */
public class SPUtils extends com.selsalor.modulebase.utils.SPUtils {
}
