/*
 * Runs AdViewScreenManager over a list of Ration entries and records every listener callback in
 * events. Each ration's typeKey names an adapter class in AdViewAdRegistry. run registers
 * NoAdAdapter, which always fails, and ShowAdapter, which succeeds when its config data is ready.
 * It then builds an activity, requests an ad and idles the main looper until "skipped" or a
 * failure arrives, or ten seconds pass. The tests check two outcomes. An unregistered key and a
 * failing network are passed over until ShowAdapter shows its ad and counts down. When every
 * network fails, the listener hears a single failure.
 */
package com.yd.base.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.yd.base.interfaces.AdViewScreenListener;
import com.yd.base.manager.AdViewScreenManager;
import com.yd.common.pojo.AdPlace;
import com.yd.common.pojo.Ration;
import com.yd.config.exception.YdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The mediation tries each network's adapter (made by reflection) until one shows a splash. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdViewScreenAdapterTest {
    /**
     * The list is synchronized because the wait loop reads it while callbacks add to it.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    /** A network with no ad. */
    public static class NoAdAdapter extends AdViewScreenAdapter {
        /**
         * Fails at once, so the manager moves on to the next ration.
         */
        @Override public void handle() { onFailed(); }
        @Override protected void disposeError(YdError error) { }
    }

    /** A network that shows its ad at once. */
    public static class ShowAdapter extends AdViewScreenAdapter {
        /**
         * If the config data were not ready, this adapter would do nothing and the run would wait
         * out its ten seconds.
         */
        @Override public void handle() { if (isConfigDataReady()) onYdAdSuccess(); }
        /**
         * Errors go straight to the listener, so one here would show as "failed ..." and end the
         * wait loop.
         */
        @Override protected void disposeError(YdError error) { listener.onAdFailed(error); }
    }

    private final AdViewScreenListener listener = new AdViewScreenListener() {
        @Override public void onAdDisplay() { events.add("display"); }
        @Override public void onAdTick(int seconds) { events.add("tick " + seconds); }
        @Override public void onAdClick(String value) { events.add("click"); }
        @Override public void onAdSkipped() { events.add("skipped"); }
        @Override public void onAdFailed(YdError error) { events.add("failed " + error.msg); }
    };

    private static Ration ration(String typeKey) {
        Ration ration = new Ration();
        ration.typeKey = typeKey;
        ration.adplaces = Collections.singletonList(new AdPlace());
        return ration;
    }

    private void run(String... typeKeys) throws InterruptedException {
        // "noad" and "show" are the typeKey values ration() sets; "unknown" is never registered.
        AdViewAdRegistry.getInstance().registerClass("noad", NoAdAdapter.class);
        AdViewAdRegistry.getInstance().registerClass("show", ShowAdapter.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Ration> rations = new ArrayList<>();
        for (String key : typeKeys) {
            rations.add(ration(key));
        }
        // requestAd only starts the mediation, and its results come back through the listener,
        // which is why the loop below waits.
        new AdViewScreenManager(activity, "k", new FrameLayout(activity), null, 1, rations, listener).requestAd();
        long end = System.currentTimeMillis() + 10000;
        // The loop stops at "skipped", at any event whose text contains "failed", or after 10000
        // ms, whichever comes first.
        while (!events.contains("skipped") && !events.toString().contains("failed") && System.currentTimeMillis() < end) {
            // idle runs the tasks already queued on the main looper, and the 10 ms sleep gives
            // other threads time between passes.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void fallsThroughToTheNetworkWithAnAdAndCountsDown() throws Exception {
        run("unknown", "noad", "show");
        // "unknown" has no class and "noad" fails, so "show" displays. The events hold display,
        // one tick of 1 and skipped, in that order.
        assertEquals(Arrays.asList("display", "tick 1", "skipped"), events);
    }

    @Test
    public void withoutAnyAdTheListenerHearsFailed() throws Exception {
        run("noad", "noad");
        // Both rations fail, so nothing is displayed and the listener hears one failure with this
        // message.
        assertEquals(Collections.singletonList("failed 没有可展示的广告"), events);
    }
}
