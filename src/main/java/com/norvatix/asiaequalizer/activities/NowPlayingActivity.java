/*
 * Builds a title, an artist and a Queue button in code and keeps the two texts in step with
 * MusicPlayer through onMetaChanged.
 */
package com.norvatix.asiaequalizer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvatix.asiaequalizer.MusicPlayer;
import com.norvatix.asiaequalizer.dataloaders.SongLoader;

/** Shows the current song; opened with FROM=SUDDEN_SHUFFLE it first plays all songs shuffled. */
public class NowPlayingActivity extends BaseActivity {

    TextView mTitle, mArtist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        mTitle = new TextView(this);
        mArtist = new TextView(this);
        Button queueButton = new Button(this);
        queueButton.setText("Queue");
        queueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NowPlayingActivity.this, NowPlayingListActivity.class));
            }
        });
        layout.addView(mTitle);
        layout.addView(mArtist);
        layout.addView(queueButton);
        setContentView(layout);
        // Compared from the literal, so a missing extra gives false instead of a
        // NullPointerException.
        if ("SUDDEN_SHUFFLE".equals(getIntent().getStringExtra("FROM"))) {
            // Runs after the views exist, because playAll reports synchronously and onMetaChanged
            // writes to mTitle and mArtist at once.
            MusicPlayer.playAll(this, SongLoader.getAllSongs(this), 0, true);
        }
    }

    /**
     * Replaces BaseActivity's forwarding; a null name from MusicPlayer leaves the text empty.
     */
    @Override
    public void onMetaChanged() {
        mTitle.setText(MusicPlayer.getTrackName());
        mArtist.setText(MusicPlayer.getArtistName());
    }
}
