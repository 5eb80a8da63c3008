/*
 * Sends this app's store web address as plain text through a system chooser titled Share; the
 * package name comes from the running app.
 */
package com.studio.ptd.koto2.util;

import android.app.Activity;
import android.content.Intent;

public class ShareAppHelper {
    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }
}
