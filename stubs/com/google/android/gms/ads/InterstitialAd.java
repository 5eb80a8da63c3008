package com.google.android.gms.ads;

/** Stand-in for the ads SDK's interstitial ad, which is not served here; no network, no view. */
public class InterstitialAd {
    private AdListener adListener;
    private boolean loaded;

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Closes at once, unlike the SDK, which waits for the user.
     */
    public void show() {
        loaded = false;
        adListener.onAdClosed();
    }
}
