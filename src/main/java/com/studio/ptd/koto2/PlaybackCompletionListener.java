/*
 * Resets the main screen when playback ends: it restores the play icon, releases the player,
 * clears the playing flag, re-enables recording and shows a toast.
 */
package com.studio.ptd.koto2;

import android.media.MediaPlayer;
import android.widget.Toast;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final MainActivity activity;

    PlaybackCompletionListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.playButton.setBackgroundResource(R.drawable.play);
        // A released MediaPlayer cannot be used again, so the next playback needs a new instance.
        activity.mediaPlayer.release();
        activity.playing = false;
        activity.recordButton.setEnabled(true);
        activity.recordButton.setBackgroundResource(R.drawable.record);
        Toast.makeText(activity.getApplicationContext(), "Completed play!", Toast.LENGTH_SHORT).show();
    }
}
