/*
 * Runs a MediaStore search on every change of the text and swaps the result into one list adapter;
 * tapping a result plays the shown results from that row. It extends AppCompatActivity rather than
 * BaseActivity, so the highlight of the playing song is not refreshed by MusicPlayer's changes.
 */
package com.norvatix.asiaequalizer.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.norvatix.asiaequalizer.adapters.NowPlayingSongListAdapter;
import com.norvatix.asiaequalizer.dataloaders.SongLoader;
import com.norvatix.asiaequalizer.models.Song;

import java.util.ArrayList;

/** Lists the songs whose title, artist or album holds the typed text; nothing for an empty text. */
public class SearchActivity extends AppCompatActivity {

    EditText searchEditText;
    NowPlayingSongListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        searchEditText = new EditText(this);
        searchEditText.setHint("Search");
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty so the list shows nothing before the first keystroke.
        mAdapter = new NowPlayingSongListAdapter(this, new ArrayList<Song>(), false, false);
        recyclerView.setAdapter(mAdapter);
        layout.addView(searchEditText);
        layout.addView(recyclerView);
        setContentView(layout);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke queries on the main thread. The empty case is kept apart because
                // searchSongs would turn it into the pattern "%%", which matches every song.
                mAdapter.updateDataSet(s.length() == 0 ? new ArrayList<Song>() : SongLoader.searchSongs(SearchActivity.this, s.toString()));
                // updateDataSet only replaces the list; this call makes the view rebind.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
