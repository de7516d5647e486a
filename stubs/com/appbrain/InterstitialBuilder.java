// Stand-in for the AppBrain SDK: no ad is ever served.
package com.appbrain;

import android.app.Activity;
import android.content.Context;

/**
 * Setters ignore their arguments and both show methods return false, so no interstitial ever
 * appears, unlike the AppBrain SDK.
 */
public final class InterstitialBuilder {
    public static InterstitialBuilder create() {
        return new InterstitialBuilder();
    }

    public InterstitialBuilder setAdId(AdId id) {
        return this;
    }

    public InterstitialBuilder setListener(InterstitialListener l) {
        return this;
    }

    public InterstitialBuilder setFinishOnExit(Activity a) {
        return this;
    }

    public boolean maybeShow(Context c) {
        return false;
    }

    public boolean show(Context c) {
        return false;
    }
}
