/*
 * Checks the CacheManager singleton inside a Robolectric application. It covers login records
 * stored and read by key, and order records stored and deleted by id. setUp hands the application
 * to init before each test, ahead of any read or write. The row counts come from getLineByTable on
 * the "logininfo" and "orderinfo" tables.
 */
package com.selsalor.shell.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.lanrobex.app.net.http.response.LoginBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CacheManagerTest {

    private final CacheManager cache = CacheManager.getInstance();

    @Before
    public void setUp() {
        cache.init(RuntimeEnvironment.getApplication());
    }

    /** LoginActivity saves the login; the receiver, payments and the app read it back by key. */
    @Test
    public void loginDataIsSavedAndReadBackByKey() {
        assertNull(cache.getLoginData("v8frontcashclientlogin"));
        cache.insertLoginData("v8frontcashclientlogin", login("C001", "old"));
        // A second insert under the same key replaces the first. The read gives "boss", and the
        // login table still counts one row.
        cache.insertLoginData("v8frontcashclientlogin", login("C001", "boss"));

        LoginBean read = cache.getLoginData("v8frontcashclientlogin");
        assertEquals("C001", read.getCompCode());
        assertEquals("boss", read.getMasterAccount());
        assertEquals(1, cache.getLineByTable("logininfo"));
    }

    /** An order is kept from the payment call until its result deletes it. */
    @Test
    public void pendingOrderStaysUntilDeleted() {
        cache.insertOrderData(0, "T1", "{\"Money\":\"1\"}", 1, "C001", "boss");
        // T2 stays in place, so the count of 1 and the id list show that delOrderById removed only
        // T1.
        cache.insertOrderData(0, "T2", "{}", 20, "unknow", "unknow");
        cache.delOrderById("T1");

        assertEquals(1, cache.getLineByTable("orderinfo"));
        assertEquals(Collections.singletonList("T2"), cache.getOrderIds());
    }

    /**
     * Gson fills the bean from JSON, so only CompCode and MasterAccount are set, which are the two
     * values the assertions read back through the getters.
     */
    private static LoginBean login(String compCode, String account) {
        return new Gson().fromJson("{\"CompCode\":\"" + compCode + "\",\"MasterAccount\":\"" + account + "\"}",
                LoginBean.class);
    }
}
