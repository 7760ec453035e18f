/*
 * Robolectric tests that drive MainActivity by its button texts and check, through Screens, which
 * screen each click starts as the manifest resolves it. Each test begins from launch, which builds
 * MainActivity and then the SplashActivity it starts, so the splash intent is taken off the queue
 * before a test looks for its own. After each click the test builds the started screen itself with
 * next, so screens never start on their own. The StandIn rule serves files at request paths
 * through a local HTTP proxy for the photo downloads.
 */
package com.tech.sb;

import static com.tech.sb.Screens.click;
import static com.tech.sb.Screens.content;
import static com.tech.sb.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tech.sb.sports.BeachTennis;
import com.tech.sb.sports.BeachVolley;
import com.tech.sb.sports.Blisghetto;
import com.tech.sb.sports.BossaBall;
import com.tech.sb.sports.SplashVolley;
import com.tech.sb.sports.YoungBeach;
import com.zenbedex.sb.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A JUnit rule field must be public; it starts the local server and sets the proxy properties
     * before each test and stops the server after it.
     */
    @Rule
    public Screens.StandIn standIn = new Screens.StandIn();

    private MainActivity main;
    private SplashActivity splash;

    @Before
    public void launch() {
        // setup runs the lifecycle through resume, so MainActivity has already started
        // SplashActivity; next takes that intent and builds the splash.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        splash = next(SplashActivity.class);
    }

    @Test
    public void launchShowsASplashThatClosesItselfAndWarnsWhenTheTestImageCantBeCopied() throws Exception {
        assertFalse(splash.isFinishing());
        // Three seconds of main-looper time pass the splash's 2000 millisecond delay, so its
        // posted finish has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        assertFalse(main.isFinishing());
        // This machine has no /mnt/sdcard; the loader's own threads may log under the same tag
        Screens.await(MainActivityTest::warnedOfTheTestImage);
        // await gives up silently after 5 seconds, so this assertion is what fails when the
        // warning never comes.
        assertTrue(warnedOfTheTestImage());
    }

    @Test
    public void gridLoadsTheFortyFivePhotosAndATapOpensThePagerAtThatPhoto() throws Exception {
        // Only the first photo's URL is served, with the bytes of an app icon; the other URLs get
        // 404, so only the first cell is checked.
        standIn.serve(Constants.IMAGES[0], Files.readAllBytes(Paths.get("src/main/res/drawable/volleyicon.png")));
        click(main, "Foto");
        ImageGridActivity grid = next(ImageGridActivity.class);
        GridView photos = (GridView) content(grid);
        // The same count of 45 in the grid and in the pager shows the whole array travels from one
        // to the other.
        assertEquals(45, photos.getAdapter().getCount());
        ImageView first = (ImageView) photos.getChildAt(0);
        // The photo arrives through the loader's threads, so the test polls until the first cell
        // has a drawable.
        Screens.await(() -> first.getDrawable() != null);
        assertNotNull("the first photo is not loaded", first.getDrawable());

        // A null view is enough because the listener reads only the position; the pager must then
        // open at item 7.
        photos.performItemClick(null, 7, 7);
        ViewPager pager = (ViewPager) content(next(ImagePagerActivity.class));
        assertEquals(45, pager.getAdapter().getCount());
        assertEquals(7, pager.getCurrentItem());
    }

    @Test
    public void pagerWithNoPositionStartsAtTheFirstPhoto() {
        // Galleria starts the pager without IMAGE_POSITION, so getIntExtra's default of 0 must
        // apply.
        click(main, "Galleria");
        ViewPager pager = (ViewPager) content(next(ImagePagerActivity.class));
        assertEquals(45, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void webViewsLoadTheirPages() {
        // Each click is followed by next, which takes that click's intent off the started-activity
        // queue before the next click.
        click(main, "Meteo");
        assertEquals("http://www.club-site.example/app/meteo/meteo.html", loaded(next(MeteoActivity.class)));
        click(main, "Menu bar");
        assertEquals("http://www.club-site.example/app/menu/menu.html", loaded(next(MenuActivity.class)));
        click(main, "Lotteria");
        assertEquals("http://www.club-site.example/app/lotteria/lotteria.html", loaded(next(LotteriaActivity.class)));
        click(main, "News");
        assertEquals("http://www.club-site.example/app/news/news.html", loaded(next(NewsActivity.class)));
    }

    @Test
    public void browserOpensOnTheirAddresses() {
        // These screens show nothing themselves; assertBrowser expects each to start an
        // ACTION_VIEW intent at its address and finish.
        click(main, "Tech");
        assertBrowser(next(TechSiteActivity.class), "http://www.dev-studio.example/app/");
        click(main, "Special");
        assertBrowser(next(SpecialActivity.class), "http://club-site.example/app/special/");
    }

    @Test
    public void offlineShowsTheToastAndOpensNothing() {
        // The shadow ConnectivityManager reports the mobile network as disconnected, so Tornei
        // must show the offline toast instead of starting a screen.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setNetworkInfo(
                ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                        ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        click(main, "Tornei");
        assertEquals("No si \u00e8 connessi a internet, verificare rete dati o WiFi", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void tournamentsListTheSixSportsAndATapOpensItsMenu() {
        click(main, "Tornei");
        TorneiActivity tornei = next(TorneiActivity.class);
        ListView list = tornei.findViewById(R.id.list);
        // The menu classes are listed in the order of tornei.sports and tornei.imageId, so row i
        // must open menus[i].
        Class<?>[] menus = {BeachVolley.class, Blisghetto.class, BossaBall.class, SplashVolley.class,
                YoungBeach.class, BeachTennis.class};
        assertEquals(6, list.getAdapter().getCount());
        for (int i = 0; i < 6; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(tornei.sports[i], ((TextView) row.findViewById(R.id.txt)).getText().toString());
            // getCreatedFromResId gives the resource the row's drawable was made from, which
            // checks that icon i is paired with name i.
            assertEquals((int) tornei.imageId[i],
                    shadowOf(((ImageView) row.findViewById(R.id.img)).getDrawable()).getCreatedFromResId());
            // The intent is taken by next within the same pass, so the queue never holds more than
            // one intent.
            list.performItemClick(row, i, i);
            next(menus[i].asSubclass(Activity.class));
        }
    }

    @Test
    public void staffAsksThePasswordUntilTheMarkerFileIsThere() throws Exception {
        click(main, "Staff");
        next(Accesso.class);
        // With the file named by R.string.nomefile present in getFilesDir, Staff must open
        // StaffActivity and skip Accesso.
        assertTrue(new File(main.getFilesDir(), main.getString(R.string.nomefile)).createNewFile());
        click(main, "Staff");
        assertBrowser(next(StaffActivity.class), "http://www.club-site.example/app/staff/");
    }

    @Test
    public void aWrongPasswordShowsTheToastMakesNoMarkerAndCloses() {
        click(main, "Staff");
        Accesso accesso = next(Accesso.class);
        ((TextView) accesso.findViewById(R.id.passtext)).setText("wrong");
        // A wrong password must show the toast, leave no marker file, finish Accesso and start
        // nothing.
        click(accesso, "Verifica");
        assertEquals("TU non fai parte dello staff", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(main.getFilesDir(), main.getString(R.string.nomefile)).exists());
        assertTrue(accesso.isFinishing());
        assertNull(shadowOf(accesso).getNextStartedActivity());
    }

    @Test
    public void backStopsTheImageLoader() {
        final boolean[] stopped = {false};
        // Replacing the field with a subclass lets the test record the stop call without stopping
        // the shared loader.
        main.imageLoader = new ImageLoader() {
            @Override
            public void stop() {
                stopped[0] = true;
            }
        };
        main.onBackPressed();
        assertTrue(stopped[0]);
        assertTrue(main.isFinishing());
    }

    /**
     * Returns the URL last passed to loadUrl on the screen's content WebView.
     */
    private static String loaded(Activity screen) {
        return shadowOf((WebView) content(screen)).getLastLoadedUrl();
    }

    /**
     * Checks that the screen started an ACTION_VIEW intent for exactly this address and is
     * finishing.
     */
    private static void assertBrowser(Activity screen, String address) {
        Intent browser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(address, browser.getDataString());
        assertTrue(screen.isFinishing());
    }

    /**
     * Looks only at logs under the ImageLoader tag and needs an exact message match; other
     * messages under that tag are ignored.
     */
    private static boolean warnedOfTheTestImage() {
        return ShadowLog.getLogsForTag("ImageLoader").stream()
                .anyMatch(log -> "Can't copy test image onto SD card".equals(log.msg));
    }
}
