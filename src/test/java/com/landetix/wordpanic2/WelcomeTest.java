/*
 * Checks the path from the splash screen to the menu and each control on the menu: the three mode
 * buttons, the resume dialog shown when a save exists, the settings dialog's click sound, help,
 * the back key and the load count used for rating. Each test starts a menu through Play and reads
 * what the menu starts through the shadow activity, or opens a dialog and taps it. Icons are found
 * by the Integer user data on their sprites. Settings and the rating count persist through
 * DataHelper and SessionManager, so starting a second menu shows the effect of the first.
 */
package com.landetix.wordpanic2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;

import java.lang.reflect.Field;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

	private static WelcomeAct menu() {
		return Play.start(WelcomeAct.class, new Intent(RuntimeEnvironment.getApplication(), WelcomeAct.class));
	}

	/** Taps a mode button by its caption and returns the game it starts. */
	private static Intent tap(WelcomeAct menu, String caption) {
		// When the tap opens a dialog instead of a game, no activity is started and this returns
		// null.
		Play.tap(menu, (Shape) Play.text(Play.scene(menu), caption).getParent());
		Play.run(0.1);
		return shadowOf(menu).getNextStartedActivity();
	}

	private static void assertGame(Intent game, int mode, int type) {
		assertEquals(MainActivity1.class.getName(), game.getComponent().getClassName());
		assertEquals(mode, game.getIntExtra("mode", -1));
		assertEquals(type, game.getIntExtra("type", -1));
		// A game started from the menu always carries an extratimebuy of 0.
		assertEquals(0, game.getIntExtra("extratimebuy", -1));
	}

	private static TiledSprite icon(WelcomeAct menu, int code) {
		for (IEntity e : Play.all(menu.getEngine().getScene())) {
			// Comparing through Integer.valueOf(code).equals copes with null or non-Integer user
			// data.
			if (e instanceof TiledSprite && Integer.valueOf(code).equals(((Entity) e).getUserData())) {
				return (TiledSprite) e;
			}
		}
		return null;
	}

	@Test
	public void splashLeadsToMenu() {
		SplashActivity splash = Play.start(SplashActivity.class, new Intent());
		assertTrue(Play.all(splash.getEngine().getScene()).get(0) instanceof Sprite);
		// Nothing has been started before the 2.1 s wait.
		assertNull(shadowOf(splash).peekNextStartedActivity());
		Play.run(2.1);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(WelcomeAct.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		WelcomeAct menu = Play.start(WelcomeAct.class, next);
		boolean logo = false;
		for (IEntity e : Play.all(Play.scene(menu))) {
			// The exact-class check leaves out Sprite subclasses such as TiledSprite, so only a
			// plain sprite counts as the logo.
			logo |= e.getClass() == Sprite.class && ((Entity) e).isVisible();
		}
		assertTrue(logo);
		for (String caption : new String[] { "Panic Mode", "Puzzle Mode", "Time Mode" }) {
			assertNotNull(caption, Play.text(Play.scene(menu), caption));
		}
		for (int code : new int[] { 1000, 1005, 1003 }) {
			assertNotNull("icon " + code, icon(menu, code));
		}
	}

	@Test
	public void modeButtonsStartNewGames() {
		WelcomeAct menu = menu();
		assertGame(tap(menu, "Panic Mode"), 2, 500);
		assertGame(tap(menu, "Puzzle Mode"), 0, 500);
		assertGame(tap(menu, "Time Mode"), 1, 500);
	}

	@Test
	public void savedGameOffersResumeNewOrBack() {
		// Any string saved under key "1", Time mode's key, makes that button ask first; the menu
		// does not check the content here.
		RuntimeEnvironment.getApplication().getSharedPreferences("WORDDROPPLUS", 0).edit().putString("1", "saved").commit();
		WelcomeAct menu = menu();
		assertNull(tap(menu, "Time Mode"));
		Play.press(menu, "Resume Game");
		assertGame(shadowOf(menu).getNextStartedActivity(), 1, 501);

		assertNull(tap(menu, "Time Mode"));
		Play.press(menu, "New Game");
		AlertDialog sure = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(sure).getMessage().toString().contains("Are you sure?"));
		assertNull(shadowOf(menu).getNextStartedActivity());
		// Nothing starts until the confirmation's positive button is clicked.
		sure.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Play.run(0.1);
		assertGame(shadowOf(menu).getNextStartedActivity(), 1, 500);
		// After New Game is confirmed, the menu's dialog scene is closed.
		assertFalse(menu.getEngine().getScene().hasChildScene());

		assertNull(tap(menu, "Time Mode"));
		Play.press(menu, "Back");
		// Back closes the dialog without starting anything.
		assertFalse(menu.getEngine().getScene().hasChildScene());
		assertNull(shadowOf(menu).getNextStartedActivity());
	}

	private static boolean sound(WelcomeAct menu) throws Exception {
		// Reads the private field click by reflection; non-null means the click sound is loaded.
		Field click = WelcomeAct.class.getDeclaredField("click");
		click.setAccessible(true);
		return click.get(menu) != null;
	}

	/** Opens the settings from the icon, clicks the checkbox, then OK. */
	private static void toggleSound(WelcomeAct menu, boolean ticked) {
		Play.tap(menu, icon(menu, 1005));
		Play.run(0.1);
		Dialog settings = ShadowDialog.getLatestDialog();
		assertTrue(settings.isShowing());
		// The checkbox has view id 1011, the same number as the setting key checked afterwards;
		// 1013 is the button that closes the dialog.
		settings.findViewById(1011).performClick();
		assertEquals(ticked, ((CheckBox) settings.findViewById(1011)).isChecked());
		settings.findViewById(1013).performClick();
		assertFalse(settings.isShowing());
	}

	@Test
	public void settingsTurnClickSoundOffAndOn() throws Exception {
		WelcomeAct menu = menu();
		assertTrue(sound(menu));
		toggleSound(menu, true);
		// Ticking stores 1, and the next menu loads no click sound, so a tick turns the sound off.
		assertEquals(1, new DataHelper(menu).selectSetting(1011));

		menu = menu();
		assertFalse(sound(menu));
		toggleSound(menu, false);
		// Unticking stores 0 again.
		assertEquals(0, new DataHelper(menu).selectSetting(1011));
	}

	@Test
	public void bottomRightIconOpensHelp() {
		WelcomeAct menu = menu();
		Play.tap(menu, icon(menu, 1004));
		Play.run(0.1);
		WebView page = ShadowDialog.getLatestDialog().findViewById(R.id.webview);
		// Help is loaded from a page under the app's assets.
		assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("file:///android_asset/help"));
	}

	@Test
	public void backKeyLeaves() {
		WelcomeAct menu = menu();
		Play.back(menu);
		assertTrue(menu.isFinishing());
	}

	@Test
	public void eachLoadCountsTowardsRatingUntilRated() {
		SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
		menu();
		// Each menu load adds one to the rating count.
		assertEquals(1, session.getRating());
		WelcomeAct menu = menu();
		assertEquals(2, session.getRating());
		// Once setting 5000 is 1, the next load sets the count to -1, and later loads leave it
		// there.
		new DataHelper(menu).insertOrUpdate(5000, 1);
		menu();
		assertEquals(-1, session.getRating());
		menu();
		assertEquals(-1, session.getRating());
	}
}
