// Stand-in for Firebase Dynamic Links' DynamicLink and its builders (library not served here;
// see README). The platform parameters are accepted and not used: the stand-in's links open the
// app on any platform.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DynamicLink {

    public static class Builder {
        private final FirebaseDynamicLinks links;
        private Uri link;
        private String domainUriPrefix;

        Builder(FirebaseDynamicLinks links) {
            this.links = links;
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            return this;
        }

        public Builder setIosParameters(IosParameters iosParameters) {
            return this;
        }

        /** A short link under the domain prefix that leads back to the long link. */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            Uri longLink = Uri.parse(domainUriPrefix + "/?link=" + Uri.encode(link.toString()));
            Uri shortLink = links.shorten(domainUriPrefix, longLink);
            return Tasks.forResult(new ShortDynamicLink(shortLink,
                    shortLink.buildUpon().appendQueryParameter("d", "1").build()));
        }
    }

    public static class AndroidParameters {
        public static class Builder {
            public AndroidParameters build() {
                return new AndroidParameters();
            }
        }
    }

    public static class IosParameters {
        public static class Builder {
            public Builder(String bundleId) {
            }

            public IosParameters build() {
                return new IosParameters();
            }
        }
    }
}
