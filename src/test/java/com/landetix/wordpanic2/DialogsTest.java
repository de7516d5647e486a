/*
 * Robolectric tests for AddUserDialog's dialogs, run on a blank activity with a real DataHelper
 * database. They step the help dialog through its three pages, checking back and next are enabled
 * only where a page exists, that setting 1014 counts showings, and that a help dialog cancelled on
 * its last page reopens there. They also check a user is stored only once a name is entered, and
 * that the untitled help opens on the first page and closes on done.
 */
package com.landetix.wordpanic2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final DataHelper db = new DataHelper(activity);

	private static String page(Dialog d) {
		// The page is the shadow WebView's last loaded URL, so the tests check only the file name
		// at its end.
		return shadowOf((WebView) d.findViewById(R.id.webview)).getLastLoadedUrl();
	}

	@Test
	public void helpStepsThroughPagesAndCountsShowings() {
		Dialog help = AddUserDialog.helpDialog(activity, db);
		View back = help.findViewById(R.id.back), next = help.findViewById(R.id.next);
		assertTrue(page(help).endsWith("/help1.html"));
		assertFalse(back.isEnabled());
		next.performClick();
		assertTrue(page(help).endsWith("/help2.html"));
		assertTrue(back.isEnabled());
		next.performClick();
		assertFalse(next.isEnabled());
		back.performClick();
		assertTrue(page(help).endsWith("/help2.html"));
		assertTrue(next.isEnabled());
		back.performClick();
		assertTrue(page(help).endsWith("/help1.html"));
		assertFalse(back.isEnabled());
		next.performClick();
		help.findViewById(R.id.done_button).performClick();
		assertFalse(help.isShowing());
		// Setting 1014 holds 1 after the first help dialog is closed with done.
		assertEquals(1, db.selectSetting(1014));

		help = AddUserDialog.helpDialog(activity, db);
		assertTrue(page(help).endsWith("/help1.html"));
		// The count rises on opening alone, before done is pressed.
		assertEquals(2, db.selectSetting(1014));

		// Closed on the last page by other means, help opens there again with no next page.
		help.findViewById(R.id.next).performClick();
		help.findViewById(R.id.next).performClick();
		help.cancel();
		help = AddUserDialog.helpDialog(activity, db);
		// Cancelled on page three, help reopens on that page with next disabled, while help closed
		// with done reopened on page one.
		assertTrue(page(help).endsWith("/help3.html"));
		assertFalse(help.findViewById(R.id.next).isEnabled());
	}

	@Test
	public void addUserNeedsAName() {
		AddUserDialog.showAddDialog(activity, "", db);
		Dialog add = ShadowDialog.getLatestDialog();
		add.findViewById(R.id.add_button).performClick();
		// An empty name shows this exact toast and keeps the dialog open.
		assertEquals("Please enter Name.", ShadowToast.getTextOfLatestToast());
		assertTrue(add.isShowing());

		((EditText) add.findViewById(R.id.uname_id)).setText("Ann");
		add.findViewById(R.id.add_button).performClick();
		assertFalse(add.isShowing());
		Cursor c = db.getReadableDatabase().rawQuery("SELECT name FROM users", null);
		assertTrue(c.moveToFirst());
		assertEquals("Ann", c.getString(0));
		// Exactly one row, so the refused first click stored nothing.
		assertEquals(1, c.getCount());
		c.close();
	}

	@Test
	public void helpWithoutTitleShowsFirstPageUntilDone() {
		// Takes no database; done alone dismisses it.
		Dialog help = AddUserDialog.helpDialogNoTitle(activity);
		assertTrue(help.isShowing());
		assertTrue(page(help).endsWith("/help1.html"));
		help.findViewById(R.id.done_button).performClick();
		assertFalse(help.isShowing());
	}
}
