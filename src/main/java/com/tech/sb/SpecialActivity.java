/*
 * Hands a fixed web address to whichever app handles ACTION_VIEW. It then finishes at once, so
 * this blank screen is not left in the back stack.
 */
package com.tech.sb;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class SpecialActivity extends Activity {
	String frasi = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://club-site.example/app/special/"));
        startActivity(browserIntent);
        finish();
   }



}
