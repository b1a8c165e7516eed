// Stand-in for Firebase Dynamic Links' FirebaseDynamicLinks (library not served here; see README).
// A small working replacement: a long link is "<domain prefix>/?link=<deep link, encoded>"; a
// short link is "<domain prefix>/<token>", remembered in this process and leading back to its
// long link. getDynamicLink(Intent) reads the link the Intent was opened with (its data): for a
// short or long link the result holds the deep link; for any other Intent the result is null.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDynamicLinks {

    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    // short link -> long link
    private final Map<String, Uri> shortLinks = new HashMap<>();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder(this);
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null) {
            return Tasks.forResult(null);
        }
        Uri longLink;
        synchronized (this) {
            longLink = shortLinks.get(data.toString());
        }
        if (longLink == null) {
            longLink = data;
        }
        String deepLink = longLink.isHierarchical() ? longLink.getQueryParameter("link") : null;
        return Tasks.forResult(deepLink == null ? null : new PendingDynamicLinkData(Uri.parse(deepLink)));
    }

    synchronized Uri shorten(String domainUriPrefix, Uri longLink) {
        Uri shortLink = Uri.parse(domainUriPrefix + "/" + Integer.toString(1000 + shortLinks.size(), 36));
        shortLinks.put(shortLink.toString(), longLink);
        return shortLink;
    }
}
