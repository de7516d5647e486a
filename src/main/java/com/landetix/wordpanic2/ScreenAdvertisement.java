/*
 * Shows and hides a banner ad view in an activity by posting runnables to a Handler. The view is
 * looked up by id only when hiding, and only if ads are enabled. Its size is then read from that
 * looked-up view.
 */
package com.landetix.wordpanic2;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.google.android.gms.ads.AdView;

public class ScreenAdvertisement {
    /**
     * A no-argument Handler binds to the looper of the thread that builds this object, so the
     * runnables run there.
     */
    final Handler adsHandler = new Handler();

    final Runnable unshowAdsRunnable = new Runnable() {
        @Override
        public void run() {
            unshowAds();
        }
    };

    final Runnable showAdsRunnable = new Runnable() {
        @Override
        public void run() {
            showAds();
        }
    };

    final Activity activity;
    final boolean showAd;
    final int advertisementId;
    private AdView adView;

    public ScreenAdvertisement(Activity activity, int advertisementId, boolean showAd) {
        this.activity = activity;
        this.advertisementId = advertisementId;
        this.showAd = showAd;
    }

    private void showAds() {
    }

    /**
     * adView is assigned only by unshowAds when showAd is true, so the size getters need a hide to
     * have run first.
     */
    public int getWidth() {
        return adView.getWidth();
    }

    public int getHeight() {
        return adView.getHeight();
    }

    // Hide Advertisment
    private void unshowAds() {
        // With ads disabled, hiding does nothing and adView stays unset.
        if (showAd) {
            adView = activity.findViewById(advertisementId);
            adView.setVisibility(View.INVISIBLE);
            adView.setEnabled(false);
        }
    }

    public void showAdvertisement() {
        // Posts rather than runs directly, so it returns before the runnable executes.
        adsHandler.post(showAdsRunnable);
    }

    public void hideAdvertisement() {
        adsHandler.post(unshowAdsRunnable);
    }
}
