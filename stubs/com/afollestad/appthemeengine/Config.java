// Stand-in for the app theme engine (not served): the accent colour kept for a key, a default otherwise.
package com.afollestad.appthemeengine;

import android.content.Context;

public final class Config {

    public static int accentColor(Context context, String key) {
        return context.getSharedPreferences(key, Context.MODE_PRIVATE).getInt("accent_color", 0xFFFF4081);
    }
}
