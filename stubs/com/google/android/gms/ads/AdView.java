// Stand-in for Google Mobile Ads: loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context c) {
        super(c);
    }

    public void setAdSize(AdSize s) {}

    public void setAdUnitId(String id) {}

    /**
     * Loads nothing and never calls the listener, unlike Google Mobile Ads.
     */
    public void loadAd(AdRequest r) {}

    public void setAdListener(AdListener l) {}

    public void pause() {}

    public void resume() {}

    public void destroy() {}
}
