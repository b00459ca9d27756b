/*
 * Click handler whose kind picks one of two outside screens. Kind 0 opens this app's store page,
 * and any other kind opens the system data-roaming settings; StartClickListener uses kind 1 for
 * this in its no-connection snackbar.
 */
package app.ui.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bralevex.world.all_village_map.activity.StartActivity;

public final class RateOrRoamingClickListener implements View.OnClickListener {
    public final int kind;
    public final StartActivity activity;

    public RateOrRoamingClickListener(StartActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }



    @Override public final void onClick(View view) {
        switch (kind) {
            case 0:
                StartActivity fragment = this.activity;
                // The http store link is tried first, and if no activity handles it, the market
                // scheme is tried. A failure there is not caught.
                try {
                    fragment.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("http://play.google.com/store/apps/details?id=" + fragment.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    fragment.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + fragment.getPackageName())));
                }
                break;
            default:
                StartActivity fragment1 = this.activity;
                try {
                    fragment1.startActivity(new Intent("android.settings.DATA_ROAMING_SETTINGS"));
                } catch (ActivityNotFoundException e) {
                    // A device without that settings screen, such as a Wi-Fi-only tablet, opens nothing.
                }
        }
    }
}
