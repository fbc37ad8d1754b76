/*
 * Opens the search, now-playing and queue screens through the clicks that start them, and checks
 * what each lists and plays. It then drives the ad paths: a progress dialog at start and on the
 * playlists tab, a banner on the queue screen, retries while the network is down, and no ads once
 * the purchase flag is set. Main looper time is advanced with idle(), and the queue test holds
 * background work with a paused executor.
 */
package com.norvatix.asiaequalizer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norvatix.asiaequalizer.activities.MainActivity;
import com.norvatix.asiaequalizer.activities.NowPlayingActivity;
import com.norvatix.asiaequalizer.activities.NowPlayingListActivity;
import com.norvatix.asiaequalizer.activities.SearchActivity;
import com.norvatix.asiaequalizer.adapters.NowPlayingSongListAdapter;
import com.norvatix.asiaequalizer.dataloaders.SongLoader;
import com.norvatix.asiaequalizer.fragments.MainFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

/** Search, sudden shuffle, the queue screen and the ads. */
public class ScreensTest extends AppTestCase {

    /** Starts the activity that the click on view id asks for. */
    static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        // Clicks the view, asserts that the started intent targets type, then builds that activity
        // from the same intent and runs it through setup(); if the click starts nothing,
        // getNextStartedActivity() returns null and the call fails.
        from.findViewById(id).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static View child(Activity activity, int index) {
        // Indexes the children of the layout root under android.R.id.content, so these tests
        // depend on the order of views in each screen's layout.
        return ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(index);
    }

    @Test
    public void searchListsMatchingSongsAndPlaysTheTappedOne() {
        SearchActivity search = open(startApp(), R.id.searchImageView, SearchActivity.class);
        EditText field = (EditText) child(search, 0);
        RecyclerView list = (RecyclerView) child(search, 1);
        // The lower-case query "alp" must find exactly one row, Alpha; clearing the text must
        // empty the list rather than list every song.
        field.setText("alp");
        assertEquals(1, list.getAdapter().getItemCount());
        tapRow(list, 0);
        assertEquals("Alpha", MusicPlayer.getTrackName());
        field.setText("");
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void suddenShufflePlaysAllSongsAndLeadsToTheQueue() {
        NowPlayingActivity nowPlaying = open(startApp(), R.id.shuffleImageView, NowPlayingActivity.class);
        assertEquals("Sudden shuffle turned on", ShadowToast.getTextOfLatestToast());
        assertTrue(MusicPlayer.isPlaying());
        assertEquals(0, MusicPlayer.getQueuePosition());
        // The sets compare ids regardless of order, so the shuffled queue only has to hold ids 1,
        // 2 and 3 and start at position 0.
        assertEquals(new HashSet<>(Arrays.asList(1L, 2L, 3L)), new HashSet<>(MusicPlayer.getQueue()));
        assertEquals(MusicPlayer.getTrackName(), ((TextView) child(nowPlaying, 0)).getText().toString());
        child(nowPlaying, 2).performClick();
        assertEquals(NowPlayingListActivity.class.getName(), shadowOf(nowPlaying).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void queueScreenListsTheQueueRereadsItAndCloses() {
        startApp();
        tapRow(page(0), 2);
        NowPlayingListActivity queue = Robolectric.buildActivity(NowPlayingListActivity.class).setup().get();
        RecyclerView list = queue.findViewById(R.id.queue_recyclerview_horizontal);
        assertEquals(3, list.getAdapter().getItemCount());
        // Replaces the queue with the one song found for "Beta" while the screen still shows the
        // three-song queue.
        MusicPlayer.playAll(queue, SongLoader.searchSongs(queue, "Beta"), 0, false);
        // While this executor holds AsyncTask work, the background step of reloadAdapter() runs
        // only at runAll(). The count is still 3 afterwards because the result reaches the adapter
        // through the main looper, which only idle(100) drains.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        queue.reloadAdapter();
        background.runAll();
        assertEquals(3, list.getAdapter().getItemCount());
        idle(100);
        assertEquals("Beta", ((NowPlayingSongListAdapter) list.getAdapter()).getArraylist().get(0).title);
        assertEquals(1, list.getAdapter().getItemCount());
        open(queue, R.id.searchImageView, SearchActivity.class);
        queue.findViewById(R.id.backImageView).performClick();
        assertTrue(queue.isFinishing());
    }

    @Test
    public void adsShowOnStartOnPlaylistsAndOnTheQueueScreen() {
        startApp();
        // The start dialog must be a showing ProgressDialog and must be gone after 1100 ms;
        // selecting the playlists tab must show a dialog again.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
        idle(1100);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        MainFragment.viewPager.setCurrentItem(4);
        idle(100);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        NowPlayingListActivity queue = Robolectric.buildActivity(NowPlayingListActivity.class).setup().get();
        idle(100);
        assertEquals(View.VISIBLE, queue.findViewById(R.id.adLayout).getVisibility());
    }

    @Test
    public void failedAdIsRetriedUntilTheQueueScreenCloses() {
        // With no active network, loadAd on InterstitialAd and AdView answers onAdFailedToLoad(2)
        // on the main looper, so the banner stays hidden and a retry must stay scheduled. Once the
        // screen is destroyed and idle(0) runs, nothing may remain scheduled.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ActivityController<NowPlayingListActivity> queue = Robolectric.buildActivity(NowPlayingListActivity.class).setup();
        idle(2500);
        assertEquals(View.GONE, queue.get().findViewById(R.id.adLayout).getVisibility());
        assertNotEquals(Duration.ZERO, shadowOf(getMainLooper()).getNextScheduledTaskTime());
        queue.pause().stop().destroy();
        idle(0);
        assertEquals(Duration.ZERO, shadowOf(getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void purchaseFlagStopsEveryAd() {
        // commit() writes the flag before startApp(), so "inapp_purchases" is already true when
        // the app starts. No dialog may ever be created, and the banner must stay hidden.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("inapp_purchases", true).commit();
        startApp();
        MainFragment.viewPager.setCurrentItem(4);
        idle(100);
        assertNull(ShadowDialog.getLatestDialog());
        NowPlayingListActivity queue = Robolectric.buildActivity(NowPlayingListActivity.class).setup().get();
        idle(100);
        assertEquals(View.GONE, queue.findViewById(R.id.adLayout).getVisibility());
    }
}
