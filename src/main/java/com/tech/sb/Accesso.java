/*
 * Gate for staff access: the typed text is compared with a fixed string. On a match, success is
 * recorded as an empty marker file in the app's internal files directory and the staff action is
 * started; otherwise a rejection toast is shown and the screen closes. MainActivity.onStaffClick
 * checks the same file path to decide whether to skip this screen.
 */
package com.tech.sb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbedex.sb.R;

import java.io.File;
import java.io.IOException;

public class Accesso extends Activity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	
	super.onCreate(savedInstanceState);
	setContentView(R.layout.accesso_layout);
}
	
	public void onClickVerifica(View view) {
		
		// This path must match the one built in MainActivity.onStaffClick, since both take the
		// file name from the same string resource.
		String pathnamefile = getApplicationContext().getFilesDir().getPath()+"/"+getString(R.string.nomefile);
		 
	       
	        File f =new File(pathnamefile);				

			TextView psw=(TextView)findViewById(R.id.passtext);
			String passwd = "STAFF_PASSWORD_PLACEHOLDER";
			if(psw.getText().toString().equals(passwd))
			{
				// The marker file lets later staff clicks skip this check
				try {
					// createNewFile just returns false when the file already exists, and a failed
					// create is only printed, so the staff action starts in either case.
					f.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
				Intent parti = new Intent("android.intent.action.STAFFACTIVITY");
				startActivity(parti);
			}
			else
			{
				Toast.makeText(getApplicationContext(), "TU non fai parte dello staff", Toast.LENGTH_LONG).show();
				// finish() closes the password screen, so Back does not return to it after a wrong
				// entry.
				finish();
			}
	}
	}
