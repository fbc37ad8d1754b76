package com.norvatix.asiaequalizer.activities;

import android.os.Bundle;

import com.norvatix.asiaequalizer.fragments.MainFragment;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/** The launcher: shows MainFragment and lets its folder page take Back first. */
public class MainActivity extends BaseActivity implements MainFragment.OnFragmentInteractionListener {

    MainFragment mainFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        }
        mainFragment = MainFragment.newInstance(true);
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, mainFragment).commit();
    }

    @Override
    public void onBackPressed() {
        if (!mainFragment.checkChildFragment()) super.onBackPressed();
    }

    @Override
    public void messageFromParentFragmentToActivity(String message) {
    }
}
