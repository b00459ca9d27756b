/*
 * Runs a deferred screen change picked by kind, and each constructor sets kind from the type of
 * object it receives, so one Runnable class serves four screens. Kind 0 leaves the splash for
 * StartActivity, shows an app-open ad if one is ready and finishes the splash. Kinds 1 to 3 open
 * the next screen, show the activity's interstitial if one has loaded, and dismiss its progress
 * dialog. StartClickListener posts kind 1 after a one-second delay.
 */
package app.ui.callbacks;

import android.content.Intent;

import com.bralevex.world.all_village_map.activity.MainActivity;
import com.bralevex.world.all_village_map.activity.SplashActivity;
import com.bralevex.world.all_village_map.activity.StartActivity;
import com.bralevex.world.all_village_map.codes.CodesActivity;
import com.bralevex.world.all_village_map.codes.PinCodeActivity;
import com.bralevex.world.all_village_map.codes.PinMainActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class DelayedNavigation implements Runnable {
    /**
     * Set by the constructor and read by run(), which casts target by it, so kind and target's
     * type must stay matched or the cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DelayedNavigation(SplashActivity.LaunchTask target) {
        this.kind = 0;
        this.target = target;
    }

    public DelayedNavigation(StartActivity target) {
        this.kind = 1;
        this.target = target;
    }

    public DelayedNavigation(CodesActivity target) {
        this.kind = 2;
        this.target = target;
    }

    public DelayedNavigation(PinCodeActivity target) {
        this.kind = 3;
        this.target = target;
    }


    @Override public final void run() {
        switch (kind) {
            case 0: {
                SplashActivity.LaunchTask launchTask = (SplashActivity.LaunchTask) target;

                // LaunchTask reaches its activity through its activity field; the new screen
                // starts first, then the ad is offered and the splash is finished.
                launchTask.activity.startActivity(new Intent(launchTask.activity, StartActivity.class));

                launchTask.activity.appOpenManager.showAdIfAvailable();
                launchTask.activity.finish();
                break;
            }
            case 1: {
                StartActivity activity = (StartActivity) target;
                activity.startActivity(new Intent(activity, MainActivity.class));

                InterstitialAd interstitialAd = activity.interstitialAd;
                // The field is null until a load succeeds and is reset to null on a failed load,
                // so navigation still happens when there is no ad.
                if (interstitialAd != null) {


                    interstitialAd.show(activity);
                }

                activity.progressDialog.dismiss();
                break;
            }
            case 2: {
                CodesActivity activity = (CodesActivity) target;
                activity.startActivity(new Intent(activity, PinCodeActivity.class));

                InterstitialAd interstitialAd = activity.interstitialAd;
                if (interstitialAd != null) {


                    interstitialAd.show(activity);
                }

                activity.progressDialog.dismiss();
                break;
            }
            // Only kind 3 reaches here, since the constructors set no other value.
            default: {
                PinCodeActivity activity = (PinCodeActivity) target;
                // The intent is also kept on the activity's own intent field before it is started.
                activity.intent = new Intent(activity, PinMainActivity.class);
                activity.startActivity(activity.intent);

                InterstitialAd interstitialAd = activity.interstitialAd;
                if (interstitialAd != null) {


                    interstitialAd.show(activity);
                }

                activity.progressDialog.dismiss();
            }
        }
    }
}
