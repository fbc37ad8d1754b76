/*
 * Derives folders from the parent directories of MediaStore song paths, with no folder table of
 * its own.
 */
package com.norvatix.asiaequalizer.dataloaders;

import android.content.Context;

import com.norvatix.asiaequalizer.models.Song;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class FolderLoader {

    /** The folders that hold songs, each as its name and its path. */
    public static List<String[]> getFolders(Context context) {
        // Sorts and removes duplicates: two songs in /music/rock give one entry.
        TreeSet<String> paths = new TreeSet<>();
        for (Song song : SongLoader.getAllSongs(context)) paths.add(new File(song.path).getParent());
        List<String[]> folders = new ArrayList<>();
        // Index 1, the full path, is what FolderSelectionFragment passes back to getSongsInFolder.
        for (String path : paths) folders.add(new String[]{new File(path).getName(), path});
        return folders;
    }

    public static List<Song> getSongsInFolder(Context context, String folder) {
        List<Song> songs = new ArrayList<>();
        for (Song song : SongLoader.getAllSongs(context)) {
            // Exact parent match, so /music/rock/live/x.mp3 is not in /music/rock.
            if (folder.equals(new File(song.path).getParent())) songs.add(song);
        }
        return songs;
    }
}
