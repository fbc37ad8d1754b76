package com.norvatix.asiaequalizer.dataloaders;

import android.content.Context;

import com.norvatix.asiaequalizer.MusicPlayer;
import com.norvatix.asiaequalizer.models.Song;

import java.util.ArrayList;
import java.util.List;

public class QueueLoader {

    /** The songs of the play queue in queue order; ids no longer in MediaStore are left out. */
    public static List<Song> getQueueSongs(Context context) {
        List<Song> songs = new ArrayList<>();
        for (long id : MusicPlayer.getQueue()) {
            Song song = SongLoader.getSongForID(context, id);
            if (song != null) songs.add(song);
        }
        return songs;
    }
}
