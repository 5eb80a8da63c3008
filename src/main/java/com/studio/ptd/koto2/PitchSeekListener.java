/*
 * Copies each seek bar progress change into the settings screen's pitch LayoutSeekBar, whether or
 * not the user made it, and ignores touch start and stop.
 */
package com.studio.ptd.koto2;

import android.widget.SeekBar;

class PitchSeekListener implements SeekBar.OnSeekBarChangeListener {
    final SettingActivity activity;

    PitchSeekListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.pitchSeekBar.updateProgress(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

}
