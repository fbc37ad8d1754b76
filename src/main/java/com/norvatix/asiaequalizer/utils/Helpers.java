package com.norvatix.asiaequalizer.utils;

import android.content.Context;
import android.preference.PreferenceManager;

public class Helpers {

    /** The theme engine's key of the theme chosen in the settings. */
    public static String getATEKey(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("dark_theme", false) ? "dark_theme" : "light_theme";
    }
}
