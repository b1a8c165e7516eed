// Stand-in for the AVLoadingIndicatorView library's loading spinner (not served here; see README).
// A plain View usable in layouts by its full class name; it draws nothing of its own, and
// show(), hide() and smoothToHide() change its visibility.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void smoothToHide() {
        setVisibility(GONE);
    }
}
