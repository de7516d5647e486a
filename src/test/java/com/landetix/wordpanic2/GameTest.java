/*
 * Drives MainActivity1 under Robolectric to check the rules of play: the board layout, word
 * scoring, the endings of Time and Panic mode, saving from pause, and the bomb power. A game
 * either starts fresh through game() or loads a state string that resume() writes to the
 * WORDDROPPLUS preferences before launch. Both paths then move the clock by running the main
 * looper through Play. The static helpers tiles, data, tile, pick and submit find letter tiles by
 * their UserData in the scene graph and tap them, and LevelTest reuses them.
 */
package com.landetix.wordpanic2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * This is the preferences file that resume() seeds and that the pause test reads back, keyed
	 * by the mode number as a string; the 0 is Context.MODE_PRIVATE.
	 */
	private final SharedPreferences saved = context.getSharedPreferences("WORDDROPPLUS", 0);

	/**
	 * The tests pass type 500 for a new board and 501 to load the saved state, which is the value
	 * WelcomeTest shows the menu's Resume Game button sending.
	 */
	static MainActivity1 game(int mode, int type) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity1.class);
		return Play.start(MainActivity1.class, intent.putExtra("mode", mode).putExtra("type", type));
	}

	/** Resumes a saved game: score;time left;then the seven columns bottom up, letter and tile type each. */
	private MainActivity1 resume(int mode, String state) {
		// commit() writes synchronously, so the state is stored before the activity starts and
		// reads it.
		saved.edit().putString(String.valueOf(mode), state).commit();
		// Type 501 makes the game load the string saved under this mode's key instead of dealing a
		// new board.
		MainActivity1 game = game(mode, 501);
		Play.run(0.1);
		return game;
	}

	static List<AnimatedSprite> tiles(MainActivity1 game) {
		List<AnimatedSprite> tiles = new ArrayList<AnimatedSprite>();
		for (IEntity e : Play.all(game.getEngine().getScene())) {
			// Hidden sprites are skipped, so the list and its size cover only tiles showing on the
			// board.
			if (e instanceof AnimatedSprite && ((AnimatedSprite) e).isVisible() && ((AnimatedSprite) e).getUserData() != null) {
				tiles.add((AnimatedSprite) e);
			}
		}
		return tiles;
	}

	static UserData data(AnimatedSprite t) {
		return (UserData) t.getUserData();
	}

	static AnimatedSprite tile(MainActivity1 game, char c) {
		for (AnimatedSprite t : tiles(game)) {
			// Only unselected tiles match, so looking a letter up again after tapping it finds a
			// second tile with that letter; null when none is left.
			if (data(t).c == c && !data(t).isSelected) {
				return t;
			}
		}
		return null;
	}

	static void pick(MainActivity1 game, String letters) {
		for (char c : letters.toCharArray()) {
			// Each lookup happens after the previous tap has been handled, which is what lets a
			// word with a repeated letter take two different tiles.
			Play.tap(game, tile(game, c));
		}
	}

	static void submit(MainActivity1 game) {
		for (Scene.ITouchArea area : game.getEngine().getScene().getTouchAreas()) {
			// Letter tiles are AnimatedSprites, so the first touch area that is a TiledSprite but
			// not an AnimatedSprite is taken as the submit button; if none matches, nothing is
			// tapped.
			if (area instanceof TiledSprite && !(area instanceof AnimatedSprite)) {
				Play.tap(game, (TiledSprite) area);
				return;
			}
		}
	}

	/** Each tile rests on the ground or on the tile below it in its column. */
	private static void assertSettled(MainActivity1 game) {
		// The board has seven columns across the camera width.
		float column = game.getEngine().getCamera().getWidth() / 7;
		// The ground sits at 370 on a 480-high design, scaled; e.g. a camera 800 high puts it at
		// 616.67.
		float ground = 370f * game.getEngine().getCamera().getHeight() / 480;
		for (AnimatedSprite t : tiles(game)) {
			float below = ground;
			for (AnimatedSprite other : tiles(game)) {
				// Tiles are matched by the column index of their centres, so a small sideways
				// offset does not split a column.
				boolean sameColumn = (int) ((other.getX() + other.getWidth() / 2) / column) == (int) ((t.getX() + t.getWidth() / 2) / column);
				// A larger y is lower on screen; the nearest lower tile in the column gives the
				// top this tile must rest on, and with none it rests on the ground.
				if (sameColumn && other.getY() > t.getY()) {
					below = Math.min(below, other.getY());
				}
			}
			// The bottom edge must meet that top within 0.01, meaning no gap and no overlap.
			assertEquals(below, t.getY() + t.getHeight(), 0.01f);
		}
	}

	@Test
	public void newGamesShowTheBoardAndTilesSettleInColumns() {
		// In WelcomeTest, modes 2, 0 and 1 are the Panic, Puzzle and Time buttons.
		for (int mode : new int[] { 2, 0, 1 }) {
			MainActivity1 game = game(mode, 500);
			Scene scene = game.getEngine().getScene();
			assertNotNull(Play.text(scene, "Score\n0"));
			// Only mode 1 shows a two-minute timer.
			assertEquals(mode == 1, Play.text(scene, "Timer\n02:00") != null);
			for (IEntity e : Play.all(scene)) {
				if (e instanceof Rectangle) {
					// The time bar's outline sits at (80, 64) on a 320x480 design, scaled to the screen.
					assertEquals((int) (64 * game.getEngine().getCamera().getHeight()) / 480 - 1, ((Rectangle) e).getY(), 0);
				}
			}
			int before = tiles(game).size();
			Play.run(9);
			// Puzzle starts half full and waits for moves; Panic and Time drop tiles as time passes.
			assertTrue(mode == 0 ? before == 14 && tiles(game).size() == 14 : tiles(game).size() > before);
			assertSettled(game);
		}
	}

	@Test
	public void aListedWordScoresAndOthersOnlyClearThePicks() {
		// Bottom up, column one holds c a t s, column two d o, column three g, and the other four
		// columns are empty; -1.0 is the time left.
		MainActivity1 game = resume(0, "0;-1.0;c0a0t0s0;d0o0;g0;;;;");
		// The check goes by uid, because a newly brought tile may carry the letter c again.
		int uidOfC = data(tile(game, 'c')).uid;
		pick(game, "cat");
		submit(game);
		Scene scene = game.getEngine().getScene();
		// Three letters score 30, ten per letter, and one word earns one coin.
		assertNotNull(Play.text(scene, "+30"));
		assertNotNull(Play.text(scene, "Score\n30"));
		assertEquals(1, new SessionManager(context).getCoins());
		for (AnimatedSprite t : tiles(game)) {
			assertTrue(data(t).uid != uidOfC);
		}
		// Puzzle brings as many tiles as the word used, and the s above the word falls.
		assertEquals(7, tiles(game).size());
		Play.run(2);
		assertSettled(game);

		pick(game, "dg");
		AnimatedSprite o = tile(game, 'o');
		Play.tap(game, o);
		// A second tap on a picked tile unpicks it, and the third tap picks it again, so the word
		// submitted is "dgo".
		Play.tap(game, o);
		assertFalse(data(o).isSelected);
		Play.tap(game, o);
		submit(game);
		assertNotNull(Play.text(scene, "Not a word"));
		// Two letters are rejected as too short before any word check.
		pick(game, "dg");
		submit(game);
		assertNotNull(Play.text(scene, "Too short"));
		// Failed submits leave the score at 30.
		assertNotNull(Play.text(scene, "Score\n30"));
		for (AnimatedSprite t : tiles(game)) {
			assertFalse(data(t).isSelected);
			// After the failed submits no tile stays picked and each green channel is back at 1.
			assertEquals(1f, t.getGreen(), 0);
		}
	}

	@Test
	public void timeModeEndsAtZeroWithTheWordsFound() {
		// Five seconds are left, and c a t stands in the first column.
		MainActivity1 game = resume(1, "0;5.0;c0a0t0;;;;;;");
		pick(game, "cat");
		submit(game);
		// Four seconds in, one second remains; another 1.5 s passes zero.
		Play.run(4);
		assertNull(Play.text(Play.scene(game), "GAME OVER"));
		Play.run(1.5);
		assertNotNull(Play.text(Play.scene(game), "GAME OVER"));
		// The 30 from "cat" becomes the stored high score once the game ends.
		assertEquals(30, new SessionManager(context).getHighestScore());
		Shape dialog = (Shape) Play.text(Play.scene(game), "GAME OVER").getParent();
		for (IEntity e : Play.all(dialog)) {
			// The high score badge and the rest stay inside the dialog.
			assertTrue(e.getParent() != dialog || e.getX() + ((Shape) e).getWidth() <= dialog.getWidth());
		}
		// A finished game removes its save, so the menu will not offer to resume it.
		assertFalse(saved.contains("1"));
		Play.press(game, "Your Words");
		AlertDialog words = ShadowAlertDialog.getLatestAlertDialog();
		ListView list = words.findViewById(R.id.word_list);
		// The words dialog lists the word found, "cat".
		assertEquals("cat", list.getAdapter().getItem(0));
		Play.press(game, "Menu");
		assertTrue(game.isFinishing());
	}

	@Test
	public void panicEndsWhenAColumnReachesTheMarker() {
		MainActivity1 game = game(2, 500);
		// The marker line sits at 96 on the 480-high design, scaled to the camera.
		float marker = 96f * game.getEngine().getCamera().getHeight() / 480;
		// Polls in steps of 5 s for at most 200 s, stopping as soon as the dialog shows.
		for (int i = 0; i < 40 && Play.text(Play.scene(game), "GAME OVER") == null; i++) {
			Play.run(5);
		}
		assertNotNull(Play.text(Play.scene(game), "GAME OVER"));
		float top = marker;
		for (AnimatedSprite t : tiles(game)) {
			top = Math.min(top, t.getY());
		}
		// At least one tile's top has risen above the marker.
		assertTrue(top < marker);
	}

	@Test
	public void menuFromPauseSavesAndResumeBringsTheGameBack() {
		// Score 40 and 50 s left; column one holds c a, column two t.
		MainActivity1 game = resume(1, "40;50.0;c0a0;t0;;;;;");
		Play.run(1);
		// Back opens the pause dialog rather than leaving.
		Play.back(game);
		assertNotNull(Play.text(Play.scene(game), "PAUSED"));
		Play.press(game, "Menu");
		assertTrue(game.isFinishing());
		String state = saved.getString("1", "");
		// After 1 s about 49 s remain, so the save reads "40;49..."; the columns come back in the
		// same format they were loaded in.
		assertTrue(state, state.startsWith("40;4") && state.endsWith(";c0a0;t0;;;;;"));

		WelcomeAct menu = Play.start(WelcomeAct.class, new Intent(context, WelcomeAct.class));
		// Mode buttons are tapped through the shape that holds their caption.
		Play.tap(menu, (Shape) Play.text(menu.getEngine().getScene(), "Time Mode").getParent());
		Play.press(menu, "Resume Game");
		Intent resume = shadowOf(menu).getNextStartedActivity();
		assertEquals(501, resume.getIntExtra("type", 0));
		MainActivity1 again = Play.start(MainActivity1.class, resume);
		assertNotNull(Play.text(again.getEngine().getScene(), "Score\n40"));
		// The three tiles c, a and t come back.
		assertEquals(3, tiles(again).size());
		assertEquals(data(tile(again, 'a')).c, 'a');
	}

	/** Opens Powers from the pause dialog and taps the bomb offered there. */
	private static void tapTheBombPower(MainActivity1 game) {
		Play.back(game);
		Play.press(game, "Powers");
		// Waits 0.7 s for the Powers dialog to slide in.
		Play.run(0.7);
		TiledSprite power = null;
		for (Scene.ITouchArea area : Play.scene(game).getTouchAreas()) {
			// Keeps the last TiledSprite among the touch areas, which is taken to be the bomb on
			// offer.
			power = area instanceof TiledSprite ? (TiledSprite) area : power;
		}
		Play.tap(game, power);
	}

	@Test
	public void theBombNeedsItsCoinsAndClearsTheTilesTouchingIt() {
		SessionManager session = new SessionManager(context);
		session.setCoins(4);
		// Columns bottom up: a; b c d; e; f g h; i; j k l; m, so the heights alternate 1 and 3 and
		// leave neighbours beside a falling bomb.
		MainActivity1 game = resume(1, "0;100.0;a0;b0c0d0;e0;f0g0h0;i0;j0k0l0;m0");
		tapTheBombPower(game);
		// With 4 coins the purchase is refused: the coins stay at 4 and the Powers dialog stays
		// open.
		assertEquals(4, session.getCoins());
		assertNotNull(Play.text(Play.scene(game), "POWERS"));
		Play.press(game, "Back");

		session.setCoins(5);
		tapTheBombPower(game);
		// At 5 coins the bomb is bought and the balance drops to 0.
		assertEquals(0, session.getCoins());
		// Six seconds let the bomb fall and settle.
		Play.run(6);
		AnimatedSprite dropped = tile(game, '*');
		// The dropped bomb is the tile with letter '*' and tile type 1.
		assertEquals(1, data(dropped).tileType);
		List<AnimatedSprite> touching = new ArrayList<AnimatedSprite>();
		for (AnimatedSprite t : tiles(game)) {
			// A tile is below when its centre is within 1 of the bomb's centre horizontally and
			// its top meets the bomb's bottom.
			boolean below = Math.abs(t.getX() + t.getWidth() / 2 - dropped.getX() - dropped.getWidth() / 2) < 1
					&& Math.abs(t.getY() - dropped.getY() - dropped.getHeight()) < 0.01f;
			// A tile is beside when its centre is more than 1 but less than 1.5 tile widths away,
			// which is the next column, and its vertical span overlaps the bomb's.
			boolean beside = Math.abs(t.getX() + t.getWidth() / 2 - dropped.getX() - dropped.getWidth() / 2) > 1
					&& Math.abs(t.getX() + t.getWidth() / 2 - dropped.getX() - dropped.getWidth() / 2) < 1.5f * t.getWidth()
					&& t.getY() < dropped.getY() + dropped.getHeight() && t.getY() + t.getHeight() > dropped.getY();
			if (below || beside) {
				touching.add(t);
			}
		}
		assertFalse(touching.isEmpty());
		// The touching tiles and the bomb itself are expected to go.
		int left = tiles(game).size() - touching.size() - 1;
		Play.tap(game, dropped);
		assertEquals(left, tiles(game).size());
		for (AnimatedSprite t : touching) {
			// The touching tiles are checked by sprite identity, so none of them may stay visible
			// on the board.
			assertFalse(tiles(game).contains(t));
		}
	}
}
