// Plain stand-in for the Oneway ad SDK (not served on Maven Central): only the members the app calls; it never has an ad.
package mobi.oneway.export.Ad;

import android.app.Activity;

import mobi.oneway.export.AdListener.OWInterstitialAdListener;

public class OWInterstitialAd {
    private final OWInterstitialAdListener listener;

    public OWInterstitialAd(Activity activity, String placementId, OWInterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Answers with onSdkError: no ad. */
    public void loadAd() {
        listener.onSdkError(null, "no ad (stand-in SDK)");
    }

    public boolean isReady() {
        return false;
    }

    public void show(Activity activity) {
    }
}
