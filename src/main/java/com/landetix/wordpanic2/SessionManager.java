/*
 * Stores scores, rank, sound flag, win/loss/draw counts, coins and rating in a private
 * SharedPreferences file. One editor made in the constructor serves every setter. Each setter
 * commits straight away, so the value is on disk when the call returns. The getters fall back to
 * defaults when a key is missing.
 */
package com.landetix.wordpanic2;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {

    private static final String PREF_NAME = "WordDropMulti";
    private static final String CURRENT_SCORE = "currentscore";
    public static final String HIGHEST_SCORE = "highestscore";
    /**
     * Shared by all setters. Each setter commits its own change, so none is left pending for a
     * later call.
     */
    SharedPreferences.Editor editor;
    Context _context;
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    SharedPreferences pref;


    public SessionManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }


    public void createorupdate(int curr, int highest) {

        editor.putInt(CURRENT_SCORE, curr);
        editor.putInt(HIGHEST_SCORE, highest);
        // Both scores are written in one synchronous commit, so they are saved together.
        editor.commit();
    }


    public int getCurrentScore() {
        // Missing keys read as 0, here and in the other int getters except rank.
        return pref.getInt(CURRENT_SCORE, 0);
    }

    public int getHighestScore() {
        return pref.getInt(HIGHEST_SCORE, 0);
    }

    public void setRank(int rank) {
        editor.putInt("RANK", rank);
        editor.commit();
    }

    public String getRank() {
        // -1 marks "no rank saved" and maps to "None"; otherwise the number is returned as text,
        // e.g. 7 gives "7".
        int r = pref.getInt("RANK", -1);
        if (r == -1)
            return "None";
        return "" + r;
    }

    public void setSound(boolean paused) {
        // The flag is kept under the "PAUSE" key and reads false until first set.
        editor.putBoolean("PAUSE", paused);
        editor.commit();
    }

    public boolean getSound() {
        return pref.getBoolean("PAUSE", false);
    }

    public void setLost(int lost) {
        editor.putInt("LOST", lost);
        editor.commit();
    }

    public int getLost() {
        return pref.getInt("LOST", 0);
    }


    public void setWon(int won) {
        editor.putInt("WON", won);
        editor.commit();
    }

    public int getWon() {
        return pref.getInt("WON", 0);
    }


    public void setDraw(int draw) {
        editor.putInt("DRAW", draw);
        editor.commit();
    }

    public int getDraw() {
        return pref.getInt("DRAW", 0);
    }


    public void setCoins(int coins) {
        editor.putInt("COINS", coins);
        editor.commit();
    }

    public int getCoins() {
        return pref.getInt("COINS", 0);
    }


    public void setRating(int rate) {
        editor.putInt("RATING", rate);
        editor.commit();
    }

    public int getRating() {
        return pref.getInt("RATING", 0);
    }
}
