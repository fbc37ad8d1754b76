/*
 * Shows the playback queue as a vertical list scrolled to the current position, with a back
 * button, a search button and, when the in-app purchase flag is false, a banner ad. onCreate binds
 * the views, fills the list through setupSlidingQueue and then starts the ad load, whose failures
 * retry through the shared handler. The lifecycle methods forward resume, pause and destroy to the
 * ad view and drop pending retries. onMetaChanged redraws the rows already held, while
 * reloadAdapter rereads the queue off the main thread and swaps it in.
 */
package com.norvatix.asiaequalizer.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norvatix.asiaequalizer.MusicPlayer;
import com.norvatix.asiaequalizer.R;
import com.norvatix.asiaequalizer.adapters.NowPlayingSongListAdapter;
import com.norvatix.asiaequalizer.dataloaders.QueueLoader;
import com.norvatix.asiaequalizer.listeners.MusicStateListener;
import com.norvatix.asiaequalizer.models.Song;
import com.norvatix.asiaequalizer.utils.PreferencesUtility;
import com.norvatix.asiaequalizer.widgets.DividerItemDecoration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class NowPlayingListActivity extends BaseActivity implements MusicStateListener {

    NowPlayingSongListAdapter mAdapter;
    RecyclerView recyclerView;
    ImageView backImageView,searchImageView;
    AdRequest adRequest;
    private AdView mAdView;
    RelativeLayout adLayout;
    PreferencesUtility mPreferences;
    /**
     * Created with the activity on the main thread, so posted runnables run there; it holds only
     * the ad retry runnables, which onDestroy clears.
     */
    Handler handler = new Handler();

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_now_playing_list);
        backImageView = findViewById(R.id.backImageView);
        searchImageView = findViewById(R.id.searchImageView);
        recyclerView = findViewById(R.id.queue_recyclerview_horizontal);
        adLayout = findViewById(R.id.adLayout);
        // The ad container starts hidden and is shown only from onAdLoaded, so a skipped or
        // failing ad leaves no empty space.
        adLayout.setVisibility(View.GONE);

        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent searchIntent = new Intent(NowPlayingListActivity.this, SearchActivity.class);
                startActivity(searchIntent);

            }
        });
        // Runs before the ad code, so the queue list is built whatever the purchase flag says.
        setupSlidingQueue();

        mPreferences = PreferencesUtility.getInstance(this);

        int openCount = getSharedPreferences("MY_APP",MODE_PRIVATE).getInt("COUNT",0);
        Log.i("app_count_now_play",""+openCount);
        Log.i("open_count_now_play","if");
        // Ads are requested only when getInappPurchases returns false; otherwise mAdView stays
        // null, which is why onResume, onPause and onDestroy check it first.
        if (!mPreferences.getInappPurchases()){
            mAdView = findViewById(R.id.adView);
            mAdView.setVisibility(View.VISIBLE);
            adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.i("adLoaded_now_play", "Called");
                    adLayout.setVisibility(View.VISIBLE);
                }

                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    Log.i("onAdFailedToLd_now_play", "Called");
                    // retry loading the ad after a short delay
                    // Each failure posts another attempt, so loads repeat every 2000 ms until one
                    // succeeds or the screen is destroyed; a success posts nothing further.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            adRequest = new AdRequest.Builder().build();
                            mAdView.loadAd(adRequest);
                        }
                    }, 2000);
                }

            });

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAdView != null) mAdView.resume();
    }

    @Override
    protected void onPause() {
        // The ad is paused before the activity's own pause handling runs.
        if (mAdView != null) mAdView.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clearing every queued callback first keeps a pending retry from calling loadAd on the ad
        // view destroyed on the next line.
        handler.removeCallbacksAndMessages(null);
        if (mAdView != null) mAdView.destroy();
        super.onDestroy();
    }

    private void setupSlidingQueue() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The queue is read synchronously on the main thread here, unlike reloadAdapter, so the
        // list is filled before the first layout.
        mAdapter = new NowPlayingSongListAdapter(this, QueueLoader.getQueueSongs(this), false, false);

        recyclerView.setAdapter(mAdapter);

        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Scrolls so the row at the player's current queue index is in view when the screen opens.
        recyclerView.scrollToPosition(MusicPlayer.getQueuePosition());
    }

    public void onMetaChanged() {
        // Rebinds all rows from the list the adapter already holds, without rereading the queue;
        // the null check covers calls before setupSlidingQueue has run.
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }
    /**
     * Left empty, so these events do not reload the list.
     */
    @Override
    public void restartLoader() {

    }

    @Override
    public void onPlaylistChanged() {

    }

    /**
     * The queue is read in doInBackground, and the adapter takes it and is notified in onPostExecute,
     * so the RecyclerView's data changes only on the main thread.
     */
    public void reloadAdapter() {
        new AsyncTask<Void, Void, List<Song>>() {

            protected List<Song> doInBackground(Void... unused) {
                return QueueLoader.getQueueSongs(NowPlayingListActivity.this);
            }

            protected void onPostExecute(List<Song> mSongList) {
                // The new list is handed over before the notify, so the rebind sees the fresh
                // songs.
                mAdapter.updateDataSet(mSongList);
                mAdapter.notifyDataSetChanged();
            }

        }.execute();
    }
}
