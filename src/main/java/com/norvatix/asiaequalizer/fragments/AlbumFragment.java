/*
 * Lists MediaStore albums, each row the album name over its artist; rows keep ItemAdapter's empty
 * tap, and reloadAdapter builds the list again.
 */
package com.norvatix.asiaequalizer.fragments;

import android.provider.MediaStore;

import com.norvatix.asiaequalizer.adapters.ItemAdapter;
import com.norvatix.asiaequalizer.dataloaders.ItemLoader;

public class AlbumFragment extends PageFragment {

    public ItemAdapter mAdapter;

    @Override
    void fill() {
        mAdapter = new ItemAdapter(ItemLoader.getItems(getActivity(), MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, "album", "artist"));
        recyclerView.setAdapter(mAdapter);
    }

    public void reloadAdapter() {
        fill();
    }
}
