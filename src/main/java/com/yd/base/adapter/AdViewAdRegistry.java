/*
 * Maps a network type key to its adapter class in one shared, lazily created instance; both
 * methods synchronize on it, so registration and lookup can come from different threads.
 */
package com.yd.base.adapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Which adapter class serves each network typeKey; a network's adapter registers itself here.
 */
public class AdViewAdRegistry {
    private static AdViewAdRegistry instance;
    private final Map<String, Class<? extends AdViewAdapter>> adapters = new HashMap<>();

    public static synchronized AdViewAdRegistry getInstance() {
        if (instance == null) {
            instance = new AdViewAdRegistry();
        }
        return instance;
    }

    public synchronized void registerClass(String typeKey, Class<? extends AdViewAdapter> adapterClass) {
        // Registering the same key again replaces the earlier class.
        adapters.put(typeKey, adapterClass);
    }

    public synchronized Class<? extends AdViewAdapter> adapterClassForAdType(String typeKey) {
        // Returns null for a key that was never registered.
        return adapters.get(typeKey);
    }
}
