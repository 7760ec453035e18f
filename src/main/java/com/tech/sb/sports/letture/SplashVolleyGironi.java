/*
 * Downloads a fixed text file and shows its lines as rows of a ListView, without any progress
 * dialog. onCreate sets the layout and starts HttpTask. The task reads the whole response on a
 * worker thread, and onPostExecute, on the UI thread, splits it on newlines and installs an
 * ArrayAdapter.
 */
package com.tech.sb.sports.letture;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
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

public class SplashVolleyGironi extends Activity
{
	
	String frasi = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menuactivitylayout);
		
		// The task's callbacks use this activity's views, so the layout must be set before
		// execute.
		new HttpTask().execute();
	}
	
	
    /**
     * Non-static inner class, so onPostExecute can call the activity's findViewById directly;
     * doInBackground is the only method off the UI thread.
     */
    public final class HttpTask extends AsyncTask<String, Boolean, String>{
		private HttpClient mHc = new DefaultHttpClient();
		
		
        @Override
        protected String doInBackground(String... params){
            
            // Delivered to onProgressUpdate on the UI thread with the value true.
            publishProgress(true);
            InputStream inputstream = null;

		URL url = null;
		try {
			url = new URL("http://data.example/7t_app/tornei/splash-volley/gironi/gironi.txt");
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
			// Wrapping in a buffer makes the byte-by-byte loop below read from memory.
			inputstream = new BufferedInputStream(ucon.getInputStream());
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		ByteArrayOutputStream bytearryoutputstream = new ByteArrayOutputStream();  // buffer raw data result

		int read = 0;

		// the stream is null when the connection failed
		if (inputstream != null) {
			try {
				// Copies bytes until read returns -1; an IOException stops the copy but keeps what
				// was already read, and finally closes the stream.
				while((read = inputstream.read()) != -1){
					bytearryoutputstream.write(read);
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try { inputstream.close(); } catch (IOException e) { e.printStackTrace(); }
			}
		}
   
		// Uses the platform default charset to turn bytes into text.
		return bytearryoutputstream.toString();	// output stream sarà il risultato in stringa
		
        }
        
        @Override
        protected void onProgressUpdate(Boolean... progress) {
            // true arrives from doInBackground, false from onPostExecute.
            setProgressBarIndeterminateVisibility(progress[0]);
        } 
        
        
        @Override
        protected void onPostExecute(String result){
			// Posts false so the spinner visibility is turned off after this method returns.
			publishProgress(false);
			super.onPostExecute(result);
			
			// Regex split with trailing empty strings removed: "a\nb\n" gives the rows a and b.
			String[] frasone=result.split("\n");
            final ListView listView=(ListView)findViewById(R.id.listViewDemo);
        	// One row per line, inflated from the row layout with the text set on textViewList.
        	final ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(getApplicationContext(), R.layout.row, R.id.textViewList, frasone);
			
			listView.setAdapter(arrayAdapter);
        }
    
	}}
