/*
 * Loads a remote page into a WebView with JavaScript on, while a spinner dialog covers the load.
 * The client reshows the spinner when a page starts and dismisses it when a page finishes.
 */
package com.landetix.wordpanic2;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class LeadBoltActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.leadboltlayout);
		final WebView mWebView = findViewById(R.id.leadboltweb);
		final ProgressDialog mProgress = new ProgressDialog(this);
		mProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mProgress.setMessage("Loading apps");
		// Back can dismiss the spinner early; the page keeps loading.
		mProgress.setCancelable(true);
		mProgress.show();
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setWebViewClient(new WebViewClient() {
		    public void onPageStarted(WebView view, String url, Bitmap favicon) {
		    	mProgress.show();
		    }
			@Override
			public void onPageFinished(WebView view, String url) {
				// Detaching the client stops later navigations from reshowing the spinner, and
				// such links then go to the system's default URL handling.
				mWebView.setWebViewClient(null);
				mProgress.dismiss();
				}
		});
			mWebView.loadUrl("https://ad.leadboltads.net/show_app_wall?section_id=YOUR_SECTION_ID");
	}
}
