// Stand-in for the Facebook SDK.
package com.facebook;

public final class FacebookSdk {
    public static void sdkInitialize(android.content.Context c) {}
}
