/*
 * Keeps the app's one playback as static state shared by all screens: a queue of MediaStore song
 * ids, the index playing, one MediaPlayer and the Song loaded for it. playAll fills the queue and
 * calls play. play releases any earlier player, looks the song up by id, prepares and starts a new
 * player, and on completion moves to the next index. Each change is reported through notifyChange,
 * after which listeners read the getters.
 */
package com.norvatix.asiaequalizer;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.norvatix.asiaequalizer.dataloaders.SongLoader;
import com.norvatix.asiaequalizer.listeners.MusicStateListener;
import com.norvatix.asiaequalizer.models.Song;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Plays the queue with one MediaPlayer and tells the registered activities when the track or the
 * play state changes.
 */
public class MusicPlayer {

    private static final List<MusicStateListener> sListeners = new ArrayList<>();
    private static final List<Long> sQueue = new ArrayList<>();
    private static int sQueuePosition = -1;
    private static MediaPlayer sPlayer;
    private static Song sSong;
    private static Context sContext;

    public static void addListener(MusicStateListener listener) {
        sListeners.add(listener);
    }

    public static void removeListener(MusicStateListener listener) {
        sListeners.remove(listener);
    }

    private static void notifyChange() {
        // Iterates a copy, so a listener that removes itself or another during the callback does
        // not disturb the loop.
        for (MusicStateListener listener : new ArrayList<>(sListeners)) listener.onMetaChanged();
    }

    /** Makes the songs the queue and plays it from position, or from its start in shuffled order. */
    public static void playAll(Context context, List<Song> songs, int position, boolean forceShuffle) {
        sContext = context.getApplicationContext();
        sQueue.clear();
        for (Song song : songs) sQueue.add(song.id);
        if (forceShuffle) {
            Collections.shuffle(sQueue);
            // A shuffle makes the given position meaningless, so the first of the shuffled order
            // plays: [5, 7, 9] shuffled to [9, 5, 7] starts with 9.
            position = 0;
        }
        // With no songs the queue is left empty, nothing new plays and no listener is told.
        if (!sQueue.isEmpty()) play(position);
    }

    private static void play(int position) {
        if (sPlayer != null) sPlayer.release();
        // Cleared before the new player is built, so if preparing fails the getters see no player
        // instead of a released one.
        sPlayer = null;
        sQueuePosition = position;
        // A null here, for an id gone from MediaStore, makes sSong.path below throw, and the catch
        // logs it.
        sSong = SongLoader.getSongForID(sContext, sQueue.get(position));
        try {
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(sSong.path);
            player.prepare();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Each completion plays the next index; after the last one the finished player
                    // stays in sPlayer, so isPlaying turns false.
                    if (sQueuePosition + 1 < sQueue.size()) play(sQueuePosition + 1);
                    else notifyChange();
                }
            });
            sPlayer = player;
            player.start();
            updateMuteState();
        } catch (Exception e) {
            Log.e("MusicPlayer", "cannot play " + sQueue.get(position), e);
        }
        // Outside the try so listeners hear of the change even when the track failed.
        notifyChange();
    }

    public static void playOrPause() {
        if (sPlayer != null) {
            if (sPlayer.isPlaying()) sPlayer.pause();
            else sPlayer.start();
        }
        notifyChange();
    }

    /** Volume 0 while the music stream is muted, full otherwise. */
    public static void updateMuteState() {
        if (sPlayer == null) return;
        AudioManager audioManager = (AudioManager) sContext.getSystemService(Context.AUDIO_SERVICE);
        float volume = audioManager.isStreamMute(AudioManager.STREAM_MUSIC) ? 0f : 1f;
        sPlayer.setVolume(volume, volume);
    }

    public static long position() {
        return sPlayer != null ? sPlayer.getCurrentPosition() : 0;
    }

    public static long duration() {
        return sPlayer != null ? sPlayer.getDuration() : 0;
    }

    public static boolean isPlaying() {
        return sPlayer != null && sPlayer.isPlaying();
    }

    public static long getCurrentAudioId() {
        return sSong != null ? sSong.id : -1;
    }

    public static String getTrackName() {
        return sSong != null ? sSong.title : null;
    }

    public static String getArtistName() {
        return sSong != null ? sSong.artistName : null;
    }

    public static long getCurrentAlbumId() {
        return sSong != null ? sSong.albumId : -1;
    }

    public static int getQueuePosition() {
        return sQueuePosition;
    }

    public static List<Long> getQueue() {
        return sQueue;
    }
}
