/*
 * Handles taps on the overflow popup menu, sending each of three item ids to a helper that acts on
 * the held MainActivity.
 */
package com.studio.ptd.koto2;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.studio.ptd.koto2.util.MoreAppsHelper;
import com.studio.ptd.koto2.util.RateAppHelper;
import com.studio.ptd.koto2.util.ShareAppHelper;

class OverflowMenuListener implements PopupMenu.OnMenuItemClickListener {
    final MainActivity activity;

    OverflowMenuListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.itemMoreApp) {
            MoreAppsHelper.showMoreApps(activity);
            return true;
        }
        if (item.getItemId() == R.id.itemRateApp) {
            RateAppHelper.rateApp(activity);
            return true;
        }
        if (item.getItemId() == R.id.itemShareApp) {
            ShareAppHelper.shareApp(activity);
            return true;
        }
        // Any other id returns false, so the tap is left for other handlers.
        return false;
    }
}
