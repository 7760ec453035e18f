/*
 * Runs the app's home screen. On creation it sets its layout, starts the splash screen over itself
 * and, on a background thread, copies a bundled test image to external storage if that file is
 * missing. Each button handler builds an intent for another screen. The gallery handlers attach
 * the Constants.IMAGES list. Most of the other handlers first call isNetAvailable and show a long
 * toast instead when neither WiFi nor mobile data is connected. The staff handler picks the staff
 * screen or the password screen by checking for the marker file that Accesso creates.
 */
package com.tech.sb;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.nostra13.universalimageloader.utils.L;
import com.zenbedex.sb.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MainActivity extends BaseActivity {

    /**
     * Serves as both the asset name that is read and the name of the copy on storage, so the two
     * stay identical; its punctuation is used verbatim in both places.
     */
    private static final String TEST_FILE_NAME = "Universal Image Loader @#&=+-_.,!()~'%20.png";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // An implicit intent by action string; the splash screen opens on top, with the main
        // layout already set beneath it.
        Intent parti = new Intent("android.intent.action.SPLASHACTIVITY");
        startActivity(parti);

        // Create test image on sd-card if image doesn't exist
        File testImageOnSdCard = new File("/mnt/sdcard", TEST_FILE_NAME);
        // The copy is skipped whenever a file of that name already exists, whatever its contents.
        if (!testImageOnSdCard.exists()) {
            copyTestImageToSdCard(testImageOnSdCard);
        }
    }

    public void onImageGridClick(View view) {
        Intent intent = new Intent(this, ImageGridActivity.class);
        // Passes the whole 45-address array; the receiving screen looks it up with the same
        // Constants.Extra.IMAGES key.
        intent.putExtra(Constants.Extra.IMAGES, Constants.IMAGES);
        startActivity(intent);
    }

    public void onImagePagerClick(View view) {

        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra(Constants.Extra.IMAGES, Constants.IMAGES);
        startActivity(intent);
    }


    public void onImageMeteoClick(View view) {
        // isNetAvailable also returns false when the check itself throws, so a failed check leads
        // to the toast as well.
        Boolean connessione = isNetAvailable(getApplicationContext());
        if(connessione == true)
        {
            Intent parti = new Intent("android.intent.action.METEOACTIVITY");
            startActivity(parti);
        }
        else
        {
            Toast toast = Toast.makeText(getApplicationContext(),"No si \u00e8 connessi a internet, verificare rete dati o WiFi", Toast.LENGTH_LONG);
            toast.show();
        }
    }

    public void onImageMenuClick(View view) {
        Boolean connessione = isNetAvailable(getApplicationContext());
        if(connessione == true)
        {
            Intent parti = new Intent("android.intent.action.MENUACTIVITY");
            startActivity(parti);
        }
        else
        {
            Toast toast = Toast.makeText(getApplicationContext(),"No si \u00e8 connessi a internet, verificare rete dati o WiFi", Toast.LENGTH_LONG);
            toast.show();
        }
    }

    public void onImageTechClick(View view) {
        Boolean connessione = isNetAvailable(getApplicationContext());
        if(connessione == true)
        {
            Intent parti = new Intent("android.intent.action.TECHSITEACTIVITY");
            startActivity(parti);
        }
        else
        {
            Toast toast = Toast.makeText(getApplicationContext(),"No si \u00e8 connessi a internet, verificare rete dati o WiFi", Toast.LENGTH_LONG);
            toast.show();
        }
    }

    public void onImageTorneiClick(View view) {
        Boolean connessione = isNetAvailable(getApplicationContext());
        if(connessione == true)
        {
            Intent parti = new Intent("android.intent.action.TORNEIACTIVITY");
            startActivity(parti);
        }
        else
        {
            Toast toast = Toast.makeText(getApplicationContext(),"No si \u00e8 connessi a internet, verificare rete dati o WiFi", Toast.LENGTH_LONG);
            toast.show();
        }
    }

    public void onImageSpecialClick(View view) {
        Boolean connessione = isNetAvailable(getApplicationContext());
        if(connessione == true)
        {
            Intent parti = new Intent("android.intent.action.SPECIALACTIVITY");
            startActivity(parti);
        }
        else
        {
            Toast toast = Toast.makeText(getApplicationContext(),"No si \u00e8 connessi a internet, verificare rete dati o WiFi", Toast.LENGTH_LONG);
            toast.show();
        }
    }

    public void onImageNewsClick(View view) {
        // Unlike the handlers around it, this one starts its action without a connectivity check.
        Intent parti = new Intent("android.intent.action.NEWSACTIVITY");
        startActivity(parti);
    }

    public void onImageLotteriaClick(View view) {
        Boolean connessione = isNetAvailable(getApplicationContext());
        if(connessione == true)
        {
            Intent parti = new Intent("android.intent.action.LOTTERIAACTIVITY");
            startActivity(parti);
        }
        else
        {
            Toast toast = Toast.makeText(getApplicationContext(),"No si \u00e8 connessi a internet, verificare rete dati o WiFi", Toast.LENGTH_LONG);
            toast.show();
        }
    }

    public void onStaffClick(View view) {
        // The marker file is created once the staff password has been verified
        String pathnamefile = getApplicationContext().getFilesDir().getPath()+"/"+getString(R.string.nomefile);
        File f =new File(pathnamefile);

        // If the marker exists, the password step is skipped and the staff action starts directly.
        // Otherwise the ACCESSO action opens the password screen, which creates the file after a
        // correct entry.
        if(f.exists())
         {
            Intent parti = new Intent("android.intent.action.STAFFACTIVITY");
            startActivity(parti);
         }
        else{
            Intent parti = new Intent("android.intent.action.ACCESSO");
            startActivity(parti);
            }

    }



    @Override
    public void onBackPressed() {
        // Stops the imageLoader field inherited from the base class before the default back
        // handling finishes this activity.
        imageLoader.stop();
        super.onBackPressed();
    }




    private void copyTestImageToSdCard(final File testImageOnSdCard) {
        // Runs on its own thread so the asset read and the file write stay off the UI thread;
        // onCreate does not wait for the copy to finish.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream is = getAssets().open(TEST_FILE_NAME);
                    FileOutputStream fos = null;

                    // Copies in 8 KB chunks. read returns -1 at the end of the stream, and only
                    // the bytes actually read are written, so a final chunk of 300 bytes writes
                    // just 300.
                    byte[] buffer = new byte[8192];
                    int read;
                    try {
                        fos = new FileOutputStream(testImageOnSdCard);
                        while ((read = is.read(buffer)) != -1) {
                            fos.write(buffer, 0, read);
                        }
                    } finally {
                        // fos is still null if opening the output failed, and in that case only
                        // the input stream is closed.
                        if (fos != null) {
                            fos.flush();
                            fos.close();
                        }
                        is.close();
                    }
                } catch (IOException e) {
                    // Any I/O failure, such as a missing asset or unwritable storage, is only
                    // logged as a warning, and the app carries on.
                    L.w("Can't copy test image onto SD card");
                }
            }
        }).start();
    }

    /**
     * Returns true when either the WiFi entry or the mobile entry reports a connection. Any
     * exception thrown in the block, including one from a null network entry, is printed, and the
     * method then returns false.
     */
    public Boolean isNetAvailable(Context con){
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) con.getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if (wifiInfo.isConnected() || mobileInfo.isConnected() ) {

                return true;
            } else {

                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
