/*
 * Calls JpushReceiver.onReceive directly with push intents and checks what each one leads to. A
 * log-upload command posts a day's xlog file to a local HTTP server, a receipt push makes no
 * printer call, and an opened notification starts ShopOrderDetailsAc. Each test first logs in
 * through LoggedInSession.login, whose returned server is stopped after the test. uploadsOf starts
 * a loopback server on a free port and points the "lanrobex.logserver" property at it. It then
 * sends the pushes and waits for an upload before stopping the server and clearing the property.
 */
package com.selsalor.shell.receiver;

import static com.lanrobex.app.LoggedInSession.login;
import static com.lanrobex.app.LoggedInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.ui.activity.ShopOrderDetailsAc;
import com.lanrobex.server.LanrobexServer;
import com.selsalor.shell.device.PrinterFactory;
import com.selsalor.shell.intf.PrinterInterface;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Push messages: receipts to print, the upload-log command, a tapped notification. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JpushReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private LanrobexServer server;

    @Before
    public void setUp() throws Exception {
        // Sets up a logged-in session for every test; the returned server must be stopped in
        // tearDown.
        server = login("", "");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void push(String action, String extra) {
        // Each push carries its JSON in the "cn.jpush.android.EXTRA" extra and an empty
        // "cn.jpush.android.MESSAGE" extra.
        new JpushReceiver().onReceive(app, new Intent(action).putExtra("cn.jpush.android.EXTRA", extra)
                .putExtra("cn.jpush.android.MESSAGE", ""));
    }

    /** Sends these push extras while a stand-in log server listens, and returns what it received. */
    private List<String> uploadsOf(String... extras) throws Exception {
        // The HTTP handler adds from the server's own thread while the test thread polls, so the
        // list must tolerate both.
        List<String> uploads = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
        HttpServer logServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        logServer.createContext("/upload", exchange -> {
            uploads.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // A length of -1 sends the 200 status with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        logServer.start();
        // The property is set before any push is sent, with the port the server really got.
        System.setProperty("lanrobex.logserver", "http://127.0.0.1:" + logServer.getAddress().getPort() + "/upload");
        try {
            for (String extra : extras) {
                push("cn.jpush.android.intent.MESSAGE_RECEIVED", extra);
            }
            // waitFor returns at the first upload. The extra 100 ms lets any further upload
            // arrive, so a size check of 1 can catch an unwanted second one.
            waitFor(() -> !uploads.isEmpty());
            Thread.sleep(100);
        } finally {
            // The finally block stops the server and clears the property even when waiting fails,
            // so later tests do not post to a closed port.
            logServer.stop(0);
            System.clearProperty("lanrobex.logserver");
        }
        return uploads;
    }

    @Test
    public void uploadLogCommandSendsThatDaysXlogToTheLogServer() throws Exception {
        // getPastDate(2) gives the day string the file name must carry for the push with opvalue
        // 2.
        String day = new JpushReceiver().getPastDate(2);
        File xlog = new File(Environment.getExternalStorageDirectory(), "lanrobex/com.selsalor.app.poscash/xlog/Logluck_" + day + ".xlog");
        xlog.getParentFile().mkdirs();
        Files.write(xlog.toPath(), "log of the day".getBytes(StandardCharsets.UTF_8));
        // The first push, with opvalue 11, is expected to upload nothing, so the single upload
        // must come from the opvalue 2 push.
        List<String> uploads = uploadsOf("{\"custommsg\":{\"cmdtype\":1,\"opvalue\":11}}", // out of range
                "{\"custommsg\":{\"cmdtype\":1,\"opvalue\":2}}");
        assertEquals(1, uploads.size());
        assertTrue(uploads.get(0).contains("log of the day"));
        assertTrue(uploads.get(0).contains("Logluck_" + day + ".xlog"));
        // Besides the file name and content, the posted body carries the company code C001.
        assertTrue(uploads.get(0).contains("C001"));
    }

    @Test
    public void uploadedLogOfTodayHoldsTheLinesTheAppLogged() throws Exception {
        // The permission is granted first, and only then does Start run again.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NewNakeApplication.getInstance().Start(); // the 新版本 button's start again, now allowed to open Xlog
        // opvalue 0 is checked against today's log, which should hold the "[ Device Info ]"
        // section the app wrote.
        List<String> uploads = uploadsOf("{\"custommsg\":{\"cmdtype\":1,\"opvalue\":0}}");
        assertEquals(1, uploads.size());
        assertTrue(uploads.get(0).contains("[ Device Info ]"));
    }

    @Test
    public void receiptPushIsNotQueuedWithoutABuiltInPrinter() {
        List<String> calls = new CopyOnWriteArrayList<>();
        // The handler records the method name and returns null whatever add gives, so every
        // printer call is logged.
        PrinterFactory.getInstance().setPrinterInterface((PrinterInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PrinterInterface.class}, (proxy, method, args) -> calls.add(method.getName()) ? null : null));
        try {
            push("cn.jpush.android.intent.MESSAGE_RECEIVED", "{\"printcontent\":{\"order\":{\"BillCode\":\"XF001\"},\"template\":{},\"isPrintLogo\":1}}");
        } finally {
            // The printer is reset in finally so the recording proxy does not leak into other
            // tests.
            PrinterFactory.getInstance().setPrinterInterface(null);
        }
        // An empty list means the receipt push made no call on the printer at all.
        assertTrue(calls.isEmpty());
    }

    @Test
    public void openedNotificationShowsTheMallOrder() {
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"orderID\":\"M88\"}");
        // The shadow application hands back the intent the receiver passed to startActivity.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ShopOrderDetailsAc.class.getName(), next.getComponent().getClassName());
        // The orderID from the push JSON is passed on as the "orderID" string extra.
        assertEquals("M88", next.getStringExtra("orderID"));
    }
}
