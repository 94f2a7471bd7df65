// Stand-in for the Firebase Dynamic Links client (com.google.firebase.dynamiclinks): its short-link
// server is out of reach and no setting points the client elsewhere. Links are built on the device:
// the long link from its parts, and the "short" link is that long link (see DynamicLink.Builder).
package com.google.firebase.dynamiclinks;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }
}
