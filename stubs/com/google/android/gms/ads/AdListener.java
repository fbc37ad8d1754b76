// Stand-in for play-services-ads (not served, and an ad service is not rebuilt): hears the stand-in's answers.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
