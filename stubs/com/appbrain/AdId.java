// Stand-in for the AppBrain SDK.
package com.appbrain;

public final class AdId {
    public static final AdId EXIT = new AdId();
}
