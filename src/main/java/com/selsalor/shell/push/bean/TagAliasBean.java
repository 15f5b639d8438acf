package com.selsalor.shell.push.bean;

/**
 * 极光别名设置: action 操作序号 (JPushInterface.setAlias 的 sequence), alias 别名
 */
public class TagAliasBean {
    public int action;
    public String alias;
}
