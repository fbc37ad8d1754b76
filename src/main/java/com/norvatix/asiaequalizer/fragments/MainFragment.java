/*
 * Hosts the main library screen: a tab pager holding five child list fragments, plus a now-playing
 * bar with title, artist, album art, a progress bar and a play/pause control. The host activity
 * calls onMetaChanged; that rebuilds the card from MusicPlayer and starts a self-rescheduling
 * progress runnable that keeps running while a track plays and the fragment is resumed. Static
 * fields hold the latest instance's activity, ad object, pager and top container so that
 * showInterstitialAd and other static callers can reach them. Those statics are valid only after
 * onCreate and onCreateView have run, and are cleared once the activity is destroyed.
 */
package com.norvatix.asiaequalizer.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.appthemeengine.Config;
import com.norvatix.asiaequalizer.MusicPlayer;
import com.norvatix.asiaequalizer.R;
import com.norvatix.asiaequalizer.activities.BaseActivity;
import com.norvatix.asiaequalizer.activities.NowPlayingActivity;
import com.norvatix.asiaequalizer.dataloaders.SongLoader;
import com.norvatix.asiaequalizer.listeners.MusicStateListener;
import com.norvatix.asiaequalizer.models.Song;
import com.norvatix.asiaequalizer.utils.Helpers;
import com.norvatix.asiaequalizer.utils.NavigationUtils;
import com.norvatix.asiaequalizer.utils.PreferencesUtility;
import com.norvatix.asiaequalizer.utils.Utils;
import com.norvatix.asiaequalizer.widgets.PlayPauseButton;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The host activity must implement OnFragmentInteractionListener, or onAttach throws. This
 * fragment also receives callbacks from the folder and songs child pages through their interaction
 * interfaces.
 */
public class MainFragment extends Fragment implements MusicStateListener, FolderSelectionFragment.OnChildFragmentInteractionListener, SongsFragment.OnChildFragmentInteractionListener {
    private View rootView;
    private OnFragmentInteractionListener mListener;
    Adapter adapter;
    private TextView mTitle, mArtist;
    private ImageView mAlbumArt;
    private PlayPauseButton mPlayPause;
    private View playPauseWrapper;
    private ImageView playPauseImageView;
    private ProgressBar mProgress;
    ImageView searchImageView, shuffleImageView;
    /**
     * Set when the user taps play/pause and cleared by updateNowplayingCard. Nothing in this class
     * reads it.
     */
    private boolean duetoplaypause = false;
    /**
     * Set and cleared by onPause and onResume. It stops mUpdateProgress from rescheduling itself
     * while the fragment is not in the foreground.
     */
    private boolean fragmentPaused = false;
    /**
     * Moves down by one on each mUpdateProgress run and back up by one when that run reschedules
     * itself. It goes negative only while no reschedule has followed a decrement.
     */
    int overflowcounter = 0;
    /**
     * Read from the arguments in onCreate. When true, onCreateView requests an ad as soon as the
     * view is built, unless in-app purchases are recorded.
     */
    boolean interstitialAdLoad = false;

    /**
     * Flips the button and its icon at once, before the player changes state. The tap gets visual
     * feedback without waiting, and updateState later corrects the button if the player ends up in
     * a different state.
     */
    private final View.OnClickListener mPlayPauseListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            duetoplaypause = true;
            // isPlayed is the button's own state, not the player's. The toggle is based on what
            // the button currently shows.
            if (!mPlayPause.isPlayed()) {
                mPlayPause.setPlayed(true);
                mPlayPause.startAnimation();
                playPauseImageView.setImageResource(R.drawable.icon_pause);
            } else {
                mPlayPause.setPlayed(false);
                mPlayPause.startAnimation();
                playPauseImageView.setImageResource(R.drawable.icon_play);
            }
            // A zero delay still defers playOrPause until the click handling returns. The
            // mute-state refreshes then run 200, 400 and 600 ms after it, which gives the player
            // several chances to settle.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MusicPlayer.playOrPause();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MusicPlayer.updateMuteState();
                        }
                    }, 200);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MusicPlayer.updateMuteState();
                        }
                    }, 400);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MusicPlayer.updateMuteState();
                        }
                    }, 600);
                }
            }, 0);
        }
    };

    public MainFragment() {
    }

    /**
     * These statics let the static showInterstitialAd reach an activity and an ad object. Each new
     * instance overwrites them, so they refer to the most recently created fragment until its
     * activity is destroyed.
     */
    public static Context context;
    public static InterstitialAd mInterstitialAd;

    /**
     * Stores the flag in the arguments bundle rather than a field. The framework keeps arguments
     * when it recreates the fragment, so onCreate can read the flag back either way.
     */
    public static MainFragment newInstance(boolean interstitialAdLoad) {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();

        args.putBoolean("intad_load", interstitialAdLoad);
        fragment.setArguments(args);
        return fragment;
    }

    PreferencesUtility mPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            interstitialAdLoad = getArguments().getBoolean("intad_load");
        }
        mPreferences = PreferencesUtility.getInstance(getActivity());

        // Overwrites the shared static, so showInterstitialAd always uses the activity of the most
        // recently created instance.
        context = getActivity();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_main, container, false);

        // A new ad object is created each time the view is rebuilt. It replaces the static one,
        // which showInterstitialAd must find non-null.
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.intersitial_id));

        // Both conditions must hold. A recorded in-app purchase suppresses the ad even when the
        // caller asked for one.
        if (interstitialAdLoad) {
            if (!mPreferences.getInappPurchases()) {
                showInterstitialAd();
            }
        }
        viewPager = rootView.findViewById(R.id.viewpager);

        if (viewPager != null) {
            setupViewPager(viewPager);
            // Five pages and a limit of 5 means every page stays created once built, so switching
            // tabs never destroys a child fragment.
            viewPager.setOffscreenPageLimit(5);
        }
        TabLayout tabLayout = rootView.findViewById(R.id.tabs);
        // Tab labels come from Adapter.getPageTitle, which returns the titles in the order
        // setupViewPager added them.
        tabLayout.setupWithViewPager(viewPager);

        searchImageView = rootView.findViewById(R.id.searchImageView);
        shuffleImageView = rootView.findViewById(R.id.shuffleImageView);

        playPauseImageView = rootView.findViewById(R.id.playPauseImageView);
        mPlayPause = rootView.findViewById(R.id.play_pause);
        playPauseWrapper = rootView.findViewById(R.id.play_pause_wrapper);
        playPauseWrapper.setOnClickListener(mPlayPauseListener);

        mTitle = rootView.findViewById(R.id.title);
        mArtist = rootView.findViewById(R.id.artist);
        mAlbumArt = rootView.findViewById(R.id.album_art_nowplayingcard);
        topContainer = rootView.findViewById(R.id.topContainer);
        mProgress = rootView.findViewById(R.id.song_progress_normal);
        mPlayPause.setColor(Config.accentColor(getActivity(), Helpers.getATEKey(getActivity())));

        // Register this fragment for music state callbacks from the hosting activity
        ((BaseActivity) getActivity()).setMusicStateListenerListener(this);


        searchImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.navigateToSearch(getActivity());
            }
        });

        shuffleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent nowPlayingIntent = new Intent(getActivity(), NowPlayingActivity.class);
                nowPlayingIntent.putExtra("FROM", "SUDDEN_SHUFFLE");
                getActivity().startActivity(nowPlayingIntent);
                getActivity().overridePendingTransition(R.anim.my_slide_in_from_bottom, R.anim.my_slide_stay);
                Toast.makeText(getActivity(), "Sudden shuffle turned on", Toast.LENGTH_LONG).show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 100);

            }
        });

        // Only page selection is handled. Scroll callbacks are left empty.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Index 4 is the playlists page, the fifth added in setupViewPager, so opening
                // that tab also requests an ad.
                if (position == 4) {
                    if (!mPreferences.getInappPurchases()) {
                        showInterstitialAd();
                    }
                }
                // Any exception from a child page's refresh is caught and logged here, so a
                // failing page cannot crash the tab switch.
                try {
                    if (adapter != null) {
                        // getItem returns the instances kept in the adapter's list, so the refresh
                        // acts on those objects.
                        final Fragment fragment = adapter.getItem(position);
                        if (fragment != null) {
                            if (fragment instanceof SongsFragment) {
                                Log.i("SongFragment", "Found");
                                // Reloads only when the page already has items. A page whose
                                // adapter is null or empty is left alone.
                                if (((SongsFragment) fragment).mAdapter != null && ((SongsFragment) fragment).mAdapter.getArraylist().size() > 0) {
                                    Log.i("song_if_OnPag", "Called");
                                    ((SongsFragment) fragment).reloadAdapter();
                                }
                            } else if (fragment instanceof AlbumFragment) {
                                Log.i("AlbumFragment", "Found");
                                if (((AlbumFragment) fragment).mAdapter != null && ((AlbumFragment) fragment).mAdapter.getArraylist().size() > 0) {
                                    ((AlbumFragment) fragment).reloadAdapter();
                                }
                            } else if (fragment instanceof ArtistFragment) {
                                Log.i("ArtistFragment", "Found");
                                if (((ArtistFragment) fragment).mAdapter != null && ((ArtistFragment) fragment).mAdapter.getArraylist().size() > 0) {
                                    Log.i("artist_if_OnPag", "Called");
                                    ((ArtistFragment) fragment).reloadAdapter();
                                }
                            } else if (fragment instanceof FolderSelectionFragment) {
                                // The folder page is refreshed on every selection, with no check
                                // on whether it has items.
                                Log.i("FolderSelectionFragment", "Found");
                                ((FolderSelectionFragment) fragment).myResume();
                            }else if(fragment instanceof PlaylistFragment) {
                                Log.i("PlaylistFragment", "Found");
                                if (((PlaylistFragment) fragment).mAdapter != null && ((PlaylistFragment) fragment).mAdapter.getArraylist().size() > 0) {
                                    ((PlaylistFragment) fragment).myResume();
                                }
                            }
                        } else {
                            Log.i("fragment_onPageChange", "null");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("onPageChange", "excep");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return rootView;
    }

    /**
     * Keeps the progress bar in step with playback. While playing it reposts itself so the next
     * run lands about half a second past the next whole second; when playback stops it removes its
     * pending posts and shows the play icon.
     */
    public Runnable mUpdateProgress = new Runnable() {
        @Override
        public void run() {
            final long position = MusicPlayer.position();
            mProgress.setProgress((int) position);
            overflowcounter--;
            if (MusicPlayer.isPlaying()) {
                // Delay to the next run, in milliseconds. For example, at position 2300 it is 1500
                // - 300 = 1200 ms, so the next run is at about 3500. The value always lies between
                // 501 and 1500.
                final int remaining = (int) (1500 - position % 1000);
                // Rescheduling also requires the fragment to be resumed. After onPause the chain
                // ends, and it restarts only when updateNowplayingCard posts it again.
                if (overflowcounter < 0 && !fragmentPaused) {
                    overflowcounter++;
                    mProgress.postDelayed(mUpdateProgress, remaining);
                }
                playPauseImageView.setImageResource(R.drawable.icon_pause);
            } else {
                // Removing callbacks for this runnable drops every pending post of it on the bar's
                // handler, not just the current one.
                mProgress.removeCallbacks(this);
                playPauseImageView.setImageResource(R.drawable.icon_play);
            }
        }
    };

    /**
     * Static so other code can trigger an ad without a fragment reference. It depends on context
     * and mInterstitialAd having been set by onCreate and onCreateView.
     */
    public static void showInterstitialAd() {
        final ProgressDialog dialog = new ProgressDialog(context, ProgressDialog.THEME_DEVICE_DEFAULT_DARK);
        dialog.setMessage("Ad is loading...");
        // The listener is attached right after the request starts. Both callbacks run later on the
        // main thread, so neither is missed.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                // Shows the loading dialog immediately, then one second later dismisses it and
                // shows the ad. The ad is shown only if the static object still exists and has a
                // non-empty unit id.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (mInterstitialAd != null && mInterstitialAd.getAdUnitId() != null && !mInterstitialAd.getAdUnitId().equals("")) {
                            mInterstitialAd.show();
                        }
                    }
                }, 1000);
                if (dialog != null) {
                    dialog.show();
                }

            }

            // On failure the dialog is dismissed only if it is showing. The request is not
            // retried.
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Log.i("Ad", "FailedToLoad");
            }
        });
    }

    /**
     * Set in onCreateView and read through the class by other code. They are nulled in onDetach
     * only when the activity is being destroyed.
     */
    public static View topContainer;
    public static ViewPager viewPager;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    // The pages are children of this fragment, so they use the child fragment manager
    private void setupViewPager(ViewPager viewPager) {
        this.adapter = new Adapter(getChildFragmentManager());
        adapter.addFragment(new SongsFragment(), getString(R.string.songs));
        adapter.addFragment(new AlbumFragment(), getString(R.string.albums));
        adapter.addFragment(new ArtistFragment(), getString(R.string.artists));
        adapter.addFragment(new FolderSelectionFragment(), getString(R.string.folder));
        adapter.addFragment(new PlaylistFragment(), getString(R.string.playlists));

        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps fragments and titles in two parallel lists. Index i in one always matches index i in
     * the other, because addFragment appends to both together.
     */
    static class Adapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragments = new ArrayList<>();
        private final List<String> mFragmentTitles = new ArrayList<>();

        public Adapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Must be called before the adapter is attached to the pager. getCount reflects the list
         * size, and the pager reads it when the adapter is set.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            mFragmentTitles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitles.get(position);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops mUpdateProgress from rescheduling while paused. onResume clears the flag, but the
        // chain starts again only on the next updateNowplayingCard.
        fragmentPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        fragmentPaused = false;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Called by the host activity on a track change. It refreshes the card text and art and
     * restarts progress tracking, then syncs the play/pause button to the player.
     */
    @Override
    public void onMetaChanged() {
        updateNowplayingCard();
        updateState();
    }

    /**
     * Title and artist fall back in three steps: the song looked up by id, then MusicPlayer's
     * track and artist names, then the literal placeholders. An exception in the lookup, such as a
     * missing song, also lands on the name-based fallback.
     */
    public void updateNowplayingCard() {
        try {
            Log.i("try", "Called");
            // An id of -1 means no current audio id is available, so the lookup is skipped and the
            // name-based fallback is used.
            if (MusicPlayer.getCurrentAudioId() != -1) {
                Song song = SongLoader.getSongForID(getActivity(), MusicPlayer.getCurrentAudioId());
                Log.i("getTrackName_new", song.title);
                mTitle.setText(song.title);
                mArtist.setText(song.artistName);
            } else {
                Log.i("else", "Called -1");
                if (MusicPlayer.getTrackName() != null && !MusicPlayer.getTrackName().equals(""))
                    mTitle.setText(MusicPlayer.getTrackName());
                else
                    mTitle.setText("Track Name");

                if (MusicPlayer.getArtistName() != null && !MusicPlayer.getArtistName().equals(""))
                    mArtist.setText(MusicPlayer.getArtistName());
                else
                    mArtist.setText("Artist Name");
            }
        } catch (Exception e) {
            Log.i("catch", "Called");
            e.printStackTrace();
            if (MusicPlayer.getTrackName() != null && !MusicPlayer.getTrackName().equals(""))
                mTitle.setText(MusicPlayer.getTrackName());
            else
                mTitle.setText("Track Name");

            if (MusicPlayer.getArtistName() != null && !MusicPlayer.getArtistName().equals(""))
                mArtist.setText(MusicPlayer.getArtistName());
            else
                mArtist.setText("Artist Name");
        }

        // A second pass for when a looked-up song had empty title or artist text. It copies
        // MusicPlayer's names in even when they are empty or null.
        try {
            if (mTitle.getText().toString().equals("")) {
                mTitle.setText(MusicPlayer.getTrackName());
                Log.i("Track_name", mTitle.getText().toString());
            }
            if (mArtist.getText().toString().equals("")) {
                mArtist.setText(MusicPlayer.getArtistName());
                Log.i("Artist_name", mArtist.getText().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        loadImage();

        // The progress bar's range is the track duration, so the positions set by mUpdateProgress
        // map directly onto it.
        duetoplaypause = false;
        mProgress.setMax((int) MusicPlayer.duration());
        // Starts a new progress chain 10 ms from now. This happens on every metadata change,
        // whether or not a chain is already pending.
        mProgress.postDelayed(mUpdateProgress, 10);
    }

    /**
     * Loads the current album's art into the card. The failure placeholder is shown at once, and
     * onLoadingFailed calls loadImage again 50 ms later, so a failing image keeps being requested.
     * A successful load is cached in memory.
     */
    public void loadImage() {
        try {
            ImageLoader.getInstance().displayImage(Utils.getAlbumArtUri(MusicPlayer.getCurrentAlbumId()).toString(), mAlbumArt, new DisplayImageOptions.Builder().cacheInMemory(true).showImageOnFail(R.drawable.ic_empty_music2).build(), new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    //nothing to do
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadImage();
                        }
                    }, 50);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    //nothing to do
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    //nothing to do
                }
            });
        } catch (Exception e) {
            Log.i("load_image", "catch");
            e.printStackTrace();
        }
    }

    /**
     * Changes the button only when it disagrees with the player, so the toggle animation plays
     * once per real change and not on every call.
     */
    public void updateState() {
        if (MusicPlayer.isPlaying()) {
            if (!mPlayPause.isPlayed()) {
                mPlayPause.setPlayed(true);
                mPlayPause.startAnimation();
            }
        } else {
            if (mPlayPause.isPlayed()) {
                mPlayPause.setPlayed(false);
                mPlayPause.startAnimation();
            }
        }
    }

    @Override
    public void restartLoader() {

    }

    @Override
    public void onPlaylistChanged() {

    }

    /**
     * Refreshes title and artist the same way updateNowplayingCard does, but without the
     * empty-text pass, art loading or progress restart. Child pages use it through
     * messageFromChildToParent.
     */
    public void updateTitleArtist() {
        Log.i("updateTitleArtist", "Called");
        try {
            Log.i("try", "Called");
            if (MusicPlayer.getCurrentAudioId() != -1) {
                Song song = SongLoader.getSongForID(getActivity(), MusicPlayer.getCurrentAudioId());
                Log.i("getTrackName_new", song.title);
                mTitle.setText(song.title);
                mArtist.setText(song.artistName);
            } else {
                Log.i("else", "Called -1");
                if (MusicPlayer.getTrackName() != null && !MusicPlayer.getTrackName().equals(""))
                    mTitle.setText(MusicPlayer.getTrackName());
                else
                    mTitle.setText("Track Name");

                if (MusicPlayer.getArtistName() != null && !MusicPlayer.getArtistName().equals(""))
                    mArtist.setText(MusicPlayer.getArtistName());
                else
                    mArtist.setText("Artist Name");
            }
        } catch (Exception e) {
            Log.i("catch", "Called");
            e.printStackTrace();
            if (MusicPlayer.getTrackName() != null && !MusicPlayer.getTrackName().equals(""))
                mTitle.setText(MusicPlayer.getTrackName());
            else
                mTitle.setText("Track Name");

            if (MusicPlayer.getArtistName() != null && !MusicPlayer.getArtistName().equals(""))
                mArtist.setText(MusicPlayer.getArtistName());
            else
                mArtist.setText("Artist Name");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentInteractionListener. Any other host causes a
        // RuntimeException during attach, before the fragment can be used.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        // Cleared with the activity only: a fragment replaced while it lives may not hold them.
        if (getActivity().isDestroyed()) {
            context = null;
            mInterstitialAd = null;
            topContainer = null;
            viewPager = null;
        }
    }

    /**
     * Any message from a child page, whatever its text, is logged and triggers a title and artist
     * refresh.
     */
    @Override
    public void messageFromChildToParent(String message) {
        Log.i("TAG", message);
        updateTitleArtist();
    }

    public interface OnFragmentInteractionListener {
        void messageFromParentFragmentToActivity(String message);
    }

    /**
     * Lets the host decide how to handle back. It returns true only when the pager is on index 3,
     * the folder page, and that page's backFolder returns true; every other case returns false.
     */
    public boolean checkChildFragment(){
        if(viewPager!=null) {
            // Index 3 is the folder page because it was the fourth added in setupViewPager.
            // Reordering the pages there would break this check.
            if (viewPager.getCurrentItem() == 3) {
                if(adapter != null) {
                    Log.i("3rdFragment", "Found");
                    final Fragment fragment = adapter.getItem(3);
                    if(fragment instanceof FolderSelectionFragment) {
                        Log.i("FolderSelectionFragment", "Found");
                        return ((FolderSelectionFragment) fragment).backFolder();
                    }
                }else{
                    Log.i("FolderFragment","Not Found");
                }
            } else {
                Log.i("OtherFragment", "Found");
            }
        }else{
            Log.i("ViewPager","Null");
        }
        return false;
    }

}
