/*
 * Loads the mode's url in a WebView built in code; getAddress puts the server setting before a
 * path and leaves an http address as it is.
 */
package klr.web;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import klr.MSCActivity;
import klr.mode.MSCWebMode;

/**
 * Shows the page of the MSCWebMode it was started with.
 */
public class MSCWebActivity extends MSCActivity {

	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = new WebView(this);
		webView.setWebViewClient(new WebViewClient());
		setContentView(webView);
		webView.loadUrl(MSCUrlManager.getAddress(((MSCWebMode) mscactivitymode).url));
	}
}
