/*
 * Shows one fixed web page in a WebView built in code, at 70 percent initial scale, with pinch
 * zoom and the built-in zoom controls turned on.
 */
package com.tech.sb;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class MeteoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webview = new WebView(this);
        webview.setInitialScale(70);
        setContentView(webview);
        webview.loadUrl("http://www.club-site.example/app/meteo/meteo.html");
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setSupportZoom(true);
    }

}
