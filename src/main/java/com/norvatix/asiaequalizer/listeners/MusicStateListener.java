/*
 * Callbacks for state changes; MusicPlayer calls only onMetaChanged, while BaseActivity forwards
 * all three.
 */
package com.norvatix.asiaequalizer.listeners;

public interface MusicStateListener {

    void restartLoader();

    void onPlaylistChanged();

    void onMetaChanged();
}
