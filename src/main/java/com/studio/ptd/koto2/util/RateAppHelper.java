/*
 * Opens the market: details page of the running app, where the user can rate it.
 */
package com.studio.ptd.koto2.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class RateAppHelper {
    public static void rateApp(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
