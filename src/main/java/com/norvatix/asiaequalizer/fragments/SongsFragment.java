/*
 * Lists every song by title; a tap plays the whole list from that row, then tells the parent
 * fragment through OnChildFragmentInteractionListener.
 */
package com.norvatix.asiaequalizer.fragments;

import com.norvatix.asiaequalizer.adapters.NowPlayingSongListAdapter;
import com.norvatix.asiaequalizer.dataloaders.SongLoader;

public class SongsFragment extends PageFragment {

    public NowPlayingSongListAdapter mAdapter;

    public interface OnChildFragmentInteractionListener {
        void messageFromChildToParent(String message);
    }

    @Override
    void fill() {
        mAdapter = new NowPlayingSongListAdapter(getActivity(), SongLoader.getAllSongs(getActivity()), false, false) {
            @Override
            public void onSongClick(int position) {
                // Playback starts first; the parent must implement this class's interface, or the
                // cast on the next line throws ClassCastException.
                super.onSongClick(position);
                ((OnChildFragmentInteractionListener) getParentFragment()).messageFromChildToParent("song played");
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    public void reloadAdapter() {
        fill();
    }
}
