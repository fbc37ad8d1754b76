/*
 * Registration spans onCreate to onDestroy, so a stopped activity still receives changes. onResume
 * replays onMetaChanged so the screen matches the current track whenever it comes to the front.
 */
package com.norvatix.asiaequalizer.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.norvatix.asiaequalizer.MusicPlayer;
import com.norvatix.asiaequalizer.listeners.MusicStateListener;

import java.util.ArrayList;

/**
 * Gets the music state changes from MusicPlayer while it lives and hands each on to the listeners
 * registered with setMusicStateListenerListener.
 */
public class BaseActivity extends AppCompatActivity implements MusicStateListener {

    private final ArrayList<MusicStateListener> mMusicStateListeners = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the subclass's onCreate body runs, so a change reported during that
        // body already reaches this activity.
        MusicPlayer.addListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onMetaChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MusicPlayer.removeListener(this);
    }

    public void setMusicStateListenerListener(MusicStateListener listener) {
        // Listeners are never removed, and a listener added twice is called twice.
        mMusicStateListeners.add(listener);
    }

    @Override
    public void onMetaChanged() {
        // A subclass that overrides this, as NowPlayingActivity does, stops the forwarding of
        // onMetaChanged.
        for (MusicStateListener listener : mMusicStateListeners) listener.onMetaChanged();
    }

    @Override
    public void restartLoader() {
        for (MusicStateListener listener : mMusicStateListeners) listener.restartLoader();
    }

    @Override
    public void onPlaylistChanged() {
        for (MusicStateListener listener : mMusicStateListeners) listener.onPlaylistChanged();
    }
}
