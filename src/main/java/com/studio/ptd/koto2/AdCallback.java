package com.studio.ptd.koto2;

/**
 * Keeps the MainActivity so a() can request another ad.
 */
class AdCallback extends com.google.android.gms.ads.b_2 {
    final MainActivity activity;

    AdCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.loadAdRequest();
    }
}
