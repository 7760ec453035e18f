/*
 * Robolectric tests of the sport menus and their list screens, each list started by its own action
 * name as resolved through the manifest. MENUS pairs each menu class with the screens its squadre,
 * live and classifiche buttons must start, and LISTS gives each list screen's action, class and
 * file path under DATA. Each test writes files into the StandIn rule's folder at the URL's path,
 * and the local proxy serves them, so a screen downloads what the test put there; a path with no
 * file answers 404.
 */
package com.tech.sb;

import static com.tech.sb.Screens.assertRows;
import static com.tech.sb.Screens.resolves;
import static com.tech.sb.Screens.started;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.tech.sb.sports.BeachTennis;
import com.tech.sb.sports.BeachVolley;
import com.tech.sb.sports.Blisghetto;
import com.tech.sb.sports.BossaBall;
import com.tech.sb.sports.SplashVolley;
import com.tech.sb.sports.YoungBeach;
import com.tech.sb.sports.letture.*;
import com.zenbedex.sb.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TournamentsTest {

    /**
     * The server picks a file by the request path alone, so the host part of these URLs selects
     * nothing.
     */
    private static final String DATA = "http://www.tournament-data.example/7t_app/tornei/";

    /** Each sport menu, then the list screens of its squadre, live and classifiche buttons. */
    private static final Class<?>[][] MENUS = {
            {BeachVolley.class, BeachSquadre.class, BeachLive.class, BeachClassifiche.class},
            {Blisghetto.class, BlisghettoSquadre.class, BlisghettoLive.class, BlisghettoClassifiche.class},
            {BossaBall.class, BossaBallSquadre.class, BossaBallLive.class, BossaBallClassifiche.class},
            {SplashVolley.class, SplashVolleySquadre.class, SplashVolleyLive.class, SplashVolleyClassifiche.class},
            {YoungBeach.class, YoungBeachSquadre.class, YoungBeachLive.class, YoungBeachClassifiche.class},
            {BeachTennis.class, TennisSquadre.class, TennisLive.class, TennisClassifiche.class},
    };

    /** Every list screen: its action, its class and the path of its file. */
    private static final Object[][] LISTS = {
            {"BEACHSQUADRE", BeachSquadre.class, "beach-volley/squadre/squadre"},
            {"BEACHLIVE", BeachLive.class, "beach-volley/partite-live/live"},
            {"BEACHCLASSIFICHE", BeachClassifiche.class, "beach-volley/classifica/classifica"},
            {"BEACHGIRONI", BeachGironi.class, "beach-volley/gironi/gironi"},
            {"BLISGHETTOSQUADRE", BlisghettoSquadre.class, "blisghetto/squadre/squadre"},
            {"BLISGHETTOLIVE", BlisghettoLive.class, "blisghetto/partite-live/live"},
            {"BLISGHETTOCLASSIFICHE", BlisghettoClassifiche.class, "blisghetto/classifica/classifica"},
            {"BOSSABALLSQUADRE", BossaBallSquadre.class, "bossaball/squadre/squadre"},
            {"BOSSABALLLIVE", BossaBallLive.class, "bossaball/partite-live/live"},
            {"BOSSABALLCLASSIFICHE", BossaBallClassifiche.class, "bossaball/classifica/classifica"},
            {"SPLASHVOLLEYSQUADRE", SplashVolleySquadre.class, "splash-volley/squadre/squadre"},
            {"SPLASHVOLLEYLIVE", SplashVolleyLive.class, "splash-volley/partite-live/live"},
            {"SPLASHVOLLEYCLASSIFICHE", SplashVolleyClassifiche.class, "splash-volley/classifica/classifica"},
            {"SPLASHVOLLEYGIRONI", SplashVolleyGironi.class, "splash-volley/gironi/gironi"},
            {"YOUNGBEACHSQUADRE", YoungBeachSquadre.class, "young-beach/squadre/squadre"},
            {"YOUNGBEACHLIVE", YoungBeachLive.class, "young-beach/partite-live/live"},
            {"YOUNGBEACHCLASSIFICHE", YoungBeachClassifiche.class, "young-beach/classifica/classifica"},
            {"YOUNGBEACHGIRONI", YoungBeachGironi.class, "young-beach/gironi/gironi"},
            {"TENNISSQUADRE", TennisSquadre.class, "beach-tennis/squadre/squadre"},
            {"TENNISLIVE", TennisLive.class, "beach-tennis/partite-live/live"},
            {"TENNISCLASSIFICHE", TennisClassifiche.class, "beach-tennis/classifica/classifica"},
    };

    @Rule
    public Screens.StandIn standIn = new Screens.StandIn();

    @Test
    public void eachSportMenuOpensItsThreeLists() {
        for (Class<?>[] menu : MENUS) {
            // Each menu is built directly, without an intent; its three buttons are clicked in
            // order, and started checks that each intent resolves to the matching list class.
            Activity sport = Robolectric.buildActivity(menu[0].asSubclass(Activity.class)).setup().get();
            int[] buttons = {R.id.squadre, R.id.live, R.id.classifiche};
            for (int i = 0; i < 3; i++) {
                sport.findViewById(buttons[i]).performClick();
                started(menu[i + 1].asSubclass(Activity.class));
            }
        }
    }

    @Test
    public void everyListShowsOneRowALineOfItsOwnFile() throws Exception {
        for (Object[] list : LISTS) {
            // Each file holds three lines made from its own action, for example BEACHLIVE 1 to
            // BEACHLIVE 3, so a screen that read another screen's file would show the wrong rows.
            standIn.serve(DATA + list[2] + ".txt", (list[0] + " 1\n" + list[0] + " 2\n" + list[0] + " 3\n").getBytes());
        }
        for (Object[] list : LISTS) {
            // assertRows waits for the adapter, then expects one row a line, with the newlines
            // dropped.
            assertRows(start((String) list[0], (Class<?>) list[1]), list[0] + " 1", list[0] + " 2", list[0] + " 3");
        }
    }

    @Test
    public void anEmptyFileOrAFailedDownloadGivesOneBlankRow() throws Exception {
        // The one file that exists is empty; every screen, whether it gets an empty body or a 404,
        // must show exactly one row with empty text.
        standIn.serve(DATA + "beach-volley/gironi/gironi.txt", new byte[0]);
        // the other files are missing here
        for (Object[] list : LISTS) {
            assertRows(start((String) list[0], (Class<?>) list[1]), "");
        }
    }

    @Test
    public void aScreenDestroyedWhileLoadingClosesItsDialog() {
        // as when the device turns: dismissing a dialog left on a destroyed screen crashes the app
        for (Object[] list : LISTS) {
            if (list[2].toString().contains("gironi")) continue; // these show no dialog
            // create runs only onCreate, which must already show the dialog; destroying the screen
            // at once, before the load ends, must leave that dialog dismissed.
            ActivityController<? extends Activity> loading = build((String) list[0], (Class<?>) list[1]).create();
            Dialog dialog = ShadowDialog.getLatestDialog();
            loading.destroy();
            assertFalse(list[0] + " leaves its dialog showing", dialog.isShowing());
        }
    }

    @Test
    public void cancellingTheProgressDialogClosesTheScreen() throws Exception {
        // BEACHSQUADRE, BEACHLIVE and TENNISLIVE
        for (Object[] list : new Object[][] {LISTS[0], LISTS[1], LISTS[19]}) {
            // A one-line file is served so that the load can still finish after the cancel.
            standIn.serve(DATA + list[2] + ".txt", "a\n".getBytes());
            Activity screen = start((String) list[0], (Class<?>) list[1]);
            // Back on the dialog cancels it, and idling the looper runs that cancel; the screen
            // must then be finishing and still show the downloaded row.
            ShadowDialog.getLatestDialog().onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(list[0] + " stays open", screen.isFinishing());
            assertRows(screen, "a");
        }
    }

    /**
     * setup takes the screen through create, start and resume.
     */
    private static Activity start(String action, Class<?> handler) {
        return build(action, handler).setup().get();
    }

    private static ActivityController<? extends Activity> build(String action, Class<?> handler) {
        Class<? extends Activity> screen = handler.asSubclass(Activity.class);
        // Each action gets the android.intent.action. prefix, and resolves checks that the
        // manifest maps it to this class before the screen is built with that intent.
        return Robolectric.buildActivity(screen, resolves(new Intent("android.intent.action." + action), screen));
    }
}
