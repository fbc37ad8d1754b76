// Stand-in for play-services-ads (not served, and an ad service is not rebuilt): loadAd answers later, on
// the main thread, to the listener set by then: onAdLoaded() when a network is connected, else
// onAdFailedToLoad(2), the network error; show() shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private final Context mContext;
    private AdListener mListener;
    private String mAdUnitId;

    public InterstitialAd(Context context) {
        mContext = context;
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return mAdUnitId;
    }

    public void setAdListener(AdListener listener) {
        mListener = listener;
    }

    public void loadAd(AdRequest request) {
        NetworkInfo network = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        final boolean connected = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener == null) return;
                if (connected) mListener.onAdLoaded();
                else mListener.onAdFailedToLoad(2);
            }
        });
    }

    public void show() {
    }
}
