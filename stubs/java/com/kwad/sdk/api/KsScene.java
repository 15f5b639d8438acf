// Plain stand-in for the Kuaishou ad SDK (not served on Maven Central): only the members the app calls; it never has an ad.
package com.kwad.sdk.api;

public class KsScene {

    public static class Builder {
        public Builder(long posId) {
        }

        public KsScene build() {
            return new KsScene();
        }
    }
}
