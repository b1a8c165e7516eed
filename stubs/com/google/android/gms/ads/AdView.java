// Stand-in for Google Mobile Ads' AdView (an ad service: not rebuilt; see README).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A banner place in a layout that shows no ad. */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
