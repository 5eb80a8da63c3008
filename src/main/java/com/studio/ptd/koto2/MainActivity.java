/*
 * Runs the main screen. onCreate inflates thirteen string rows, gives each row's three children
 * fixed ids from StringResources, loads one SoundPool sample per string, and wires each string's
 * touches to play its note and show its plucked image. onResume rereads the saved preferences each
 * time the screen comes back, so changes made in SettingActivity show on return: pitch, effect
 * type, name visibility, orientation and string colours. Record and play share the
 * recording/playing flags, recordFile and the two media objects, and each disables the other while
 * it runs.
 */
package com.studio.ptd.koto2;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.InterstitialAd;
import com.studio.ptd.koto2.resources.StringResources;

import java.io.File;
import java.io.IOException;

public class MainActivity extends AppCompatActivity {
    Button playButton, recordButton;
    MediaPlayer mediaPlayer;
    MediaRecorder mediaRecorder;
    boolean playing, recording;
    File recordFile;
    InterstitialAd interstitialAd;
    SoundPool soundPool;
    /**
     * One sample id per string, filled in row order from the raw resources note1 to note13.
     */
    int[] soundIds = new int[13];
    /**
     * Both are read in onResume; pitch is a percentage of normal rate, so 100 plays unchanged and
     * 150 at 1.5 times.
     */
    int animationType, pitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        playButton = findViewById(R.id.btnPlay);
        recordButton = findViewById(R.id.btnRecord);
        recordFile = new File(getFilesDir(), "record.3gp");
        soundPool = new SoundPool.Builder().setMaxStreams(13).build();
        ViewGroup strings = findViewById(R.id.strings);
        for (int i = 0; i < 13; i++) {
            // Copied into an effectively final local so the touch lambda captures this row's
            // index, not the loop variable.
            int string = i;
            ViewGroup row = (ViewGroup) getLayoutInflater().inflate(R.layout.string_row, strings, false);
            // string_row must hold the string image, the plucked image and the name label as
            // children 0, 1 and 2; onResume and the tests find them only by the ids set here.
            row.getChildAt(0).setId(StringResources.stringViewIds[i]);
            row.getChildAt(1).setId(StringResources.pluckedStringViewIds[i]);
            row.getChildAt(2).setId(StringResources.stringNameViewIds[i]);
            strings.addView(row);
            // Resolved by name, so the raw files note1 to note13 must exist; getIdentifier returns
            // 0 for a missing one.
            soundIds[i] = soundPool.load(this, getResources().getIdentifier("note" + (i + 1), "raw", getPackageName()), 1);
            row.getChildAt(0).setOnTouchListener((v, event) -> onStringTouch(string, row.getChildAt(1), event));
            ((TextView) row.getChildAt(2)).setText(StringResources.noteNames[i]);
        }
        interstitialAd = new InterstitialAd();
        interstitialAd.setAdListener(new AdCallback(this));
        loadAdRequest();
    }

    /**
     * Plays only on ACTION_DOWN, so moving a finger along a string does not retrigger the note;
     * the plucked image stays shown until the finger lifts or the gesture is cancelled.
     */
    boolean onStringTouch(int string, View plucked, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            soundPool.play(soundIds[string], 1, 1, 1, 0, pitch / 100f);
            plucked.setVisibility(View.VISIBLE);
            EffectLauncher.spawnEffect(this, animationType, (int) event.getRawX(), (int) event.getRawY());
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            plucked.setVisibility(View.INVISIBLE);
        }
        // Consuming every event keeps the gesture on this view, so the UP or CANCEL that hides the
        // plucked image arrives here.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences sharedPreferences = getSharedPreferences("Koto2Preferences", MODE_PRIVATE);
        // Defaults when nothing is saved: effect type 5, pitch 100, names shown, portrait.
        animationType = sharedPreferences.getInt("tam_animationKey", 5);
        pitch = sharedPreferences.getInt("key_pitch", 100);
        int nameVisibility = sharedPreferences.getBoolean("key_name_visibility", true) ? View.VISIBLE : View.GONE;
        // Only a stored 1 gives landscape; the default 0 and any other value give portrait.
        setRequestedOrientation(sharedPreferences.getInt("tambourine_musicKey", 0) == 1
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // colours gathers, in order, the indexes of the checked colour boxes among the six;
        // checked counts them.
        int[] colours = new int[6];
        int checked = 0;
        for (int i = 0; i < 6; i++) {
            if (sharedPreferences.getBoolean(StringResources.stringKeys[i], false)) {
                colours[checked++] = i;
            }
        }
        for (int i = 0; i < 13; i++) {
            // Strings cycle through the checked colours: with boxes 2 and 5 checked, strings 0..12
            // get 2, 5, 2, 5 and so on; with none checked all six cycle 0..5.
            int colour = checked == 0 ? i % 6 : colours[i % checked];
            ((ImageView) findViewById(StringResources.stringViewIds[i])).setImageResource(StringResources.stringIcons[colour]);
            ((ImageView) findViewById(StringResources.pluckedStringViewIds[i])).setImageResource(StringResources.pluckedStringIcons[colour]);
            findViewById(StringResources.stringNameViewIds[i]).setVisibility(nameVisibility);
        }
    }

    public void button_OnClick(View v) {
        // An IOException from prepare or setDataSource is only logged; it is thrown before any
        // flag or button is changed.
        try {
            switch (v.getId()) {
                case R.id.btnRecord:
                    record();
                    break;
                case R.id.btnPlay:
                    play();
                    break;
                case R.id.btnSetting:
                    // An ad that is not loaded yet is skipped rather than waited for; settings
                    // open either way.
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                    startActivity(new Intent(this, SettingActivity.class));
                    break;
                case R.id.btnMore:
                    PopupMenu popupMenu = new PopupMenu(this, v);
                    popupMenu.inflate(R.menu.menu_overflow);
                    popupMenu.setOnMenuItemClickListener(new OverflowMenuListener(this));
                    popupMenu.show();
            }
        } catch (IOException e) {
            Log.e("Koto", e.toString());
        }
    }

    /**
     * Toggles: a second press stops and releases the recorder and re-enables play. Without
     * permission it only asks for it, so the user has to press again to start.
     */
    void record() throws IOException {
        if (recording) {
            mediaRecorder.stop();
            // A released recorder can't be reused, so each recording builds a new one; the field
            // stays non-null, which play() takes to mean a recording exists.
            mediaRecorder.release();
            recording = false;
            recordButton.setBackgroundResource(R.drawable.record);
            playButton.setEnabled(true);
        } else if (checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 0);
        } else {
            mediaRecorder = new MediaRecorder();
            // MediaRecorder needs this order of source, format, encoder, file, prepare, start.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(recordFile.getPath());
            mediaRecorder.prepare();
            mediaRecorder.start();
            recording = true;
            recordButton.setBackgroundResource(R.drawable.recording);
            playButton.setEnabled(false);
        }
    }

    /**
     * Stopping early calls the completion listener by hand, so a manual stop ends in the same
     * state as playback that ran to the end.
     */
    void play() throws IOException {
        if (playing) {
            mediaPlayer.stop();
            new PlaybackCompletionListener(this).onCompletion(mediaPlayer);
        } else if (mediaRecorder == null) {
            Toast.makeText(this, "No recording yet!", Toast.LENGTH_SHORT).show();
        } else {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(recordFile.getPath());
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
            mediaPlayer.start();
            playing = true;
            playButton.setBackgroundResource(R.drawable.stop);
            recordButton.setEnabled(false);
            recordButton.setBackgroundResource(R.drawable.record_disabled);
        }
    }

    void loadAdRequest() {
        interstitialAd.loadAd();
    }
}
