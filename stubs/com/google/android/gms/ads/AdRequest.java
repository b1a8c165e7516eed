// Stand-in for Google Mobile Ads' AdRequest (an ad service: not rebuilt; see README).
package com.google.android.gms.ads;

/** An ad request; the stand-in ad views and videos load nothing with it. */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
