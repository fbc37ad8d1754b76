/*
 * Builds MediaStore album art URIs by appending an album id, as in albumart/2 for album 2.
 */
package com.norvatix.asiaequalizer.utils;

import android.content.ContentUris;
import android.net.Uri;

public class Utils {

    public static Uri getAlbumArtUri(long albumId) {
        return ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
    }
}
