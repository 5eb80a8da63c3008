/*
 * Static lookup tables indexed by position. The six-entry arrays hold the preference keys and the
 * normal and plucked icons, and share one order by colour. The thirteen-entry arrays hold the note
 * names and the string, plucked-string and name view ids, and share one order by string position
 * on the board.
 */
package com.studio.ptd.koto2.resources;

import com.studio.ptd.koto2.R;

public class StringResources {
    /**
     * SettingActivity saves each colour's checkbox under the key at the same index, so reordering
     * these keys changes which checkbox each stored value restores.
     */
    public static final String[] stringKeys = {"key_string_1", "key_string_2", "key_string_3", "key_string_4", "key_string_5", "key_string_6"};
    public static final int[] stringIcons = {
            R.drawable.string_orange, R.drawable.string_white, R.drawable.string_blue2,
            R.drawable.string_green, R.drawable.string_pink, R.drawable.string_red2
    };
    /**
     * Each plucked icon has the same index as its idle icon in stringIcons.
     */
    public static final int[] pluckedStringIcons = {
            R.drawable.stringplucked_orange, R.drawable.stringplucked_white, R.drawable.stringplucked_blue2,
            R.drawable.stringplucked_green, R.drawable.stringplucked_pink, R.drawable.stringplucked_red3
    };

    /**
     * Each note name shares its index with the three view-id arrays below.
     */
    public static final int[] noteNames = {R.string.note1, R.string.note2, R.string.note3, R.string.note4, R.string.note5, R.string.note6,
            R.string.note7, R.string.note8, R.string.note9, R.string.note10, R.string.note11, R.string.note12, R.string.note13
    };

    public static final int[] pluckedStringViewIds = {R.id.stringplucked1, R.id.stringplucked2, R.id.stringplucked3, R.id.stringplucked4,
            R.id.stringplucked5, R.id.stringplucked6, R.id.stringplucked7, R.id.stringplucked8, R.id.stringplucked9, R.id.stringplucked10,
            R.id.stringplucked11, R.id.stringplucked12, R.id.stringplucked13
    };

    public static final int[] stringViewIds = {R.id.string1, R.id.string2, R.id.string3, R.id.string4, R.id.string5, R.id.string6,
            R.id.string7, R.id.string8, R.id.string9, R.id.string10, R.id.string11, R.id.string12, R.id.string13
    };

    public static final int[] stringNameViewIds = {
            R.id.stringname1, R.id.stringname2, R.id.stringname3, R.id.stringname4, R.id.stringname5,
            R.id.stringname6, R.id.stringname7, R.id.stringname8, R.id.stringname9, R.id.stringname10,
            R.id.stringname11, R.id.stringname12, R.id.stringname13
    };
}
