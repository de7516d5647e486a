// Stand-in for the AppBrain SDK.
package com.appbrain;

public interface InterstitialListener {
    void onPresented();

    void onClick();

    void onDismissed(boolean wasClicked);
}
