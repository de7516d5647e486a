// Stand-in for the AppBrain SDK.
package com.appbrain;

public final class AppBrain {
    public static void init(android.content.Context c) {}
}
