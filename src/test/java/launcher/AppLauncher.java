package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralevex.world.all_village_map.activity.MainActivity;
import com.bralevex.world.all_village_map.activity.SplashActivity;
import com.bralevex.world.all_village_map.activity.StartActivity;
import com.google.firebase.provider.FirebaseInitProvider;

import firebase.server.FirebaseServer;
import pincode.server.PinCodeServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start command (README): the app launched in its host, Robolectric, with the two server
 * replacements up. It prints each screen's visible texts from the splash to the start screen, presses
 * Start and prints the main screen. Its name keeps it out of the test run; `-Dtest=AppLauncher` runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // Both replacement servers are up before the splash is built. PinCodeServer.start()
        // returns the address, which goes into pincode.url first.
        FirebaseServer.start(FirebaseServer.DATA_FILE);
        System.setProperty("pincode.url", PinCodeServer.start());
        try {
            Context context = RuntimeEnvironment.getApplication();
            // As on a device, the init provider is created when the app starts.
            Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.bralevex.world.all_village_map.firebaseinitprovider");
            Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // The splash is built from the launcher intent, as a device would start the app.
            Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
            print(splash);
            Intent next = waitForNextScreen(splash);

            Activity start = Robolectric.buildActivity(StartActivity.class, next).setup().get();
            print(start);
            // The user grants the location permission that the start card asks for.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            System.out.println("-- pressing Start");
            start.findViewById(com.bralevex.world.all_village_map.R.id.cv_start).performClick();
            next = waitForNextScreen(start);

            print(Robolectric.buildActivity(MainActivity.class, next).setup().get());
        } finally {
            PinCodeServer.stop();
            FirebaseServer.stop();
        }
    }

    /** Runs the main looper, as time passes, until the screen starts another one. */
    private static Intent waitForNextScreen(Activity activity) throws InterruptedException {
        // This waits at most 200 rounds: 200 × 100 ms is 20 s of looper time and about 10 s of
        // real time from the sleeps.
        for (int i = 0; i < 200 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            // The real sleep gives background threads time to post their results. idleFor then
            // advances looper time and runs the tasks that are due.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // peek only looks, but get also takes the intent off the queue.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(activity.getClass().getSimpleName() + " opened no other screen");
        }
        return next;
    }

    private static void print(Activity activity) {
        // Tasks already posted run first, so the printed texts show their updates.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // A view that is not shown, by itself or through a hidden ancestor, is skipped with all
        // its children. Empty texts are not printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
