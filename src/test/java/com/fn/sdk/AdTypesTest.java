/*
 * Tests that each ad type's load ends in an error on the listener and reports that error to the ad
 * server. The shared fixture supplies `server`, `activity`, `events` and `await`. Each test loads
 * an ad, reads the first listener event as "error:<code>", then waits for the server to log the
 * matching report. `assertReported` ties that report to the strategy request through its order id.
 * The last test drives `ChannelManager` directly with one hand-built channel and no server.
 */
package com.fn.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.FrameLayout;

import com.fn.sdk.api.banner.FnBannerAd;
import com.fn.sdk.api.feed.FnFeedAd;
import com.fn.sdk.api.interstitial.FnInterstitialAd;
import com.fn.sdk.api.reward.FnRewardAd;
import com.fn.sdk.api.splash.FnSplashAd;
import com.fn.sdk.library.AdInfo;
import com.fn.sdk.library.AdShowListener;
import com.fn.sdk.library.ChannelManager;
import com.fn.sdk.library.StrategyParams;
import com.fn.sdk.server.FnAdServer;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each ad type asks the server for its strategy, tries the strategy's channels (Oneway,
 * then Kuaishou; the stand-in SDKs have no ad) and tells the listener the last channel's error,
 * reporting it to the server with the strategy's order id.
 */
public class AdTypesTest extends AdServerTest {

    /**
     * Polls until the server has logged a request at `path` + `report` (for example
     * "/splash/error"). It then looks up the order named by that request's `order_id` and checks
     * the order was issued for the same `path`, so a report filed under another ad type cannot
     * pass. Returns the report so callers can check its `code` parameter.
     */
    private FnAdServer.Request assertReported(String path, String report) throws InterruptedException {
        await(() -> server.find(path + report) != null);
        FnAdServer.Request sent = server.find(path + report);
        assertEquals(path, server.findOrder(sent.params.get("order_id")).path);
        assertNotNull(sent.params.get("sign"));
        return sent;
    }

    @Test
    public void splashWithoutSplashChannelFails() throws Exception {
        new FnSplashAd().loadAd(activity, new FrameLayout(activity), "splash-1", events);
        assertEquals("error:106", events.first());
        // The code sent to the server must equal the one the listener got; splash, banner and
        // reward end with 106, interstitial and feed with 107.
        assertEquals("106", assertReported("/splash", "/error").params.get("code"));
    }

    @Test
    public void bannerWithoutBannerChannelFails() throws Exception {
        new FnBannerAd().loadAd(activity, new FrameLayout(activity), "banner-1", events);
        assertEquals("error:106", events.first());
        assertEquals("106", assertReported("/banner", "/error").params.get("code"));
    }

    @Test
    public void interstitialTriesOnewayThenKuaishou() throws Exception {
        new FnInterstitialAd().loadAd(activity, "inter-1", events);
        assertEquals("error:107", events.first());
        // Interstitial and reward must also have reported a `/request` under the same order before
        // the `/error`; splash, banner and feed check only the error.
        assertReported("/interstitial", "/request");
        assertEquals("107", assertReported("/interstitial", "/error").params.get("code"));
    }

    @Test
    public void rewardLoadsThroughOneway() throws Exception {
        new FnRewardAd().setUserId("user-1").setExtraInfo("extra").loadAd(activity, "reward-1", events);
        assertEquals("error:106", events.first());
        assertReported("/reward", "/request");
        assertEquals("106", assertReported("/reward", "/error").params.get("code"));
    }

    @Test
    public void feedTriesOnewayThenKuaishou() throws Exception {
        new FnFeedAd().loadAd(activity, "feed-1", events);
        assertEquals("error:107", events.first());
        assertEquals("107", assertReported("/feed", "/error").params.get("code"));
    }

    @Test
    public void feedLoadsThroughKuaishou() {
        List<String> errors = new ArrayList<>();
        // A single channel entry built by hand replaces the strategy the server would return, so
        // this test makes no HTTP call.
        AdInfo info = new AdInfo(ChannelManager.KS_PACKAGE, ChannelManager.KS_PACKAGE, "", "secret", "app", "1001", "order-1", 5000L);
        // The second argument of `request` is null here, where the other ad types pass a
        // container. The listener appends every callback to `errors`.
        ChannelManager.getInstance().strategy(new StrategyParams())
                .request(activity, null, Collections.singletonList(info), "feedAd", new AdShowListener() {
                    @Override public void onAdShown(AdInfo adInfo) { errors.add("shown"); }
                    @Override public void onAdClicked(AdInfo adInfo) { errors.add("clicked"); }
                    @Override public void onError(int code, String msg) { errors.add(code + " " + msg); }
                }).start();
        // The assertion runs right after `start()` with no waiting, so the error must arrive on
        // the calling thread before `start()` returns. The one-element list proves that no shown
        // or clicked callback came and that `onError` fired exactly once.
        assertEquals(Collections.singletonList("107 [app/com.kwad.sdk] 40003: no ad (stand-in SDK)"), errors);
    }
}
