/*
 * Checks the library tabs against rows read back from each page's ItemAdapter. Rows inserted
 * through the MediaStore uris must show on the album, artist and playlist tabs, and a later insert
 * must show once its tab is selected again. The folder tab must open a folder and play a song, go
 * back a level on back, and close the activity on a second back.
 */
package com.norvatix.asiaequalizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import com.norvatix.asiaequalizer.activities.MainActivity;
import com.norvatix.asiaequalizer.adapters.ItemAdapter;
import com.norvatix.asiaequalizer.fragments.MainFragment;

import org.junit.Test;

/** The five tabs of MainFragment. */
public class LibraryTest extends AppTestCase {

    /**
     * Joins each row's fields with "/" and ends every row with a space, so a row {"Two", "Bob"}
     * gives "Two/Bob " and an empty adapter gives "".
     */
    static String rows(int page) {
        String rows = "";
        for (String[] item : ((ItemAdapter) page(page).getAdapter()).getArraylist()) rows += String.join("/", item) + " ";
        return rows;
    }

    @Test
    public void albumArtistAndPlaylistTabsListMediaStoreAndReloadWhenSelected() {
        insert(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, "album", "Two", "artist", "Bob");
        insert(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI, "artist", "Ann", "number_of_tracks", 1);
        insert(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, "name", "Mix");
        startApp();
        assertEquals("Two/Bob ", rows(1));
        assertEquals("Ann/1 ", rows(2));
        assertEquals("Mix ", rows(4));
        // This row is inserted after start, so "One/Ann" can only appear if selecting tab 1 reads
        // MediaStore again; it must come before "Two/Bob".
        insert(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, "album", "One", "artist", "Ann");
        MainFragment.viewPager.setCurrentItem(1);
        assertEquals("One/Ann Two/Bob ", rows(1));
    }

    @Test
    public void folderTabPlaysAFoldersSongAndBackReturnsToTheFolders() {
        MainActivity activity = startApp();
        MainFragment.viewPager.setCurrentItem(3);
        assertEquals("jazz//music/jazz rock//music/rock ", rows(3));
        RecyclerView list = page(3);
        // The first tap opens the second folder, "rock"; the second tap plays that folder's second
        // song, Beta, and the queue must then hold 2 songs.
        tapRow(list, 1);
        tapRow(list, 1);
        assertEquals("Beta", text(activity, R.id.title));
        assertEquals(2, MusicPlayer.getQueue().size());
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // The same RecyclerView must hold an ItemAdapter with the two folders again.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(list.getAdapter() instanceof ItemAdapter);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
