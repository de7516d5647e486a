/*
 * Plain data holder for one game mode's scores, stars, level and flags, with a short text form for
 * logging.
 */
package com.landetix.wordpanic2;

public class Modes {
    public int modeNo;
    public int bestScore;
    public int previousScore;
    public int stars;
    public int score1;
    public int score2;
    public int score3;
    public int verifyCount;
    public int isPassed;
    public int isPause;
    public int levelNo;
    public String levelName;
    public int coins;
    public String misc2;
    public int misc;
    public int isPlayable;
    public int isScoreSubmitted;

    @Override
    public String toString() {
        // Joins best score, previous score and mode number, e.g. 120, 90 and 2 give "120:90:2".
        return bestScore + ":" + previousScore + ":" + modeNo;
    }
}
