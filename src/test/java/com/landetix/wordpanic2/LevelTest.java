/*
 * Checks the level flow from the challenge icon to a finished level. The menu icon whose user data
 * is 1000 opens LevelActivity's paged grid, where tapping a level tile starts MainActivity1 in
 * mode 1000. The end of a level writes stars, best score and the unlock of the next level through
 * DataHelper. Level tiles and page buttons are told apart by the type of their user data: Modes
 * for levels and Integer for the page buttons. Levels are played for real: playAWord reads
 * words.txt from the assets and spells the first word the board allows, using GameTest's tile
 * helpers.
 */
package com.landetix.wordpanic2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LevelTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/** The sprites on a page that carry user data of that type, in order. */
	private static <T> List<TiledSprite> carrying(Scene page, Class<T> type) {
		List<TiledSprite> found = new ArrayList<TiledSprite>();
		for (IEntity e : Play.all(page)) {
			// isInstance is false for null, so sprites without user data are skipped; the order
			// follows Play.all's depth-first walk.
			if (e instanceof TiledSprite && type.isInstance(((TiledSprite) e).getUserData())) {
				found.add((TiledSprite) e);
			}
		}
		return found;
	}

	private LevelActivity levels() {
		return Play.start(LevelActivity.class, new Intent(context, LevelActivity.class));
	}

	@Test
	public void theChallengeIconOpensTheLevelPages() {
		WelcomeAct menu = Play.start(WelcomeAct.class, new Intent(context, WelcomeAct.class));
		for (TiledSprite icon : carrying(menu.getEngine().getScene(), Integer.class)) {
			if ((Integer) icon.getUserData() == 1000) {
				Play.tap(menu, icon);
			}
		}
		Intent started = shadowOf(menu).getNextStartedActivity();
		LevelActivity grid = Play.start(LevelActivity.class, started);
		Scene first = grid.getEngine().getScene();
		List<TiledSprite> tiles = carrying(first, Modes.class);
		// The first page holds 20 of the 30 levels that RulesTest finds in the database.
		assertEquals(20, tiles.size());
		assertNotNull(Play.text(tiles.get(0), "1"));
		// Only level 1 is a touch area; the locked ones cannot be tapped.
		assertTrue(first.getTouchAreas().contains(tiles.get(0)));
		for (TiledSprite locked : tiles.subList(1, 20)) {
			assertFalse(first.getTouchAreas().contains(locked));
			// Each locked tile's first child shows frame 3.
			assertEquals(3, ((TiledSprite) locked.getChild(0)).getCurrentTileIndex());
		}
		// The first Integer sprite on this page is the button to the next page; the 0.4 s run lets
		// the page change finish.
		Play.tap(grid, carrying(first, Integer.class).get(0));
		Play.run(0.4);
		Scene second = grid.getEngine().getScene();
		// The second page holds the remaining 10 levels.
		assertEquals(10, carrying(second, Modes.class).size());
		Play.tap(grid, carrying(second, Integer.class).get(0));
		Play.run(0.4);
		// Going back returns the very same Scene object, not a rebuilt one.
		assertSame(first, grid.getEngine().getScene());
	}

	@Test
	public void levelOneStartsTheGameWithItsNumber() {
		LevelActivity grid = levels();
		Play.tap(grid, carrying(grid.getEngine().getScene(), Modes.class).get(0));
		Intent started = shadowOf(grid).getNextStartedActivity();
		assertEquals(MainActivity1.class.getName(), started.getComponent().getClassName());
		assertEquals(1000, started.getIntExtra("mode", 0));
		// Levels are numbered from 0 in the intent, so level 1 sends 0.
		assertEquals(0, started.getIntExtra("level", -1));
		assertEquals(0, started.getIntExtra("VERIFY", -1));
	}

	/** Picks the tiles of the first listed word the board can spell and submits it; its length, or 0. */
	private int playAWord(MainActivity1 game) throws Exception {
		StringBuilder board = new StringBuilder();
		for (AnimatedSprite t : GameTest.tiles(game)) {
			board.append(GameTest.data(t).c);
		}
		BufferedReader words = new BufferedReader(new InputStreamReader(context.getAssets().open("words.txt")));
		for (String word = words.readLine(); word != null; word = words.readLine()) {
			// Each word is checked against a fresh copy of the board letters, removing each letter
			// it uses; e.g. with board "tacx", "cat" leaves "x" and is spelt, while "tat" finds no
			// second t.
			StringBuilder left = new StringBuilder(board);
			boolean spelt = true;
			for (char c : word.toCharArray()) {
				int at = left.indexOf(String.valueOf(c));
				// A missing letter makes spelt false but the loop still runs to the end of the
				// word.
				spelt &= at >= 0;
				if (at >= 0) {
					left.deleteCharAt(at);
				}
			}
			if (spelt) {
				GameTest.pick(game, word);
				GameTest.submit(game);
				return word.length();
			}
		}
		return 0;
	}

	@Test
	public void aLevelPastItsFirstTargetCompletesAndUnlocksTheNext() throws Exception {
		MainActivity1 game = GameTest.game(1000, 500);
		int score = 0;
		// Plays at most ten rounds, 10 s apart, and stops once 60 points are reached, counting 10
		// per letter as GameTest shows.
		for (int i = 0; i < 10 && score < 60; i++) {
			Play.run(10);
			score += 10 * playAWord(game);
		}
		assertTrue(score >= 60);
		// 120 s more runs the level clock out.
		Play.run(120);
		assertNotNull(Play.text(Play.scene(game), "LEVEL COMPLETE"));
		Modes played = new DataHelper(context).selectAll(1000).get(0);
		// The test expects 3 stars from 180 points, 2 from 120, and 1 below that.
		int stars = score >= 180 ? 3 : score >= 120 ? 2 : 1;
		assertEquals(stars, played.stars);
		assertEquals(score, played.bestScore);
		assertEquals(1, played.isPassed);
		boolean starsShown = false;
		for (IEntity e : Play.all(Play.scene(game))) {
			// The completion screen must show some TiledSprite whose frame equals the star count.
			starsShown |= e instanceof TiledSprite && ((TiledSprite) e).getCurrentTileIndex() == stars;
		}
		assertTrue(starsShown);
		LevelActivity grid = levels();
		// The second level's tile is now a touch area, so it has been unlocked.
		assertTrue(grid.getEngine().getScene().getTouchAreas().contains(carrying(grid.getEngine().getScene(), Modes.class).get(1)));
	}

	@Test
	public void aLevelUnderItsFirstTargetIsGameOver() {
		MainActivity1 game = GameTest.game(1000, 500);
		// 121 s with no word played runs out the two-minute clock.
		Play.run(121);
		assertNotNull(Play.text(Play.scene(game), "GAME OVER"));
		List<Modes> rows = new DataHelper(context).selectAll(1000);
		// A failed level is stored as not passed and leaves the next level locked.
		assertEquals(0, rows.get(0).isPassed);
		assertEquals(0, rows.get(1).isPlayable);
	}
}
