/*
 * Shows the splash layout, then posts a Runnable to this thread's Handler that finishes the screen
 * 2000 milliseconds later.
 */
package com.tech.sb;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.zenbedex.sb.R;

public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        // Closes itself after a short while, leaving the main screen
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }
}
