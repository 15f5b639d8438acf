/*
 * Base for Robolectric ad tests. Before each test it starts a local ad server, puts its URL under
 * UrlBuilder.SERVER_PROPERTY, initialises the SDK and builds an Activity. After each test it stops
 * the server and clears the property. The Events listener implements every ad listener interface
 * and records each callback in order as a string, so tests can compare event sequences. await
 * pumps the main looper, so callbacks posted there reach the listener.
 */
package com.fn.sdk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.fn.sdk.api.banner.FnBannerAdListener;
import com.fn.sdk.api.feed.FnFeedAdListener;
import com.fn.sdk.api.feed.model.FnAdData;
import com.fn.sdk.api.interstitial.FnInterstitialAdListener;
import com.fn.sdk.api.reward.FnRewardAdListener;
import com.fn.sdk.api.splash.FnSplashAdListener;
import com.fn.sdk.config.FnConfig;
import com.fn.sdk.library.UrlBuilder;
import com.fn.sdk.server.FnAdServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Starts the stand-in ad server, points the SDK at it and initialises the SDK with app id "app-1".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public abstract class AdServerTest {
    protected FnAdServer server;
    protected Activity activity;
    protected final Events events = new Events();

    @Before
    public void startServer() throws Exception {
        server = new FnAdServer(0).start();
        // Set before the SDK is initialised, so anything the SDK reads during init already points
        // at this server.
        System.setProperty(UrlBuilder.SERVER_PROPERTY, server.url());
        FnAdSDK.initFnSDK(RuntimeEnvironment.getApplication(), new FnConfig.Builder().appId("app-1").build());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared so a stopped server's address does not carry over into the next test.
        System.clearProperty(UrlBuilder.SERVER_PROPERTY);
    }

    /** Runs the main looper until done holds (5 s at most). */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            // Delivers callbacks the SDK posted to the main looper; without this they would stay
            // queued while the test thread waits.
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                // fail throws an AssertionError, which ends both the loop and the test.
                fail("timed out");
            }
            Thread.sleep(10);
        }
    }

    /** Records what the SDK tells the app, e.g. "error:106". */
    protected static class Events implements FnSplashAdListener, FnBannerAdListener, FnInterstitialAdListener, FnRewardAdListener,
            FnFeedAdListener {
        /**
         * A copy-on-write list, so callbacks can append while the test thread reads.
         */
        public final List<String> list = new CopyOnWriteArrayList<>();

        /**
         * Waits through await until at least one event has arrived, then returns the earliest one;
         * later events stay in list.
         */
        public String first() throws InterruptedException {
            await(() -> !list.isEmpty());
            return list.get(0);
        }

        @Override public void onError(int code, String message) { list.add("error:" + code); }
        @Override public void onClose() { list.add("close"); }
        @Override public void onClick() { list.add("click"); }
        @Override public void onExposure() { list.add("exposure"); }
        @Override public void onLoaded() { list.add("loaded"); }
        /**
         * Feed loads record their count, so three ads give "loaded:3", which differs from the
         * plain "loaded".
         */
        @Override public void onLoaded(List<FnAdData> dataList) { list.add("loaded:" + dataList.size()); }
        @Override public void onReceive() { list.add("receive"); }
        @Override public void onClosed() { list.add("closed"); }
        @Override public void onClicked() { list.add("clicked"); }
        @Override public void onCached() { list.add("cached"); }
        @Override public void onOpen() { list.add("open"); }
        @Override public void onShow() { list.add("show"); }
        @Override public void onExpose() { list.add("expose"); }
        @Override public void onReward() { list.add("reward"); }
        @Override public void onComplete() { list.add("complete"); }
    }
}
