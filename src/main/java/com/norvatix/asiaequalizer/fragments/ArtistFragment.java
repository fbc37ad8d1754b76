/*
 * Lists MediaStore artists, each over its track count shown as text; a row tap does nothing, and
 * reloadAdapter rebuilds the adapter from a new query.
 */
package com.norvatix.asiaequalizer.fragments;

import android.provider.MediaStore;

import com.norvatix.asiaequalizer.adapters.ItemAdapter;
import com.norvatix.asiaequalizer.dataloaders.ItemLoader;

public class ArtistFragment extends PageFragment {

    public ItemAdapter mAdapter;

    @Override
    void fill() {
        mAdapter = new ItemAdapter(ItemLoader.getItems(getActivity(), MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI, "artist", "number_of_tracks"));
        recyclerView.setAdapter(mAdapter);
    }

    public void reloadAdapter() {
        fill();
    }
}
