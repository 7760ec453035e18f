/*
 * Shows the fixed menu web page in a WebView created in code and used as the whole content view.
 * The page starts at 70 percent scale, with zoom support and the built-in zoom controls enabled.
 */
package com.tech.sb;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class MenuActivity extends Activity {
	String frasi = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	WebView webview = new WebView(this);
        super.onCreate(savedInstanceState);
        webview.setInitialScale(70);
        setContentView(webview); 
        webview.loadUrl("http://www.club-site.example/app/menu/menu.html");
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setSupportZoom(true);
    }



}
