/*
 * Holds the application-wide startup work and the game-play session mode and status. The status
 * and mode live in static fields that any code in the package reads and writes through static
 * accessors. They live as long as the process does. On creation the status starts at NONE and the
 * ad and Facebook SDKs are initialised.
 */
package com.landetix.wordpanic2;

import android.app.Application;

import com.appbrain.AppBrain;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

public class MainApp extends Application {

    static final String EXTRA_MODE = "extraMode";

    private static final String INMOBI_ID = "YOUR_INMOBI_ID";
    private static final String GAME_ID = "YOUR_GAME_ID";
    private static final String GAME_SECRET = "YOUR_GAME_SECRET";

    /**
     * Left null until setGamePlaySessionMode is called, because onCreate never assigns it.
     */
    private static Integer _gamePlaySessionMode;

    static Integer getGamePlaySessionMode() {
        return _gamePlaySessionMode;
    }

    static GamePlaySessionStatus getGamePlaySessionStatus() {
        return _gamePlaySessionStatus;
    }

    static void setGamePlaySessionMode(Integer newGamePlaySessionMode) {
        _gamePlaySessionMode = newGamePlaySessionMode;
    }

    static void setGamePlaySessionStatus(GamePlaySessionStatus newGamePlaySessionStatus) {
        _gamePlaySessionStatus = newGamePlaySessionStatus;
    }

    private static GamePlaySessionStatus _gamePlaySessionStatus;

    @Override
    public void onCreate() {
        super.onCreate();
        AppBrain.init(this);
        // Set before any activity runs, so getGamePlaySessionStatus returns NONE rather than null
        // until a mode is chosen.
        _gamePlaySessionStatus = GamePlaySessionStatus.NONE;
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    enum GamePlaySessionStatus {
        CHALLENGE,
        NONE,
        NORMAL
    }
}
