/*
 * Tests SDK init and the error codes a splash load gets when init is missing or the server is
 * unreachable. All three tests build on the fixture the other ad tests share.
 */
package com.fn.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.fn.sdk.api.splash.FnSplashAd;
import com.fn.sdk.config.FnConfig;
import com.fn.sdk.library.UrlBuilder;
import com.fn.sdk.server.FnAdServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Init, and the errors an ad load meets without init or without a server. */
public class FnAdSDKTest extends AdServerTest {

    @Test
    public void initSendsAppIdAndDeviceWithEachRequest() throws Exception {
        // The fixture has already initialised the SDK; "app-1" below must be the app id it used.
        assertTrue(FnConfig.config().getIsInitializeSkd());
        new FnSplashAd().loadAd(activity, new FrameLayout(activity), "pos-1", events);
        await(() -> server.find("/splash") != null);
        FnAdServer.Request request = server.find("/splash");
        assertEquals("app-1", request.params.get("app_id"));
        assertEquals("pos-1", request.params.get("ads_id"));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), request.headers.get("package"));
    }

    @Test
    public void withoutConfigOrAppIdTheSdkStaysUninitialised() throws Exception {
        // An empty app id plus a null config to `initFnSDK` leaves the SDK uninitialised, so the
        // load fails at once with 102 instead of contacting the server.
        new FnConfig.Builder().appId("").build();
        FnAdSDK.initFnSDK(RuntimeEnvironment.getApplication(), null);
        new FnSplashAd().loadAd(activity, new FrameLayout(activity), "pos-1", events);
        assertEquals("error:102", events.first());
    }

    @Test
    public void failedRequestReachesTheListener() throws Exception {
        // Nothing listens on loopback port 1, so the connection fails and the listener gets -1
        // rather than a server code.
        System.setProperty(UrlBuilder.SERVER_PROPERTY, "http://127.0.0.1:1");
        new FnSplashAd().loadAd(activity, new FrameLayout(activity), "pos-1", events);
        assertEquals("error:-1", events.first());
    }
}
