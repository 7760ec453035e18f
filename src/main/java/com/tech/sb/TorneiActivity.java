/*
 * Lists six tournaments with icons and opens a screen for the one that is tapped. The names and
 * icons sit in two parallel arrays given to the CustomList adapter, and the click listener maps
 * each row position to an action string. The array order and the switch cases must therefore stay
 * in step.
 */
package com.tech.sb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenbedex.sb.R;

public class TorneiActivity extends Activity {
	
    ListView list;
	/**
	 * These are the row labels; index i here pairs with imageId[i] and with case i of the click
	 * switch.
	 */
	String[] sports = {
			"Beach Volley",
			"Blisghetto",
			"Bossaball",
			"Splash Volley",
			"Young Beach",
			"Beach Tennis",
      } ;
	/**
	 * Icons indexed by row; this array must have the same length and order as sports, or labels
	 * and icons will not line up.
	 */
	Integer[] imageId = {
			R.drawable.volleyicon,
			R.drawable.blisicon,
			R.drawable.youngicon,
			R.drawable.splashicon,
			R.drawable.youngicon,
			R.drawable.tennisicon,
	};
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        
        
        setContentView(R.layout.torneiactivity);
        // The adapter receives both arrays, and the list takes its rows from it once it is set
        // below.
        CustomList adapter = new CustomList(TorneiActivity.this, sports,
				imageId);
	        list = (ListView) findViewById(R.id.list);

	        list.setAdapter(adapter);
	        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// position is the row index, so tapping Splash Volley (index 3) starts the
					// SPLASHVOLLEY action. A position with no matching case does nothing.
					switch (position) {
						case 0:
							Intent beach = new Intent("android.intent.action.BEACHVOLLEY");
							startActivity(beach);
							break;
						case 1:
							Intent blis = new Intent("android.intent.action.BLISGHETTO");
							startActivity(blis);
							break;
						case 2:
							Intent boss = new Intent("android.intent.action.BOSSABALL");
							startActivity(boss);
							break;
						case 3:
							Intent splash = new Intent("android.intent.action.SPLASHVOLLEY");
							startActivity(splash);
							break;
						case 4:
							Intent young = new Intent("android.intent.action.YOUNGBEACH");
							startActivity(young);
							break;
						case 5:
							Intent beachtennis = new Intent("android.intent.action.BEACHTENNIS");
							startActivity(beachtennis);
							break;
					}
				}
	        });
        }


    }
