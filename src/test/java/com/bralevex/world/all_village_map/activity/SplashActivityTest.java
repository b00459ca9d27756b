/*
 * Drives the launch screen under Robolectric through three cases. With the server started from its
 * data file, every ad unit id under the file's ID object becomes readable through AdHelper, and
 * the screen opens StartActivity and finishes. With no active network, a snackbar's reload action
 * restarts the splash. With no server, the screen stays where it is. Before each test the Firebase
 * init provider is set up, after each test the server is stopped, and launch() builds the screen
 * from the package's launcher intent.
 */
package com.bralevex.world.all_village_map.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.provider.FirebaseInitProvider;

import firebase.server.FirebaseServer;
import helpers.AdHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Iterator;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The Robolectric application, used both to build the launcher intent and to reach the
     * connectivity shadow.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startFirebase() {
        // A device creates the init provider at start-up; Robolectric creates manifest providers only on use.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.bralevex.world.all_village_map.firebaseinitprovider");
    }

    /**
     * Runs after every test, including the ones that never start the server, so a running server
     * does not carry into the next test.
     */
    @After
    public void stopServer() {
        FirebaseServer.stop();
    }

    private SplashActivity launch() {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() takes the activity through create, start and resume, so the screen begins its
        // work as it would from the home screen.
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /** Lets the database read finish on its thread, then runs what it posted and the delayed navigation. */
    private void runDatabaseRead(SplashActivity activity) throws Exception {
        // appOpenManager stays null until the read's result has been handled, so it serves as the
        // done signal. The loop gives up after 100 rounds of 30 ms (about 3 s) and leaves it null
        // when there is no server.
        for (int i = 0; i < 100 && activity.appOpenManager == null; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Three more seconds of virtual time let the delayed navigation to the next screen run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void storesTheServersAdIdsThenOpensStartAndFinishes() throws Exception {
        FirebaseServer.start(FirebaseServer.DATA_FILE);
        SplashActivity activity = launch();
        runDatabaseRead(activity);

        // Reads the same file the server was started with, so each key under ID is checked against
        // the value the app stored for it.
        JSONObject ids = new JSONObject(new String(Files.readAllBytes(Paths.get(FirebaseServer.DATA_FILE)),
                StandardCharsets.UTF_8)).getJSONObject("ID");
        for (Iterator<String> keys = ids.keys(); keys.hasNext(); ) {
            String key = keys.next();
            assertEquals(key, ids.getString(key), AdHelper.getAdUnitId(activity, key));
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutNetworkReloadStartsTheSplashAgain() {
        // A null active network sends the screen down its offline path before any read.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity activity = launch();
        shadowOf(Looper.getMainLooper()).idle();

        // These ids come from the Material snackbar layout, which holds the message and the action
        // button.
        TextView message = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        TextView reload = activity.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("No Internet Connection!", message.getText().toString());
        assertEquals("RELOAD", reload.getText().toString());
        // Nothing starts until the user taps reload.
        assertNull(shadowOf(activity).getNextStartedActivity());

        reload.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withTheServerDownTheSplashStays() throws Exception {
        // No server is started here, so the database read gets no ids.
        SplashActivity activity = launch();
        runDatabaseRead(activity);

        // With no app-open manager, no started screen and no finish, the splash simply waits.
        assertNull(activity.appOpenManager);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
