/*
 * Holds the custom permission name strings that the application declares, as public constants.
 */
package com.selsalor.shell;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * 极光推送相关权限
     */
    public static final String JPUSH_MESSAGE="com.selsalor.app.poscash.permission.JPUSH_MESSAGE";
    public static final String KW_SDK_BROADCAST="com.selsalor.app.poscash.permission.KW_SDK_BROADCAST";
  }
}
