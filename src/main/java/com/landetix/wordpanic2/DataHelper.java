/*
 * Keeps the app's SQLite data in one database file at schema version 1, and onCreate builds four
 * tables and seeds thirty mode 1000 levels. Settings map an integer key to an integer value:
 * selectSetting reads one, giving 0 when absent, and insertOrUpdate overwrites any row already on
 * that key. selectAll loads a mode's rows into Modes objects ordered by level number, and
 * updateMode writes one back through the same column mapping used when seeding. Each call opens
 * its database through getReadableDatabase or getWritableDatabase, and closeDB closes it.
 */
package com.landetix.wordpanic2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's database: settings by numeric key, users, the levels of mode 1000 and saved states.
 */
public class DataHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "wordpanic2.db";
	/**
	 * Number of level rows seeded, so selectAll(1000) returns level numbers 0 to 29.
	 */
	private static final int LEVEL_COUNT = 30;

	public DataHelper(Context context) {
		super(context, DATABASE_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE settings (key INTEGER PRIMARY KEY, value INTEGER)");
		db.execSQL("CREATE TABLE users (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
		db.execSQL("CREATE TABLE state (mode INTEGER PRIMARY KEY, state TEXT)");
		// The composite key allows one row per mode and level, so a second insert of the same pair
		// fails.
		db.execSQL("CREATE TABLE modes (modeNo INTEGER, levelNo INTEGER, stars INTEGER, score1 INTEGER,"
				+ " score2 INTEGER, score3 INTEGER, bestScore INTEGER, previousScore INTEGER,"
				+ " verifyCount INTEGER, isPassed INTEGER, isPlayable INTEGER, PRIMARY KEY (modeNo, levelNo))");
		// Level 0 starts playable; the thresholds rise by 20 points a level.
		for (int i = 0; i < LEVEL_COUNT; i++) {
			Modes m = new Modes();
			m.modeNo = 1000;
			m.levelNo = i;
			// Worked thresholds: level 0 needs 60, 120 and 180 for one, two and three stars; level
			// 29 needs 640, 700 and 760.
			m.score1 = 60 + 20 * i;
			m.score2 = m.score1 + 60;
			m.score3 = m.score1 + 120;
			// Later levels are unlocked one at a time when the level before them is passed with at
			// least one star.
			m.isPlayable = i == 0 ? 1 : 0;
			db.insert("modes", null, values(m));
		}
	}

	/**
	 * With version 1 and an empty onUpgrade, the schema is only ever built by onCreate on a fresh
	 * database.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public int selectSetting(int key) {
		Cursor c = getReadableDatabase().rawQuery("SELECT value FROM settings WHERE key = ?",
				new String[] { String.valueOf(key) });
		// A missing key reads as 0, so callers cannot tell an unset setting from a stored 0.
		int value = c.moveToFirst() ? c.getInt(0) : 0;
		c.close();
		return value;
	}

	public void insertOrUpdate(int key, long value) {
		ContentValues cv = new ContentValues();
		cv.put("key", key);
		cv.put("value", value);
		// CONFLICT_REPLACE on the key column turns a repeated insert into an overwrite, so each
		// key holds one value.
		getWritableDatabase().insertWithOnConflict("settings", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public void insertUsers(String name) {
		ContentValues cv = new ContentValues();
		cv.put("name", name);
		// Ids come from AUTOINCREMENT, so a repeated name is stored as a separate row.
		getWritableDatabase().insert("users", null, cv);
	}

	public List<Modes> selectAll(int mode) {
		List<Modes> list = new ArrayList<Modes>();
		// Ordering by levelNo makes the list index equal the level number for the seeded rows,
		// which callers rely on with get(level).
		Cursor c = getReadableDatabase().query("modes", null, "modeNo = ?",
				new String[] { String.valueOf(mode) }, null, null, "levelNo");
		while (c.moveToNext()) {
			Modes m = new Modes();
			m.modeNo = c.getInt(c.getColumnIndexOrThrow("modeNo"));
			m.levelNo = c.getInt(c.getColumnIndexOrThrow("levelNo"));
			m.stars = c.getInt(c.getColumnIndexOrThrow("stars"));
			m.score1 = c.getInt(c.getColumnIndexOrThrow("score1"));
			m.score2 = c.getInt(c.getColumnIndexOrThrow("score2"));
			m.score3 = c.getInt(c.getColumnIndexOrThrow("score3"));
			m.bestScore = c.getInt(c.getColumnIndexOrThrow("bestScore"));
			m.previousScore = c.getInt(c.getColumnIndexOrThrow("previousScore"));
			m.verifyCount = c.getInt(c.getColumnIndexOrThrow("verifyCount"));
			m.isPassed = c.getInt(c.getColumnIndexOrThrow("isPassed"));
			m.isPlayable = c.getInt(c.getColumnIndexOrThrow("isPlayable"));
			list.add(m);
		}
		c.close();
		return list;
	}

	/**
	 * Stores a level's row after play, keyed by its mode and level number.
	 */
	public void updateMode(Modes m) {
		// Matches on the composite key; if no row matches, nothing is written and no row is
		// inserted.
		getWritableDatabase().update("modes", values(m), "modeNo = ? AND levelNo = ?",
				new String[] { String.valueOf(m.modeNo), String.valueOf(m.levelNo) });
	}

	public String selectState(int mode) {
		Cursor c = getReadableDatabase().rawQuery("SELECT state FROM state WHERE mode = ?",
				new String[] { String.valueOf(mode) });
		// Null when the mode has no saved state row.
		String state = c.moveToFirst() ? c.getString(0) : null;
		c.close();
		return state;
	}

	public void closeDB() {
		close();
	}

	/**
	 * Keys are the column names, and every column is written, so seeding and updateMode both store
	 * the whole row.
	 */
	private ContentValues values(Modes m) {
		ContentValues cv = new ContentValues();
		cv.put("modeNo", m.modeNo);
		cv.put("levelNo", m.levelNo);
		cv.put("stars", m.stars);
		cv.put("score1", m.score1);
		cv.put("score2", m.score2);
		cv.put("score3", m.score3);
		cv.put("bestScore", m.bestScore);
		cv.put("previousScore", m.previousScore);
		cv.put("verifyCount", m.verifyCount);
		cv.put("isPassed", m.isPassed);
		cv.put("isPlayable", m.isPlayable);
		return cv;
	}
}
