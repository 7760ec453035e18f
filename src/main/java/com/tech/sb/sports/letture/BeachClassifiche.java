/*
 * Downloads one text file over HTTP and lists it line by line. onCreate starts HttpTask, whose
 * onPreExecute runs inside execute() on the UI thread and stores a cancelable ProgressDialog in
 * progress. doInBackground then buffers the response on a worker thread, and onPostExecute
 * dismisses the dialog, splits the text and binds it to listViewDemo. Because progress is set
 * during execute(), it is already assigned before onBackPressed or onDestroy can run.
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

public class BeachClassifiche extends Activity {
	Dialog progress;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView; it enables the title bar spinner
		// that onProgressUpdate toggles.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setProgressBarVisibility(true);
		setContentView(R.layout.menuactivitylayout);
		
		new HttpTask().execute();
		
	}
	String frasi = null;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Cancelling runs the listener set in onPreExecute, which calls finish as well.
		progress.cancel();
		finish();
	}

	@Override
	protected void onDestroy() {
		// A dialog left showing goes with the window, and the task's later dismiss would crash.
		progress.dismiss();
		super.onDestroy();
	}

	public final class HttpTask extends AsyncTask<String, Boolean, String>{ 
		private HttpClient mHc = new DefaultHttpClient();

		protected void onPreExecute(){
			progress = ProgressDialog.show(BeachClassifiche.this, "Caricamento dati...","Attendere...");
			progress.setCancelable(true);
			// Cancel only closes the screen; the download task is not cancelled and still reaches
			// onPostExecute.
			progress.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					finish();
				}});
			super.onPreExecute();
		}


		protected String doInBackground(String... params) {
			publishProgress(true);
			InputStream inputstream = null;
			URL url = null; 
			try { 
				url = new URL("http://www.tournament-data.example/7t_app/tornei/beach-volley/classifica/classifica.txt"); 
			} catch (MalformedURLException e) { 
				e.printStackTrace(); 
			} 
			URLConnection urlConnection = null; 
			try { 
				urlConnection = url.openConnection(); 
			} catch (IOException e) { 
				e.printStackTrace(); 
			} 
			try { 
				inputstream = new BufferedInputStream(urlConnection.getInputStream()); 
			} catch (IOException e) { 
				e.printStackTrace(); 
			} 
			ByteArrayOutputStream bytearryoutputstream = new ByteArrayOutputStream( ); 
			// the stream is null when the connection failed
			if (inputstream != null) {
				try { 
					// read() returns one byte as 0 to 255, or -1 at end of stream, so every byte
					// is copied until the body ends.
					int current = inputstream.read(); 
					while (current != -1) { 
						bytearryoutputstream.write(current); 
						current = inputstream.read(); 
					} 
				} catch (IOException e) { 
					e.printStackTrace(); 
				} finally {
					try { inputstream.close(); } catch (IOException e) { e.printStackTrace(); }
				}
			}
			// Bytes are decoded with the platform default charset; if nothing was read the result
			// is the empty string.
			return bytearryoutputstream.toString();
		}

		protected void onProgressUpdate ( Boolean... progress){
			setProgressBarIndeterminateVisibility(progress[0]); 
		}


		@Override 
		protected void onPostExecute(String result) {
			publishProgress(false);
			super.onPostExecute(result);

			progress.dismiss();

			// split drops trailing empty strings: "A\nB\n" gives ["A","B"], while an empty result
			// gives [""], one blank row; "\r\n" endings leave a trailing \r on each line.
			String[] frasone = result.split("\n");

			final ListView listView = (ListView)findViewById(R.id.listViewDemo);
			ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getApplicationContext(),R.layout.row, R.id.textViewList,frasone);
			listView.setAdapter(arrayAdapter);
		}
	}
}
