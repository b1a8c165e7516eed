// Stand-in for Firebase Dynamic Links' PendingDynamicLinkData (library not served here; see README).
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/** The deep link an Intent's dynamic link leads to. */
public class PendingDynamicLinkData {

    private final Uri link;

    PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
