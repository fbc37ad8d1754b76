/*
 * Lists the names of MediaStore playlists, one column each, so the second line of every row stays
 * empty; myResume queries again.
 */
package com.norvatix.asiaequalizer.fragments;

import android.provider.MediaStore;

import com.norvatix.asiaequalizer.adapters.ItemAdapter;
import com.norvatix.asiaequalizer.dataloaders.ItemLoader;

public class PlaylistFragment extends PageFragment {

    public ItemAdapter mAdapter;

    @Override
    void fill() {
        mAdapter = new ItemAdapter(ItemLoader.getItems(getActivity(), MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, "name"));
        recyclerView.setAdapter(mAdapter);
    }

    public void myResume() {
        fill();
    }
}
