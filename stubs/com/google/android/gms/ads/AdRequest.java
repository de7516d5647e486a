// Stand-in for Google Mobile Ads.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        /**
         * The id is dropped here, unlike Google Mobile Ads.
         */
        public Builder addTestDevice(String id) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
