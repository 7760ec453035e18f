/*
 * Menu screen on sports_layout whose three image buttons each start, by implicit intent, the
 * activity that declares a BLISGHETTO-prefixed action; the activity itself is the single listener,
 * and onClick tells the buttons apart by id.
 */
package com.tech.sb.sports;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.zenbedex.sb.R;

public class Blisghetto extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sports_layout);
		
		// The casts assume these ids are ImageButtons in sports_layout; the same ids are matched
		// in onClick.
		ImageButton squadre= (ImageButton) findViewById(R.id.squadre);
		ImageButton live= (ImageButton) findViewById(R.id.live);
		ImageButton classifiche= (ImageButton) findViewById(R.id.classifiche);
	
		squadre.setOnClickListener(this);
		live.setOnClickListener(this);
		classifiche.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		
		case R.id.classifiche:

			Intent classifiches = new Intent("android.intent.action.BLISGHETTOCLASSIFICHE");
			startActivity(classifiches);
			break;

		case R.id.squadre:
			
			Intent squadres = new Intent("android.intent.action.BLISGHETTOSQUADRE");
			startActivity(squadres);
			break;
		case R.id.live:
			
			Intent live = new Intent("android.intent.action.BLISGHETTOLIVE");
			startActivity(live);
			break;
		}
	}

}
