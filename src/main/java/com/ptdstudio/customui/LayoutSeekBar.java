/*
 * Builds a vertical settings row: a title label over a SeekBar whose zero-based progress is offset
 * by min, so the bar spans min..max. Callers work in real values through setSbValue and
 * getCurrentValue. The label changes only in updateProgress, so a change listener has to call it
 * for the text to follow the thumb.
 */
package com.ptdstudio.customui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/** A settings item: title (android:text) and value over a SeekBar from android:min to max. */
public class LayoutSeekBar extends LinearLayout {
    static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final TextView textView = new TextView(getContext());
    private final SeekBar seekBar = new SeekBar(getContext());
    private final String title;
    private final int min;

    public LayoutSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        title = attrs.getAttributeValue(ANDROID, "text");
        min = attrs.getAttributeIntValue(ANDROID, "min", 0);
        // Progress starts at 0, so max is shifted too: min 50 and max 200 give a bar of 0..150,
        // and value 150 sits at progress 100.
        seekBar.setMax(attrs.getAttributeIntValue(ANDROID, "max", 100) - min);
        addView(textView);
        addView(seekBar);
    }

    public void setSbValue(int value) {
        seekBar.setProgress(value - min);
        updateProgress(value - min);
    }

    public int getCurrentValue() {
        return seekBar.getProgress() + min;
    }

    /**
     * Expects raw progress, not a value, and adds min back: progress 100 with min 50 shows "title:
     * 150".
     */
    public void updateProgress(int progress) {
        textView.setText(title + ": " + (progress + min));
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        seekBar.setOnSeekBarChangeListener(listener);
    }
}
