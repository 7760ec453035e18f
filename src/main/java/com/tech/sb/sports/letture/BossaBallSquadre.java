/*
 * Downloads a plain-text file from a fixed web address and shows each of its lines as one row of a
 * list. onCreate prepares the window and starts the inner HttpTask. The task opens a cancelable
 * progress dialog on the UI thread, reads the whole response on a worker thread, then splits the
 * text on newlines and binds the lines to the ListView. The dialog lives in the activity's
 * progress field: the task writes it in onPreExecute, and both onPostExecute and onDestroy dismiss
 * it.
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

public class BossaBallSquadre extends Activity
{
	
	Dialog progress;	
	String frasi = null;
	/**
	 * Address that doInBackground opens each time the task runs; the response is expected to hold
	 * one list entry per line.
	 */
	String indirizzo = "http://data.example/7t_app/tornei/bossaball/squadre/squadre.txt";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, otherwise Android throws; this
		// one enables the title-bar spinner that onProgressUpdate switches on and off.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setProgressBarVisibility(true);
		setContentView(R.layout.menuactivitylayout);
		
		// execute() runs onPreExecute at once on this thread, so the progress field is already set
		// when onCreate returns.
		new HttpTask().execute();
	}
	

	
	@Override
	protected void onDestroy() {
		// A dialog left showing goes with the window, and the task's later dismiss would crash.
		progress.dismiss();
		super.onDestroy();
	}

	/**
	 * Declared as an inner, non-static class so its callbacks can reach the activity's progress
	 * field, findViewById and finish; only doInBackground runs off the UI thread.
	 */
	public final class HttpTask extends AsyncTask<String, Boolean, String>{
		private HttpClient mHc = new DefaultHttpClient();
		
		@Override
		protected void onPreExecute() {
			// Runs on the UI thread before the download starts; the dialog is kept in the
			// activity's field so that onPostExecute and onDestroy can close it.
			progress = ProgressDialog.show(BossaBallSquadre.this, "Caricamento dati...", "Attendere...");
			progress.setCancelable(true);
			// Cancelling the dialog, for example with the back key, closes the whole screen rather
			// than only hiding the dialog.
			progress.setOnCancelListener(new DialogInterface.OnCancelListener() {
	
	            public void onCancel(DialogInterface dialog) {
	                finish();
	            }
	        });
            super.onPreExecute();
        }
		
		
        @Override
        protected String doInBackground(String... params){
           // Called from the worker thread; the value is delivered to onProgressUpdate on the UI
           // thread, which turns the spinner on.
           publishProgress(true);
            
		InputStream inputstream = null;

		URL url = null;
		try {
			url = new URL(indirizzo);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		URLConnection ucon = null;
		try {
			ucon = url.openConnection();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			// The buffer lets the byte-at-a-time loop below read from memory instead of making one
			// read on the connection for each byte.
			inputstream = new BufferedInputStream(ucon.getInputStream());
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		ByteArrayOutputStream bytearryoutputstream = new ByteArrayOutputStream();  // buffer raw data result

		int read = 0;

		// the stream is null when the connection failed
		if (inputstream != null) {
			try {
				// Copies every byte until read returns -1 at end of stream; an IOException partway
				// through keeps the bytes already copied, and the stream is still closed in
				// finally.
				while((read = inputstream.read()) != -1){
					bytearryoutputstream.write(read);
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try { inputstream.close(); } catch (IOException e) { e.printStackTrace(); }
			}
		}
   
		// Decodes the collected bytes with the platform default charset.
		return bytearryoutputstream.toString();	// output stream sarà il risultato in stringa
		
        }
        
        @Override
        protected void onProgressUpdate(Boolean... progress) {
            // progress[0] is true when sent from doInBackground and false when sent from
            // onPostExecute.
            setProgressBarIndeterminateVisibility(progress[0]);
        } 
        
        
        @Override
        protected void onPostExecute(String result){
			// Queues a false update, so onProgressUpdate hides the title-bar spinner once this
			// method returns.
			publishProgress(false);
			super.onPostExecute(result);
			
			// Dismiss the progress dialog
            progress.dismiss();
			
			// split takes a regex and drops trailing empty strings, so "A\nB\n" gives two rows, A
			// and B; lines ending in \r\n keep their \r.
			String[] frasone=result.split("\n");
            final ListView listView=(ListView)findViewById(R.id.listViewDemo);
        	// Each line is inflated into the row layout and written into its textViewList view;
        	// the array is the adapter's backing data.
        	final ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(getApplicationContext(), R.layout.row, R.id.textViewList, frasone);
			
			listView.setAdapter(arrayAdapter);
        }
    
	}}
