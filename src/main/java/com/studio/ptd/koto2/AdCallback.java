package com.studio.ptd.koto2;

/**
 * Keeps the MainActivity so onAdClosed() can request another ad.
 */
class AdCallback extends com.google.android.gms.ads.AdListener {
    final MainActivity activity;

    AdCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.loadAdRequest();
    }
}
