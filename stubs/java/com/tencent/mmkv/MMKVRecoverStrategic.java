// Small replacement for MMKV's MMKVRecoverStrategic (see MMKV.java): what to do with a damaged store.
package com.tencent.mmkv;

public enum MMKVRecoverStrategic {
    OnErrorDiscard, OnErrorRecover
}
