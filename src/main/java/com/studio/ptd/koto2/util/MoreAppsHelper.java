/*
 * Sends the user to a market: search that lists every app under one publisher name.
 */
package com.studio.ptd.koto2.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class MoreAppsHelper {
    public static void showMoreApps(Activity activity) {
        // Uri.encode escapes the space in the name for the query.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + Uri.encode("PTD Studio"))));
    }
}
