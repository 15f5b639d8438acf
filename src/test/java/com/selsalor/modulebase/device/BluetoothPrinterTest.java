/*
 * Tests the BluetoothPrinter singleton against Robolectric's Bluetooth shadows. A connect to a
 * fixed address is expected to report CONNECT_SUCCESS with the address through the BluetoothEvent,
 * store the address in SPUtils under Constant.BLUETOOTH_DATA, and let send write GBK bytes to the
 * socket. A closed socket must instead report CONNECT_FAIL and block sending. getInstance returns
 * a shared object, so setUp resets its connected flag and replaces its listener before each test.
 */
package com.selsalor.modulebase.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;

import com.selsalor.modulebase.callback.BluetoothEvent;
import com.selsalor.modulebase.common.Constant;
import com.selsalor.modulebase.utils.SPUtils;
import com.selsalor.modulebase.utils.UIUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BluetoothPrinterTest {
    private static final String MAC = "00:11:22:33:44:55";
    /**
     * One-element arrays let the anonymous listener store values from inside its callbacks. status
     * 0 means no report yet, which waitForStatus polls on.
     */
    private final int[] status = {0};
    private final String[] address = {null};
    private BluetoothPrinter printer;
    /**
     * Created for the same device in setUp. The tests read written bytes from it or close it, so
     * they expect the printer's connection to use this socket.
     */
    private BluetoothSocket socket;

    @Before
    public void setUp() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // Recent Android versions need these Bluetooth permissions before device and socket calls.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        UIUtils.setGlobalContent(app);
        printer = BluetoothPrinter.getInstance();
        printer.setConnectStatus(false);
        printer.setBluetoothEvent(new BluetoothEvent() {
            @Override
            public void Status(int code, String mac) {
                status[0] = code;
                address[0] = mac;
            }

            @Override
            public void Status(Intent intent) {
            }

            @Override
            public void devDisconnect(String mac) {
            }
        });
        socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC)
                .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
    }

    /**
     * Polls up to 500 times, 10 ms apart, which is about 5 seconds, and idles the main looper each
     * round so posted callbacks run. It stops early once any status arrives and does not fail on
     * timeout, leaving status at 0 for the asserts to catch.
     */
    private void waitForStatus() throws InterruptedException {
        for (int i = 0; i < 500 && status[0] == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void connectsSavesThePrinterAndPrintsGbkText() throws Exception {
        printer.connectPrinter(MAC);
        waitForStatus();

        assertEquals(BluetoothPrinter.CONNECT_SUCCESS, status[0]);
        assertEquals(MAC, address[0]);
        assertTrue(printer.isConnected());
        assertEquals(MAC, SPUtils.getStringData(Constant.BLUETOOTH_DATA, ""));

        assertTrue(printer.send("打印测试\n"));
        // GBK encodes each of the four Chinese characters in 2 bytes, plus 1 byte for the newline:
        // 9 bytes expected.
        byte[] expected = "打印测试\n".getBytes("GBK");
        InputStream sink = shadowOf(socket).getOutputStreamSink();
        byte[] written = new byte[expected.length];
        int off = 0;
        // read may return fewer bytes than asked for, so the loop reads until the buffer is full.
        while (off < written.length) {
            off += sink.read(written, off, written.length - off);
        }
        assertArrayEquals(expected, written);
    }

    @Test
    public void failedConnectReportsFailureAndCannotPrint() throws Exception {
        // Closing the socket first makes the connect throw, which should end in CONNECT_FAIL.
        socket.close(); // the printer refuses: connecting a closed socket throws
        printer.connectPrinter(MAC);
        waitForStatus();

        assertEquals(BluetoothPrinter.CONNECT_FAIL, status[0]);
        assertFalse(printer.isConnected());
        assertFalse(printer.send("x"));
    }
}
