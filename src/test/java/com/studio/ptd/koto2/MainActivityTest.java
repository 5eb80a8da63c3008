/*
 * Robolectric tests that drive MainActivity, and SettingActivity through it, by clicking views,
 * sending touches and setting package-private fields. Results are read back through shadows: sound
 * playbacks, drawable resource ids, started intents, toasts and media player state. The ad and
 * particle checks rest on the InterstitialAd and ParticleSystem stubs, which load and close an ad
 * at once and add each particle as a view on the decor view.
 */
package com.studio.ptd.koto2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.studio.ptd.koto2.resources.StringResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit builds a new instance for every test, so each test gets a fresh activity; setup() runs
     * create, start, resume and makes it visible.
     */
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
    MainActivity activity = controller.setup().get();

    /**
     * String i is expected to show colours[i % colours.length]; orientation compares against the
     * requested, not the actual, orientation.
     */
    void assertStrings(int nameVisibility, int orientation, int... colours) {
        for (int i = 0; i < 13; i++) {
            assertEquals(nameVisibility, activity.findViewById(StringResources.stringNameViewIds[i]).getVisibility());
            ImageView string = activity.findViewById(StringResources.stringViewIds[i]);
            assertEquals(StringResources.stringIcons[colours[i % colours.length]], shadowOf(string.getDrawable()).getCreatedFromResId());
        }
        assertEquals(orientation, activity.getRequestedOrientation());
    }

    @Test
    public void mainScreenShowsTheStringsWithTheDefaultSettings() {
        // 1 is SCREEN_ORIENTATION_PORTRAIT; with no box checked all six colours cycle.
        assertStrings(View.VISIBLE, 1, 0, 1, 2, 3, 4, 5);
    }

    @Test
    public void touchPlaysTheNoteAtThePitchWithTheChosenEffect() {
        // Set after setup's onResume, so nothing rereads the preferences over them before the
        // touch.
        activity.pitch = 150;
        activity.animationType = 2;
        ViewGroup window = (ViewGroup) activity.getWindow().getDecorView();
        // New particles are appended to the decor view, so the child count before the touch is the
        // index of the first one.
        int windowChildren = window.getChildCount();
        View string = activity.findViewById(R.id.string3), plucked = activity.findViewById(R.id.stringplucked3);
        // Arguments are downTime, eventTime, action, x, y and metaState.
        string.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, 50, 0));
        // Pitch 150 must reach SoundPool as rate 1.5.
        assertEquals(1.5f, shadowOf(activity.soundPool).getResourcePlaybacks(R.raw.note3).get(0).rate, 0);
        assertEquals(View.VISIBLE, plucked.getVisibility());
        ImageView particle = (ImageView) window.getChildAt(windowChildren);
        assertTrue(activity.getResources().getResourceEntryName(shadowOf(particle.getDrawable()).getCreatedFromResId()).startsWith("star_"));
        // The particle is placed at the touch's raw x, 40.
        assertEquals(40, particle.getX(), 0);
        string.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 40, 50, 0));
        assertEquals(View.INVISIBLE, plucked.getVisibility());

        activity.animationType = 5;
        string.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, 50, 0));
        assertEquals(windowChildren + 1, window.getChildCount());
    }

    @Test
    public void overflowMenuOpensMoreAppsRateAndShare() {
        activity.findViewById(R.id.btnMore).performClick();
        PopupMenu popupMenu = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popupMenu.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            assertTrue(shadowOf(popupMenu).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(i)));
        }
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.studio.ptd.koto2", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("market://details?id=com.studio.ptd.koto2", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals("market://search?q=pub:PTD%20Studio", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void recordsAndPlaysBack() {
        // No recording has started yet, so play only shows the toast.
        activity.playButton.performClick();
        assertEquals("No recording yet!", ShadowToast.getTextOfLatestToast());
        // Granted first so record() starts recording instead of asking for permission; the two
        // clicks then start and stop it.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.recordButton.performClick();
        activity.recordButton.performClick();
        // The shadow MediaPlayer has to know the file before play() sets it as data source: a 1000
        // ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity.recordFile.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        activity.playButton.performClick();
        assertFalse(activity.recordButton.isEnabled());
        // Running the delayed UI tasks lets the fake playback reach its end and fire the
        // completion listener.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        assertEquals(R.drawable.play, shadowOf(activity.playButton.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.record, shadowOf(activity.recordButton.getBackground()).getCreatedFromResId());
        assertTrue(activity.recordButton.isEnabled() && !activity.playing);
        // END shows the completion handling released the player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.mediaPlayer).getState());
        assertEquals("Completed play!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsShowsTheLoadedAdAndLoadsAnother() {
        int[] closed = {0};
        // Subclasses the real callback and calls super, so its handling of a closed ad still runs
        // while closes are counted.
        activity.interstitialAd.setAdListener(new AdCallback(activity) {
            @Override
            public void onAdClosed() {
                closed[0]++;
                super.onAdClosed();
            }
        });
        activity.findViewById(R.id.btnSetting).performClick();
        // The stub shows and closes the ad inside the click, so exactly one close is counted, and
        // the ad is loaded again before the click returns.
        assertEquals(1, closed[0]);
        assertTrue(activity.interstitialAd.isLoaded());
    }

    @Test
    public void settingsSavesAndReloadsTheChoicesAndTheMainScreenShowsThem() {
        activity.findViewById(R.id.btnSetting).performClick();
        // Pausing stands for leaving the main screen, so the later resume() makes onResume reread
        // the preferences.
        controller.pause();
        // Built from the intent MainActivity started, so the settings screen gets exactly what the
        // settings button sent.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        View star = settings.animationTypeGroup.getChildAt(2);
        // The star effect option stays disabled until the animation switch is turned on.
        assertFalse(star.isEnabled());
        settings.findViewById(R.id.switchAnimation).performClick();
        star.performClick();
        settings.hangTypeGroup.getChildAt(1).performClick();
        settings.findViewById(R.id.switchNameVisibility).performClick();
        settings.pitchSeekBar.setSbValue(150);
        settings.stringCheckBoxes[2].performClick();
        settings.stringCheckBoxes[5].performClick();
        // After Home the screen must be finishing; the fresh instance below confirms the choices
        // were saved.
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertTrue(settings.isFinishing());

        // A second instance without an intent shows the values come from storage, not from the
        // first instance.
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(settings.animationTypeGroup.getChildAt(2).getId(), settings.animationTypeGroup.getCheckedRadioButtonId());
        assertEquals(150, settings.pitchSeekBar.getCurrentValue());
        settings.findViewById(R.id.proVersion).performClick();
        assertEquals("market://details?id=com.studio.ptd.koto2pro", shadowOf(settings).getNextStartedActivity().getDataString());

        controller.resume();
        assertEquals(150, activity.pitch);
        assertEquals(2, activity.animationType);
        // 0 is SCREEN_ORIENTATION_LANDSCAPE, from the second hang-type option; names are hidden
        // and boxes 2 and 5 alternate.
        assertStrings(View.GONE, 0, 2, 5);
    }
}
