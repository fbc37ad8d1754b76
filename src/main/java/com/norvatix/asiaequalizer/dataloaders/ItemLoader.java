package com.norvatix.asiaequalizer.dataloaders;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class ItemLoader {

    /**
     * The rows of a MediaStore table (albums, artists, playlists) as the text of the given columns,
     * ordered by the first.
     */
    public static List<String[]> getItems(Context context, Uri uri, String... columns) {
        List<String[]> items = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(uri, columns, null, null, columns[0]);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String[] item = new String[columns.length];
                for (int i = 0; i < item.length; i++) item[i] = cursor.getString(i);
                items.add(item);
            }
            cursor.close();
        }
        return items;
    }
}
