package com.norvatix.asiaequalizer.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PreferencesUtility {

    private static final String INAPP_PURCHASES = "inapp_purchases";
    private static PreferencesUtility sInstance;
    private final SharedPreferences mPreferences;

    private PreferencesUtility(Context context) {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static PreferencesUtility getInstance(Context context) {
        if (sInstance == null) sInstance = new PreferencesUtility(context.getApplicationContext());
        return sInstance;
    }

    /** Whether the ads have been bought away; billing is not part of the app, so nothing sets it. */
    public boolean getInappPurchases() {
        return mPreferences.getBoolean(INAPP_PURCHASES, false);
    }
}
