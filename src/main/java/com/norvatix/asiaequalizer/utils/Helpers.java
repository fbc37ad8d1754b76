package com.norvatix.asiaequalizer.utils;

import android.content.Context;

public class Helpers {

    /** The theme engine's key of the app's one theme. */
    public static String getATEKey(Context context) {
        return "light_theme";
    }
}
