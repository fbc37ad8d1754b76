// Stand-in for play-services-ads (not served, and an ad service is not rebuilt): an empty banner that
// answers its loads as the InterstitialAd stand-in does, and no more once destroyed. It has no refresh to
// pause.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private final InterstitialAd mAd;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAd = new InterstitialAd(context);
    }

    public void setAdListener(AdListener listener) {
        mAd.setAdListener(listener);
    }

    public void loadAd(AdRequest request) {
        mAd.loadAd(request);
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        mAd.setAdListener(null);
    }
}
