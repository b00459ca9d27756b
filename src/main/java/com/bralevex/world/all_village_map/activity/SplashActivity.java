/*
 * Runs the launch screen: after Mobile Ads starts, it checks for a network connection. Offline, it
 * shows an indefinite "No Internet Connection!" snackbar with a red RELOAD action. Online, it
 * resolves the Firebase Realtime Database instance, builds a query on the "ID" child of the root
 * and registers LaunchTask as its listener, then hands the add step to the repository's executor.
 * When data arrives, LaunchTask stores every child as an ad unit id, creates the AppOpenManager
 * and schedules DelayedNavigation 1500 ms later.
 */
package com.bralevex.world.all_village_map.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import c6.DataSnapshot;
import c6.DatabaseError;
import c6.f_2;
import c6.g_2;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.bralevex.world.all_village_map.R;
import com.bralevex.world.all_village_map.utils.AppOpenManager;

import app.mapclick.BackClickListener;

import app.ui.callbacks.DelayedNavigation;
import app.ui.callbacks.SplashResultListener;

import helpers.AdHelper;

import h6.k_2;
import h6.n0_2;
import h6.q0_2;
import h6.t_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import k6.i_2;
import k6.j_2;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAGS = 0;


    public AppOpenManager appOpenManager;

    public CoordinatorLayout coordinatorLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        MobileAds.initialize(this, SplashResultListener.INSTANCE);
        coordinatorLayout = findViewById(R.id.coordinator);

        if (!AdHelper.isNetworkAvailable(getApplicationContext())) {

            Snackbar snackbar = Snackbar.make(coordinatorLayout, "No Internet Connection!", Snackbar.LENGTH_INDEFINITE);
            // RELOAD uses the same BackClickListener class that StartActivity attaches to a
            // dialog, here built with this activity.
            snackbar.setAction("RELOAD", new BackClickListener(this));
            int color = ContextCompat.getColor(this, R.color.red);
            ViewGroup snackbarView = (ViewGroup) snackbar.getView();
            // The snackbar's first child is cast to SnackbarContentLayout to reach its action
            // button; the cast fails if that child has another type.
            SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) snackbarView.getChildAt(0);
            Button actionButton = snackbarContentLayout.getActionView();
            actionButton.setTextColor(color);
            snackbar.show();
        } else {
            // Registers a listener on the "ID" node of the Firebase database
            com.google.firebase.a_2 firebaseApp = com.google.firebase.a_2.b();
            firebaseApp.a();
            String databaseUrl = firebaseApp.c.c;
            if (databaseUrl == null) {
                firebaseApp.a();
                if (firebaseApp.c.g == null) {
                    throw new c6.b_2("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
                }
                StringBuilder builder = new StringBuilder().append("https://");
                firebaseApp.a();
                databaseUrl = builder.append(firebaseApp.c.g).append("-default-rtdb.firebaseio.com").toString();
            }
            c6.e_2 database;
            // Getting the instance is serialized on the class, and an empty URL throws before any
            // lookup.
            synchronized (c6.e_2.class) {
                if (TextUtils.isEmpty(databaseUrl)) {
                    throw new c6.b_2("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
                }
                firebaseApp.a();
                f_2 databaseComponent = firebaseApp.d.a(f_2.class);
                Preconditions.checkNotNull(databaseComponent, "Firebase Database component is not present.");
                k6.e_2 parsedUrl = i_2.c(databaseUrl);
                // The URL must name the database root; one that parses with a non-empty path is
                // rejected with an exception that includes that path.
                if (!parsedUrl.b.isEmpty()) {
                    throw new c6.b_2("Specified Database URL '" + databaseUrl
                            + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                            + parsedUrl.b.toString());
                }
                database = databaseComponent.a(parsedUrl.a);
            }
            // The value later read into repo is created lazily, under a lock on database, so
            // concurrent callers build it at most once.
            synchronized (database) {
                if (database.c == null) {
                    Objects.requireNonNull(database.a);
                    database.c = t_2.a(database.b, database.a, database);
                }
            }
            k_2 repo = database.c;
            h6.h_2 rootPath = h6.h_2.i;
            l6.i_2 defaultParams = l6.i_2.i;
            if (rootPath.isEmpty()) {
                j_2.b("ID");
            } else {
                j_2.a("ID");
            }
            // The query targets the child "ID" appended to the root path.
            h6.h_2 childPath = rootPath.i(new h6.h_2("ID"));
            c6.h_2 query = new c6.c_2(repo, childPath);
            c6.i_2 valueListener = new LaunchTask(this);
            n0_2 registration = new n0_2(repo, valueListener, new l6.j_2(childPath, query.c));
            q0_2 registrar = q0_2.b;
            // Under the registrar's lock, the registration is filed in its map under itself and,
            // when the branch below runs, also under a second registration built from the same
            // repo and listener with a default query spec, so it can be found through either key.
            synchronized (registrar.a) {
                List<h6.f_2> registrations = registrar.a.get(registration);
                if (registrations == null) {
                    registrations = new ArrayList<>();
                    registrar.a.put(registration, registrations);
                }
                registrations.add(registration);
                if (!registration.f.b()) {
                    l6.j_2 defaultSpec = l6.j_2.a(registration.f.a);
                    n0_2 defaultRegistration = new n0_2(registration.d, registration.e, defaultSpec);
                    List<h6.f_2> defaultRegistrations = registrar.a.get(defaultRegistration);
                    if (defaultRegistrations == null) {
                        defaultRegistrations = new ArrayList<>();
                        registrar.a.put(defaultRegistration, defaultRegistrations);
                    }
                    defaultRegistrations.add(registration);
                }
                registration.c = true;
                i_2.b(!registration.g(), "");
                i_2.b(registration.b == null, "");
                registration.b = registrar;
            }
            // The add is handed to the repository's executor instead of running on this thread, so
            // LaunchTask's callbacks arrive later.
            g_2 addTask = new g_2(query, registration);
            ((k6.b_2) repo.h.e).a.execute(addTask);
        }
    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and those below it in the same task, so back leaves
        // the app from the splash screen.
        finishAffinity();
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /** The "ID" node's listener: stores each ad unit id, then opens the start screen after a short delay. */
    public static final class LaunchTask extends c6.i_2 {
        public final SplashActivity activity;

        public LaunchTask(SplashActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onDataChange(DataSnapshot snapshot) {
            // Each child key is stored with String.valueOf of its value, so a number 5 is stored
            // as "5" and a null value as "null".
            for (DataSnapshot child : snapshot.getChildren()) {
                AdHelper.setAdUnitId(activity, child.getKey(), String.valueOf(child.getValue()));
            }
            // The AppOpenManager is created only after all ids from the snapshot have been stored.
            activity.appOpenManager = new AppOpenManager(activity);
            // The delay is posted on the main looper, so DelayedNavigation runs on the UI thread
            // 1500 ms after the data arrives.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedNavigation(this), 1500);
        }

        @Override
        public void onCancelled(DatabaseError error) {
        }
    }

}
