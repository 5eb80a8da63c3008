/*
 * Wraps one Switch, labelled from android:text through LayoutSeekBar's namespace constant, in a
 * vertical LinearLayout, and passes its checked state through.
 */
package com.ptdstudio.customui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.Switch;

/**
 * A settings item: a Switch titled by android:text. The item takes the clicks, not the Switch.
 */
public class LayoutSwitch extends LinearLayout {
    private final Switch switchView = new Switch(getContext());

    public LayoutSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        switchView.setText(attrs.getAttributeValue(LayoutSeekBar.ANDROID, "text"));
        addView(switchView);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true from the first ACTION_DOWN sends the whole gesture to this layout's own
        // onTouchEvent, so a tap never reaches the Switch and does not toggle it by itself.
        return true;
    }

    public boolean isChecked() {
        return switchView.isChecked();
    }

    public void setChecked(boolean checked) {
        switchView.setChecked(checked);
    }
}
