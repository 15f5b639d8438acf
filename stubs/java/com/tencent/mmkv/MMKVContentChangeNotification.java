// Small replacement for MMKV's MMKVContentChangeNotification (see MMKV.java), written from
// GlobalApplication, which implements it.
package com.tencent.mmkv;

public interface MMKVContentChangeNotification {
    void onContentChangedByOuterProcess(String mmapID);
}
