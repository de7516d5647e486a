/*
 * Launches whichever activity the manifest gives the launcher, waits 2.1 s for it to start the
 * next screen, then starts that screen and prints each entity of its scene with class, position,
 * size, text and visibility. It asserts nothing; the printed lines are a text picture of the menu.
 */
package com.landetix.wordpanic2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the launcher does and prints what the menu shows. Run by the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = Play.start((Class<Activity>) Class.forName(launch.getComponent().getClassName()), launch);
		// 2.1 s is just past the delay after which WelcomeTest sees the splash start the menu.
		Play.run(2.1);
		Intent next = shadowOf(splash).getNextStartedActivity();
		BaseGameActivity menu = Play.start((Class<BaseGameActivity>) Class.forName(next.getComponent().getClassName()), next);
		System.out.println("On screen: " + menu.getClass().getName());
		for (IEntity e : Play.all(menu.getEngine().getScene())) {
			// Anonymous subclasses print under their superclass name, so the lines read as engine
			// types.
			Class<?> c = e.getClass().isAnonymousClass() ? e.getClass().getSuperclass() : e.getClass();
			String line = c.getSimpleName() + " at " + e.getX() + "," + e.getY();
			if (e instanceof Shape) {
				line += " size " + ((Shape) e).getWidth() + "x" + ((Shape) e).getHeight();
			}
			if (e instanceof Text) {
				// Newlines are escaped so each entity stays on one output line.
				line += " text \"" + ((Text) e).getText().replace("\n", "\\n") + "\"";
			}
			System.out.println(line + (((Entity) e).isVisible() ? "" : " (hidden)"));
		}
	}
}
