/*
 * Base for Robolectric tests of the app. Before each test it clears MusicPlayer's and
 * PreferencesUtility's statics, registers a media provider, makes every media source report 3
 * seconds and inserts three songs. Helpers start MainActivity, advance the main looper, reach a
 * page's list and tap a row. By title the songs sort as Alpha, Beta, Gamma; the folders sort as
 * /music/jazz, with Gamma, then /music/rock, with Alpha and Beta.
 */
package com.norvatix.asiaequalizer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.providers.media.MediaProvider;
import com.norvatix.asiaequalizer.activities.MainActivity;
import com.norvatix.asiaequalizer.fragments.MainFragment;
import com.norvatix.asiaequalizer.utils.PreferencesUtility;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.Collection;

/** The host's part: MediaStore with three songs in two folders, and media for ShadowMediaPlayer. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @Before
    public void setUpHost() throws Exception {
        // Robolectric keeps the app's statics from test to test.
        for (Class<?> type : new Class<?>[]{MusicPlayer.class, PreferencesUtility.class}) {
            for (Field field : type.getDeclaredFields()) {
                field.setAccessible(true);
                // Collections such as the listener and queue lists are emptied and other non-final
                // object fields set to null; primitives such as sQueuePosition and final
                // non-collection fields keep their values.
                if (Collection.class.isAssignableFrom(field.getType())) ((Collection<?>) field.get(null)).clear();
                else if (!Modifier.isFinal(field.getModifiers()) && !field.getType().isPrimitive()) field.set(null, null);
            }
        }
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // Every data source reports a duration of 3000 ms with no preparation delay, so a started
        // track completes once the looper is idled past 3 seconds.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "title", "Beta", "artist", "Bob", "album", "Two", "album_id", 2, "is_music", 1, "_data", "/music/rock/beta.mp3");
        insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "title", "Alpha", "artist", "Ann", "album", "One", "album_id", 1, "is_music", 1, "_data", "/music/rock/alpha.mp3");
        insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "title", "Gamma", "artist", "Cat", "album", "Three", "album_id", 3, "is_music", 1, "_data", "/music/jazz/gamma.mp3");
    }

    static void insert(Uri uri, Object... pairs) {
        ContentValues values = new ContentValues();
        // Arguments alternate column name and value; an odd count throws on the last name.
        for (int i = 0; i < pairs.length; i += 2) values.putObject((String) pairs[i], pairs[i + 1]);
        RuntimeEnvironment.getApplication().getContentResolver().insert(uri, values);
    }

    static MainActivity startApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets work posted while starting, such as fragment transactions, run.
        idle(100);
        return activity;
    }

    static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The list of MainFragment's page at that position. */
    static RecyclerView page(int position) {
        // Assumes MainFragment's static viewPager holds a FragmentPagerAdapter whose pages have
        // views.
        return (RecyclerView) ((FragmentPagerAdapter) MainFragment.viewPager.getAdapter()).getItem(position).getView();
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void tapRow(RecyclerView list, int position) {
        // An unattached list lays out no rows, and findViewHolderForAdapterPosition then gives
        // null; the row must fall within the 800-pixel height.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(100);
    }
}
