/*
 * Settings screen that mirrors the values stored in "Koto2Preferences" onto its widgets.
 * loadSettings fills the views on every resume, and saveSettings writes them back on pause or when
 * the Up arrow is pressed. The animation type and hang type are stored as child indexes within
 * their radio groups, and an animation value of 5 means animation is off. The string checkboxes
 * pair by index with StringResources.stringKeys. initViews runs in onCreate, before any resume,
 * because loading and saving both use the fields it sets.
 */
package com.studio.ptd.koto2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.ptdstudio.customui.LayoutSeekBar;
import com.ptdstudio.customui.LayoutSwitch;
import com.studio.ptd.koto2.resources.StringResources;
import com.studio.ptd.koto2.util.ProVersionHelper;

public class SettingActivity extends AppCompatActivity {
    RadioGroup animationTypeGroup, hangTypeGroup;
    LayoutSwitch animationSwitch;
    LayoutSwitch nameVisibilitySwitch;
    LayoutSeekBar pitchSeekBar;
    /**
     * Order is orange, white, blue, green, pink, red, matching the icon and key order in
     * StringResources.
     */
    CheckBox[] stringCheckBoxes;

    private void initViews() {
        animationTypeGroup = findViewById(R.id.rgAnimationType);
        hangTypeGroup = findViewById(R.id.rgHangType);
        animationSwitch = findViewById(R.id.switchAnimation);
        nameVisibilitySwitch = findViewById(R.id.switchNameVisibility);
        pitchSeekBar = findViewById(R.id.seekbarPitch);

        // Sized to six; loadSettings loops over stringKeys.length, so this array and the key array
        // must stay the same length.
        stringCheckBoxes = new CheckBox[6];
        stringCheckBoxes[0] = findViewById(R.id.cbStringOrange);
        stringCheckBoxes[1] = findViewById(R.id.cbStringWhite);
        stringCheckBoxes[2] = findViewById(R.id.cbStringBlue);
        stringCheckBoxes[3] = findViewById(R.id.cbStringGreen);
        stringCheckBoxes[4] = findViewById(R.id.cbStringPink);
        stringCheckBoxes[5] = findViewById(R.id.cbStringRed);

        pitchSeekBar.setOnSeekBarChangeListener(new PitchSeekListener(this));
    }

    /**
     * Click handler for whole setting rows, so the switch state is flipped here by hand.
     */
    public void itemLayout_OnClick(View v) {
        boolean state;
        switch (v.getId()) {
            case R.id.proVersion:
                ProVersionHelper.openProVersion(this);
                break;
            case R.id.switchAnimation:
                state = !animationSwitch.isChecked();
                animationSwitch.setChecked(state);
                // Turning animation off also disables the type buttons, so a type can only be
                // picked while animation is on.
                for (int i = 0; i < animationTypeGroup.getChildCount(); i++) {
                    animationTypeGroup.getChildAt(i).setEnabled(state);
                }
                break;
            case R.id.switchNameVisibility:
                state = !nameVisibilitySwitch.isChecked();
                nameVisibilitySwitch.setChecked(state);
                break;
        }
    }

    public void loadSettings() {
        SharedPreferences sharedPreferences = getSharedPreferences("Koto2Preferences", Context.MODE_PRIVATE);
        // Defaults apply before anything is saved: animation off (5), the first hang type (0),
        // names shown, and pitch 100.
        int animationType = sharedPreferences.getInt("tam_animationKey", 5);
        int hangType = sharedPreferences.getInt("tambourine_musicKey", 0);
        boolean nameVisibility = sharedPreferences.getBoolean("key_name_visibility", true);
        int pitchNum = sharedPreferences.getInt("key_pitch", 100);
        pitchSeekBar.setSbValue(pitchNum);
        //string's name's visibility
        nameVisibilitySwitch.setChecked(nameVisibility);
        //Load the state of strings.
        for (int i = 0; i < StringResources.stringKeys.length; i++) {
            stringCheckBoxes[i].setChecked(sharedPreferences.getBoolean(StringResources.stringKeys[i], false));
        }

        //Load tamborine animation type
        if (animationType == 5) {
            //animation is turned off.
            animationSwitch.setChecked(false);
            for (int i = 0; i < animationTypeGroup.getChildCount(); i++) {
                animationTypeGroup.getChildAt(i).setEnabled(false);
            }
        } else {
            animationSwitch.setChecked(true);
            Log.d("Koto", "AnimationType: " + animationType);
            // The stored value is used as a child index, so 2 checks the third radio button; it
            // must be below the group's child count.
            animationTypeGroup.check(animationTypeGroup.getChildAt(animationType).getId());
        }
        //Load tamborine hang type
        hangTypeGroup.check(hangTypeGroup.getChildAt(hangType).getId());
    }

    public void saveSettings() {
        SharedPreferences sharedPreferences = getSharedPreferences("Koto2Preferences", Context.MODE_PRIVATE);

        //saving
        SharedPreferences.Editor editor = sharedPreferences.edit();
        int animationType, hangType;
        // When the switch is off, 5 is saved whatever button is checked, so the last chosen type
        // is not kept.
        if (!animationSwitch.isChecked()) {
            animationType = 5;
        } else {
            View view = findViewById(animationTypeGroup.getCheckedRadioButtonId());
            // Stores the position of the checked button, not its view id; for example, the third
            // button saves 2.
            animationType = animationTypeGroup.indexOfChild(view);
        }
        View view = findViewById(hangTypeGroup.getCheckedRadioButtonId());
        hangType = hangTypeGroup.indexOfChild(view);
        editor.putBoolean("key_name_visibility", nameVisibilitySwitch.isChecked());
        editor.putInt("key_pitch", pitchSeekBar.getCurrentValue());

        for (int i = 0; i < stringCheckBoxes.length; i++) {
            editor.putBoolean(StringResources.stringKeys[i], stringCheckBoxes[i].isChecked());
        }
        //in case the animation is off, the animation type must be different with 0,1,2...
        editor.putInt("tam_animationKey", animationType);
        editor.putInt("tambourine_musicKey", hangType);
        // apply() writes the values in the background without blocking the UI thread.
        editor.apply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initViews();

        // getSupportActionBar() returns null when the theme has no action bar, so the error is
        // logged and the screen opens without an Up arrow.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (NullPointerException e) {
            Log.e("Koto", e.toString());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The Up arrow saves first and then closes the screen.
                saveSettings();
                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving here keeps the changes when the user leaves by Back, Home or any other route.
        saveSettings();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume makes the views show the stored values, including the first
        // time the screen opens.
        loadSettings();
    }
}
