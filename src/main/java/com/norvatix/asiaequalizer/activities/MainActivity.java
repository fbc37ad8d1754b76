/*
 * Sets up the image loader, asks for the audio-reading permission the Android version needs, and
 * shows MainFragment in the content root. A grant recreates the activity so the pages query
 * MediaStore again.
 */
package com.norvatix.asiaequalizer.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.norvatix.asiaequalizer.fragments.MainFragment;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/** The launcher: shows MainFragment and lets its folder page take Back first. */
public class MainActivity extends BaseActivity implements MainFragment.OnFragmentInteractionListener {

    MainFragment mainFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guarded because the loader is process-wide and this onCreate runs again on each
        // recreate.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        }
        // The lists read MediaStore, which shows the device's songs only once this is granted.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE;
        // Asked on every start while not granted; the fragment below is shown regardless and lists
        // no songs until the grant.
        if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, 0);
        }
        mainFragment = MainFragment.newInstance(true);
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, mainFragment).commit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is read, since a single permission was requested.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) recreate();
    }

    @Override
    public void onBackPressed() {
        // checkChildFragment answering true means the fragment used the Back press, so the
        // activity stays.
        if (!mainFragment.checkChildFragment()) super.onBackPressed();
    }

    @Override
    public void messageFromParentFragmentToActivity(String message) {
    }
}
