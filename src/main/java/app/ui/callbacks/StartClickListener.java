/*
 * Click handler for StartActivity whose kind picks the action: kind 0 checks location permissions
 * and the network before moving on, and any other kind opens the privacy policy page. Kind 0
 * requests both location permissions when either one is missing. With both granted and a network
 * available, it shows the progress dialog and posts a DelayedNavigation to MainActivity one second
 * later. When offline, it shows a styled snackbar instead.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.bralevex.world.all_village_map.R;
import com.bralevex.world.all_village_map.activity.StartActivity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import helpers.AdHelper;

public final class StartClickListener implements View.OnClickListener {
    public final int kind;
    public final StartActivity activity;

    public StartClickListener(StartActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }



    @Override public final void onClick(View it) {
        switch (kind) {
            case 0:
                StartActivity fragment = this.activity;
                Context applicationContext = fragment.getApplicationContext();
                // checkPermission for this process's pid and uid returns 0,
                // PackageManager.PERMISSION_GRANTED, only when the permission is granted, so the
                // test below needs both results to equal 0.
                int coarseResult = applicationContext.checkPermission("android.permission.ACCESS_COARSE_LOCATION",
                        android.os.Process.myPid(), android.os.Process.myUid());
                int fineResult = fragment.getApplicationContext()
                        .checkPermission("android.permission.ACCESS_FINE_LOCATION", android.os.Process.myPid(),
                        android.os.Process.myUid());

                // Location permissions come first; the next screen opens only when online.
                boolean missingPermission = true;
                if (coarseResult == 0 && fineResult == 0) {
                    missingPermission = false;
                }
                if (missingPermission) {
                    // Both permissions are requested together even when only one is missing; 1000
                    // is the request code the activity's permission result carries.
                    ActivityCompat.requestPermissions(fragment,
                            new String[]{"android.permission.ACCESS_COARSE_LOCATION",
                                    "android.permission.ACCESS_FINE_LOCATION"}, 1000);
                } else if (AdHelper.isNetworkAvailable(fragment.getApplicationContext())) {
                    fragment.progressDialog.show();

                    // The no-argument Handler binds to the calling thread's Looper, which in a
                    // click handler is the main thread, so the navigation runs there after 1000
                    // ms.
                    Handler mainHandler = new Handler();
                    DelayedNavigation runnable = new DelayedNavigation(fragment);

                    mainHandler.postDelayed(runnable, 1000);
                } else {
                    // Its action opens roaming settings through kind 1.
                    Snackbar snackbar = Snackbar.make(fragment.coordinatorLayout, "No Internet Connection!", Snackbar.LENGTH_LONG);
                    snackbar.setAction("TURN ON", new RateOrRoamingClickListener(fragment, 1));
                    // The snackbar's first child is its SnackbarContentLayout, and its views are
                    // recoloured: the action in the primary colour and the message black on a
                    // white background.
                    int actionColor = ContextCompat.getColor(fragment, R.color.colorPrimary);

                    ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(actionColor);
                    int messageColor = ContextCompat.getColor(fragment, R.color.black);

                    ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getMessageView().setTextColor(messageColor);
                    int backgroundColor = ContextCompat.getColor(fragment, R.color.white);

                    snackbar.getView().setBackgroundColor(backgroundColor);
                    snackbar.show();
                }
                break;
            default:

                StartActivity fragment1 = this.activity;
                // Any kind other than 0 comes here and opens the privacy policy page with a VIEW
                // intent.
                fragment1.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://app-publisher.example/p/privacy-policy.html")));
        }
    }
}
