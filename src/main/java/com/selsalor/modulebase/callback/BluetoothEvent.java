/*
 * Listener for Bluetooth status by code and address, by raw intent, or for disconnects.
 */
package com.selsalor.modulebase.callback;

import android.content.Intent;

public interface BluetoothEvent {
    void Status(int Status, String Address);

    void Status(Intent intent);

    void devDisconnect(String address);
}
