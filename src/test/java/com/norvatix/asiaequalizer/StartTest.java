/*
 * Launches the app and checks the five tab titles in order and the card's placeholder title and
 * artist before anything plays.
 */
package com.norvatix.asiaequalizer;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;

import com.norvatix.asiaequalizer.activities.MainActivity;

import org.junit.Test;

/** The start command: the launcher opens MainFragment. */
public class StartTest extends AppTestCase {

    @Test
    public void launcherShowsFiveTabsAndTheEmptyCard() {
        MainActivity activity = startApp();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        String titles = "";
        // Each tab text is followed by a space, which gives the expected string exactly.
        for (int i = 0; i < tabs.getTabCount(); i++) titles += tabs.getTabAt(i).getText() + " ";
        assertEquals("Songs Albums Artists Folder Playlists ", titles);
        assertEquals("Track Name", text(activity, R.id.title));
        assertEquals("Artist Name", text(activity, R.id.artist));
    }
}
