/*
 * Launch screen. It shows a cached splash image if the current time in seconds lies within its
 * stored start and end, and otherwise clears the stored splash settings. Then it runs an update
 * check. Its callbacks, or a user click, call navigateNext, which posts NavigateRunnable after the
 * stored splash duration, falling back to 2000 ms.
 */
package com.selnolio.zanzan.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.UserPrefs;
import com.selnolio.zanzan.api.RequestApi;
import com.selnolio.zanzan.config.ApiConfig;
import com.selnolio.zanzan.util.BitmapUtils;
import com.selnolio.zanzan.util.CommonUtils;
import com.stats.agent.Analytics;

public class WelcomeActivity extends NetworkStatusActivity {

    private final long splashDuration=2000;
    private long startTime = 0;


    private ImageView splashImageView;


    /**
     * Resets every stored splash setting to null or -1, so the next splash response differs from
     * storage and starts a new download.
     */
    private void clearSplash() {
        UserPrefs.getInstance(context).setSplashLocalImage(null);
        UserPrefs.getInstance(context).setSplashImage(null);
        UserPrefs.getInstance(context).setSplashStart(-1);
        UserPrefs.getInstance(context).setSplashEnd(-1);
        UserPrefs.getInstance(context).setSplashDuration(-1);
        UserPrefs.getInstance(context).setSplashId(-1);
    }

    private void fetchAppConfig() {
        RequestApi.checkAppUpdate("android", ApiConfig.channel, CommonUtils.getOrCreateUuid(), "zanzan",
                new StartupResponseCallback(this), new NavigateOnErrorListener(this));
    }

    final void navigateNext(){

        final long duration = UserPrefs.getInstance(context).getSplashDuration();
        // The value is used as milliseconds. After clearSplash it is -1, so the delay is 2000 ms.
        long navigateDelay=duration<=0?splashDuration:duration;
        // The Handler uses the calling thread's looper.
        new Handler().postDelayed(new NavigateRunnable(this), navigateDelay);
    }

    final void fetchDataConfig() {
        RequestApi.fetchRandomWarehouseItems(2, 10, new SplashResponseListener(this), new IgnoreErrorListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Analytics.init(context);

        setContentView(R.layout.activity_splash);

        //findviews
        splashImageView=(ImageView)findViewById(R.id.splash);
        String imagePath = UserPrefs.getInstance(context).getSplashLocalImage();
        long start=UserPrefs.getInstance(context).getSplashStart();
        long end=UserPrefs.getInstance(context).getSplashEnd();
        // Start and end are compared in seconds. A stored image outside that window is cleared and
        // not shown.
        if (imagePath != null && start<=(System.currentTimeMillis()/1000)
                && end>=(System.currentTimeMillis()/1000)) {
            Bitmap bitmap = BitmapUtils.decodeDownsampled(imagePath);
            // A failed decode leaves the layout's default image in place.
            if (bitmap != null) {
                splashImageView.setImageBitmap(bitmap);
            }
        }
        else if (imagePath != null) {
            clearSplash();
        }


        startTime = System.currentTimeMillis();

        fetchAppConfig();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
