// Small replacement for MMKV's MMKVLogLevel (see MMKV.java): the levels GlobalApplication switches on.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone
}
