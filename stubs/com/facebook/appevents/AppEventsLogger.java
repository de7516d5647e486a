// Stand-in for the Facebook SDK.
package com.facebook.appevents;

public final class AppEventsLogger {
    public static void activateApp(android.content.Context c) {}
}
