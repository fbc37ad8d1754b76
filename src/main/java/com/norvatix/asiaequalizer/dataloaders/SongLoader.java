/*
 * Reads songs from MediaStore's audio table through one query method, getSongs, to which the
 * lookups by id and by text add a where clause; rows become Song objects in title order.
 */
package com.norvatix.asiaequalizer.dataloaders;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.norvatix.asiaequalizer.models.Song;

import java.util.ArrayList;
import java.util.List;

public class SongLoader {

    /**
     * The order must match the indexes read at the Song constructor call below.
     */
    private static final String[] PROJECTION = {"_id", "album_id", "title", "artist", "_data"};

    /**
     * The music of MediaStore.Audio.Media by title; selection, when given, narrows it with args.
     */
    public static List<Song> getSongs(Context context, String selection, String[] args) {
        List<Song> songs = new ArrayList<>();
        // is_music=1 is always applied; the values in args fill the ? marks rather than being
        // joined into the text.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                "is_music=1" + (selection == null ? "" : " AND " + selection), args, "title");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                songs.add(new Song(cursor.getLong(0), cursor.getLong(1), cursor.getString(2), cursor.getString(3), cursor.getString(4)));
            }
            cursor.close();
        }
        return songs;
    }

    public static List<Song> getAllSongs(Context context) {
        return getSongs(context, null, null);
    }

    /** Returns null when no song has that id. */
    public static Song getSongForID(Context context, long id) {
        List<Song> songs = getSongs(context, "_id=?", new String[]{String.valueOf(id)});
        return songs.isEmpty() ? null : songs.get(0);
    }

    /** The songs whose title, artist or album holds the text. */
    public static List<Song> searchSongs(Context context, String text) {
        // Example: "ph" becomes "%ph%" and matches Alpha; a % or _ typed by the user also acts as
        // a wildcard.
        String like = "%" + text + "%";
        return getSongs(context, "(title LIKE ? OR artist LIKE ? OR album LIKE ?)", new String[]{like, like, like});
    }
}
