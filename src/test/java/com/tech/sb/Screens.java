package com.tech.sb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zenbedex.sb.R;

import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import stubs.DataServer;

/** How the tests drive the app: by its buttons, and by the intents that the manifest resolves. */
final class Screens {

    private Screens() {
    }

    /** Clicks the one view on the screen that shows this text. */
    static void click(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(text, 1, found.size());
        assertTrue(found.get(0).performClick());
    }

    /** The next intent started, after checking that the manifest resolves it to this class. */
    static Intent started(Class<? extends Activity> handler) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started, " + handler.getSimpleName() + " expected", intent);
        return resolves(intent, handler);
    }

    /** The intent, after checking that the manifest resolves it to this class. */
    static Intent resolves(Intent intent, Class<? extends Activity> handler) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no activity for " + intent, info);
        assertEquals(handler.getName(), info.activityInfo.name);
        return intent;
    }

    /** Starts the screen that the next started intent resolves to. */
    static <T extends Activity> T next(Class<T> handler) {
        return Robolectric.buildActivity(handler, started(handler)).setup().get();
    }

    /** The view that the screen set as its content. */
    static View content(Activity screen) {
        return ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Runs the main looper's tasks until the condition holds, for 5 seconds at the most. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits for the screen's download, then checks its list rows. */
    static void assertRows(Activity screen, String... rows) throws InterruptedException {
        ListView list = screen.findViewById(R.id.listViewDemo);
        await(() -> list.getAdapter() != null);
        ListAdapter adapter = list.getAdapter();
        assertNotNull(screen.getLocalClassName() + " shows no rows", adapter);
        assertEquals(rows.length, adapter.getCount());
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i], ((TextView) adapter.getView(i, null, list)).getText().toString());
        }
    }

    /** The data and photo servers' stand-in: serves a temporary folder as the JVM's HTTP proxy. */
    static class StandIn extends TemporaryFolder {

        private HttpServer server;

        @Override
        protected void before() throws Throwable {
            super.before();
            server = DataServer.start(getRoot(), 0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        }

        @Override
        protected void after() {
            server.stop(0);
            super.after();
        }

        /** Serves these bytes at the address's path. */
        void serve(String address, byte[] body) throws IOException {
            File file = new File(getRoot(), URI.create(address).getPath());
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), body);
        }
    }
}
