/*
 * Builds and shows the game's dialogs: a paged help viewer, a one-page help viewer, a list of the
 * player's words, and a name prompt that stores a new user. Each method shows its dialog before it
 * looks up buttons in the inflated view and wires their listeners. The paged help keeps its page
 * in a static index shared by every call, and only the done button sets it back to 0, so a dialog
 * closed another way reopens on the page it was left at. helpDialog also raises a counter kept
 * under settings key 1014 through DataHelper.
 */
package com.landetix.wordpanic2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

public class AddUserDialog {

	/**
	 * Page of CONSTANT.HELPFILES shown by helpDialog; the back and next listeners move it and the
	 * done button resets it.
	 */
	private static int currentIndex = 0;

	public static Dialog helpDialog(final Context context, final DataHelper db) {
		final Dialog dialog = new Dialog(context, R.style.ThemeDialogCustom);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setTitle("How to Play");
		final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View dialogView = inflater.inflate(R.layout.help, null);
		dialog.setContentView(dialogView);
		dialog.show();
		final Button doneButton = dialogView.findViewById(R.id.done_button);
		final Button backButton = dialogView.findViewById(R.id.back);
		final Button nextButton = dialogView.findViewById(R.id.next);
		final WebView mWebView = dialogView.findViewById(R.id.webview);
		// Opens at whatever page the static index holds, which is not the first page if the last
		// dialog was not closed with done.
		mWebView.loadUrl("file:///android_asset/" + CONSTANT.HELPFILES[currentIndex]);
		// Back starts disabled on the first page, so its listener's decrement cannot take the
		// index below 0.
		if (currentIndex <= 0) {
			backButton.setEnabled(false);
		}
		// On the last page, or with a single help file, there is no page to step to.
		if (currentIndex >= CONSTANT.HELPFILES.length - 1) {
			nextButton.setEnabled(false);
		}

		doneButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {

				// Resetting after cancel makes the next helpDialog call start again at the first
				// help file.
				dialog.cancel();
				currentIndex = 0;
			}
		});
		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				// This only runs while back is enabled, and the check below disables it at 0,
				// keeping the lookup in range.
				currentIndex--;
				mWebView.loadUrl("file:///android_asset/" + CONSTANT.HELPFILES[currentIndex]);
				nextButton.setEnabled(true);
				if (currentIndex <= 0) {
					backButton.setEnabled(false);
				}
			}
		});
		nextButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				// This only runs while next is enabled, and it is disabled once the last index is
				// reached, e.g. at 2 for three help files.
				currentIndex++;
				mWebView.loadUrl("file:///android_asset/" + CONSTANT.HELPFILES[currentIndex]);
				backButton.setEnabled(true);
				if (currentIndex >= (CONSTANT.HELPFILES.length - 1)) {
					nextButton.setEnabled(false);
				}
			}
		});
		// count how often the help has been shown
		final int helpCount = db.selectSetting(1014);
		// The count goes up when the dialog is built, not when pages are turned or the dialog is
		// closed.
		db.insertOrUpdate(1014, helpCount + 1);
		return dialog;
	}

	/**
	 * Always shows help1.html; back and next are looked up but given no listeners here, so only
	 * done acts.
	 */
	public static Dialog helpDialogNoTitle(final Context context) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);

		final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View dialogView = inflater.inflate(R.layout.help, null);
		builder.setView(dialogView);
		final AlertDialog alertDialog = builder.create();

		alertDialog.show();
		final Button doneButton = dialogView.findViewById(R.id.done_button);
		final Button backButton = dialogView.findViewById(R.id.back);
		final Button nextButton = dialogView.findViewById(R.id.next);
		final WebView mWebView = dialogView.findViewById(R.id.webview);
		mWebView.loadUrl("file:///android_asset/help1.html");

		doneButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {

				alertDialog.cancel();
			}
		});

		return alertDialog;
	}

	public static Dialog ShowWords(final Context context, final ArrayList<String> wordList) {
		// Copies the list into an array in list order, because the ArrayAdapter below is given an
		// array.
		final String w[] = new String[wordList.size()];
		int i = 0;
		for (String t : wordList) {
			w[i] = t;
			i++;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("Your Words");
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View dialogView = inflater.inflate(R.layout.listview, null);
		builder.setView(dialogView);
		final AlertDialog alertDialog = builder.create();
		alertDialog.show();
		Button doneButton = dialogView.findViewById(R.id.close_button);
		final ListView wordsView = dialogView.findViewById(R.id.word_list);
		// With no words no adapter is set, so the list view stays empty.
		if (w.length > 0) {
			wordsView.setAdapter(new ArrayAdapter(context, android.R.layout.simple_list_item_1, w));
		}
		doneButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				alertDialog.cancel();
			}
		});
		return alertDialog;

	}

	public static void showAddDialog(final Context context, final String user, final DataHelper db) {
		final Dialog loginDialog = new Dialog(context);
		loginDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
				WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
		loginDialog.setTitle("Please enter your name:");
		final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View dialogView = inflater.inflate(R.layout.adddialog, null);
		loginDialog.setContentView(dialogView);
		// Not cancelable, so the prompt stays up until a non-empty name has been stored.
		loginDialog.setCancelable(false);
		loginDialog.show();
		final Button addButton = dialogView.findViewById(R.id.add_button);
		final EditText userName = dialogView.findViewById(R.id.uname_id);
		addButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				// A null or empty entry only shows a toast and keeps the dialog open; a name of
				// only spaces is accepted.
				if ((userName.getText() == null) || userName.getText().toString().equals("")) {
					Toast.makeText(context, "Please enter Name.", Toast.LENGTH_LONG).show();
				} else {
					db.insertUsers(userName.getText().toString());
					loginDialog.cancel();
					Toast.makeText(context, "Username Added", Toast.LENGTH_LONG).show();

				}

			}
		});

	}

}
