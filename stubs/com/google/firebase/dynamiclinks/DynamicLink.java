// Stand-in for the Firebase Dynamic Links client's link and its builder; see FirebaseDynamicLinks.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Builder collects the deep link, the domain prefix and the app parameters, and buildDynamicLink
 * joins them into one URI. buildShortDynamicLink wraps that URI in a Task that is already
 * complete, so listeners run with no server call, and a missing link or prefix becomes a failed
 * Task.
 */
public final class DynamicLink {
    private final Uri uri;

    private DynamicLink(Uri uri) {
        this.uri = uri;
    }

    /** The long link: the domain prefix with the deep link and the app parameters as its query. */
    public Uri getUri() {
        return uri;
    }

    public static final class Builder {
        private Uri link;
        private String domainUriPrefix;
        private String androidPackageName;
        private String iosBundleId;

        Builder() {
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters parameters) {
            this.androidPackageName = parameters.packageName;
            return this;
        }

        public Builder setIosParameters(IosParameters parameters) {
            this.iosBundleId = parameters.bundleId;
            return this;
        }

        public DynamicLink buildDynamicLink() {
            if (link == null || domainUriPrefix == null) {
                throw new IllegalArgumentException("A link and a domain URI prefix are required.");
            }
            Uri.Builder uri = Uri.parse(domainUriPrefix).buildUpon().path("/")
                    .appendQueryParameter("link", link.toString());
            if (androidPackageName != null) {
                uri.appendQueryParameter("apn", androidPackageName);
            }
            if (iosBundleId != null) {
                uri.appendQueryParameter("ibi", iosBundleId);
            }
            return new DynamicLink(uri.build());
        }

        /** No shortening server is reached: the short link is the long one, the preview adds d=1. */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            try {
                Uri longLink = buildDynamicLink().getUri();
                Uri previewLink = longLink.buildUpon().appendQueryParameter("d", "1").build();
                return Tasks.forResult(new ShortDynamicLink(longLink, previewLink));
            } catch (IllegalArgumentException e) {
                return Tasks.forException(e);
            }
        }
    }

    public static final class AndroidParameters {
        private final String packageName;

        private AndroidParameters(String packageName) {
            this.packageName = packageName;
        }

        public static final class Builder {
            private final String packageName;

            /** Without a package name the link names no Android app. */
            public Builder() {
                // The real client fills in the calling app's own package name here. This stub
                // leaves it null, so buildDynamicLink adds no apn parameter.
                this(null);
            }

            public Builder(String packageName) {
                this.packageName = packageName;
            }

            public AndroidParameters build() {
                return new AndroidParameters(packageName);
            }
        }
    }

    public static final class IosParameters {
        private final String bundleId;

        private IosParameters(String bundleId) {
            this.bundleId = bundleId;
        }

        public static final class Builder {
            private final String bundleId;

            public Builder(String bundleId) {
                this.bundleId = bundleId;
            }

            public IosParameters build() {
                return new IosParameters(bundleId);
            }
        }
    }
}
