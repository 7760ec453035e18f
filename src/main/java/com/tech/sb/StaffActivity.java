/*
 * Opens the staff web address through an ACTION_VIEW intent, then calls finish() so that Back does
 * not land on this empty screen.
 */
package com.tech.sb;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class StaffActivity extends Activity {
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.club-site.example/app/staff/"));
        startActivity(browserIntent);
        finish();
   }



}
