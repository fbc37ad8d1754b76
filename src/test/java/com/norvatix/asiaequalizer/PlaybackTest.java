/*
 * Plays songs by tapping rows of the first tab and checks the card, the play/pause control,
 * automatic advance through the queue and muting. idle() moves time forward so that progress,
 * completion and posted UI work can run.
 */
package com.norvatix.asiaequalizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.norvatix.asiaequalizer.activities.MainActivity;
import com.norvatix.asiaequalizer.widgets.PlayPauseButton;

import org.junit.Test;

import java.lang.reflect.Field;

public class PlaybackTest extends AppTestCase {

    @Test
    public void tappedSongPlaysOnTheCard() {
        MainActivity activity = startApp();
        tapRow(page(0), 0);
        assertEquals("Alpha", text(activity, R.id.title));
        assertEquals("Ann", text(activity, R.id.artist));
        ProgressBar progress = activity.findViewById(R.id.song_progress_normal);
        // 3000 is the bar's maximum for this song, and after 1500 ms the progress must be past
        // 1000, which leaves slack for timing.
        assertEquals(3000, progress.getMax());
        idle(1500);
        assertTrue(progress.getProgress() > 1000);
    }

    @Test
    public void playPauseTogglesThePlayerAndItsIcons() {
        MainActivity activity = startApp();
        tapRow(page(0), 0);
        ImageView icon = activity.findViewById(R.id.playPauseImageView);
        PlayPauseButton button = activity.findViewById(R.id.play_pause);
        View wrapper = activity.findViewById(R.id.play_pause_wrapper);
        // The first click pauses the song started by the tap and the second resumes it; after each
        // click, 700 ms of idle pass before the player, the button state and the icon resource are
        // checked.
        wrapper.performClick();
        idle(700);
        assertFalse(MusicPlayer.isPlaying());
        assertFalse(button.isPlayed());
        assertEquals(R.drawable.icon_play, shadowOf(icon.getDrawable()).getCreatedFromResId());
        wrapper.performClick();
        idle(700);
        assertTrue(MusicPlayer.isPlaying());
        assertTrue(button.isPlayed());
        assertEquals(R.drawable.icon_pause, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void completionPlaysTheNextSongUntilTheQueueEnds() {
        MainActivity activity = startApp();
        tapRow(page(0), 1);
        // 3100 ms passes the end of the tapped song, so completion must have started Gamma; a
        // further 3100 ms ends Gamma too, and playback stops with the position left at 2.
        idle(3100);
        assertEquals("Gamma", text(activity, R.id.title));
        assertTrue(MusicPlayer.isPlaying());
        idle(3100);
        assertFalse(MusicPlayer.isPlaying());
        assertEquals(2, MusicPlayer.getQueuePosition());
    }

    @Test
    public void mutedMusicStreamSilencesThePlayer() throws Exception {
        MainActivity activity = startApp();
        tapRow(page(0), 0);
        // The private static field sPlayer is read by reflection, so renaming that field breaks
        // this test.
        Field field = MusicPlayer.class.getDeclaredField("sPlayer");
        field.setAccessible(true);
        MediaPlayer player = (MediaPlayer) field.get(null);
        shadowOf(activity.getSystemService(AudioManager.class)).setIsStreamMute(AudioManager.STREAM_MUSIC, true);
        MusicPlayer.updateMuteState();
        // The left volume must be exactly 0 while the music stream is muted and exactly 1 once it
        // is unmuted, with updateMuteState() called after each change.
        assertEquals(0f, shadowOf(player).getLeftVolume(), 0);
        shadowOf(activity.getSystemService(AudioManager.class)).setIsStreamMute(AudioManager.STREAM_MUSIC, false);
        MusicPlayer.updateMuteState();
        assertEquals(1f, shadowOf(player).getLeftVolume(), 0);
    }
}
