/*
 * Starts SearchActivity from any activity with an explicit intent, so no intent filter is
 * involved.
 */
package com.norvatix.asiaequalizer.utils;

import android.app.Activity;
import android.content.Intent;

import com.norvatix.asiaequalizer.activities.SearchActivity;

public class NavigationUtils {

    public static void navigateToSearch(Activity context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }
}
