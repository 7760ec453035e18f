/*
 * Loads a remote live-match text file and shows one match line per row of a ListView. onCreate
 * turns on the indeterminate title progress feature, sets the layout and starts HttpTask. That
 * task shows a cancelable dialog in onPreExecute, reads the file off the main thread in
 * doInBackground, and in onPostExecute dismisses the dialog and installs an ArrayAdapter. The
 * progress field, set by the task and read in onDestroy, is the state the activity and task share.
 */
package com.tech.sb.sports.letture;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zenbedex.sb.R;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;

public class YoungBeachLive extends Activity{
	String frasi=null;
	Dialog progress;
	@Override
	protected void onCreate(Bundle savedInstanceState) {   
		super.onCreate(savedInstanceState);
		// The feature request is only accepted before setContentView; it backs the spinner that
		// onProgressUpdate controls.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setProgressBarVisibility(true);
		setContentView(R.layout.menuactivitylayout);

		new HttpTask().execute();
	}
	@Override
	protected void onDestroy() {
		// A dialog left showing goes with the window, and the task's later dismiss would crash.
		progress.dismiss();
		super.onDestroy();
	}

	public final class HttpTask extends AsyncTask<String, Boolean, String>{

		private HttpClient mHc = new DefaultHttpClient();
		protected void onPreExecute () {
			// Shown before the background work starts and stored outside the task so onDestroy can
			// close it.
			progress = ProgressDialog.show(YoungBeachLive.this, "Caricamento dati...",
					"Attendere...");
			progress.setCancelable(true);
			progress.setOnCancelListener(new DialogInterface.OnCancelListener(){

				@Override
				public void onCancel(DialogInterface dialog) {
					// Cancelling only finishes the activity and leaves the running task as it is.
					YoungBeachLive.this.finish();					
				}

			});
			super.onPreExecute();
		}
		protected String doInBackground(String... params) {
			// true goes through onProgressUpdate on the UI thread and shows the title spinner.
			this.publishProgress(true);    	
			InputStream inputstream = null;
			URL url = null;
			try {
				url = new URL("http://www.gare-online.example/7t_app/tornei/young-beach/partite-live/live.txt");
			}
			catch (MalformedURLException e) {  
				e.printStackTrace();
			}
			URLConnection urlConnection = null;
			try {
				urlConnection = url.openConnection();              
			}
			catch (IOException e) {
				e.printStackTrace();  
			} 
			try {
				inputstream = new BufferedInputStream(urlConnection.getInputStream());
			}
			catch (IOException e) {  
				e.printStackTrace();
			}
			ByteArrayOutputStream bytearryoutputstream = new ByteArrayOutputStream();
			// the stream is null when the connection failed
			if (inputstream != null) {
				try {
					int read;
					// Accumulates every byte until end of stream (-1) into an in-memory buffer.
					while((read = inputstream.read()) != -1) {
						bytearryoutputstream.write(read);
					}
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					try { inputstream.close(); } catch (IOException e) { e.printStackTrace(); }
				}
			}
			// Decoded with the default charset; a failed connection leaves an empty buffer to
			// decode.
			return bytearryoutputstream.toString();
		}
		protected void onProgressUpdate(Boolean...p) {setProgressBarIndeterminateVisibility(p[0]);}
		protected void onPostExecute(String result) {
			// Queued to onProgressUpdate, which hides the spinner once this method has returned.
			publishProgress(false);
			super.onPostExecute(result);
			progress.dismiss();
			String [] frasone;
			// Splits into rows on "\n": "A\nB" gives two rows, "" gives one empty row, and any
			// "\r" stays at the end of a row.
			frasone= result.split("\n");
			ArrayAdapter<String> adapter;
			ListView listView = (ListView)YoungBeachLive.this.findViewById(R.id.listViewDemo);
			// The strings are shown through textViewList within each row layout.
			adapter=new ArrayAdapter<String>(getApplicationContext(),R.layout.row,R.id.textViewList,frasone);
			listView.setAdapter(adapter);
		}
	}//Fine HttpTask
}
