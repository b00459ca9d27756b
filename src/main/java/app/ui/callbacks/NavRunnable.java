/*
 * Runs as the delayed navigation step of the list screens. Each constructor binds a list activity
 * and a tapped row position. run opens the next screen down with that row's data, shows the
 * activity's interstitial if one is present, and dismisses its progress dialog. The six cases form
 * two chains: state to district to sub-district to village, and pin states to districts to places
 * to post offices. position is only read when run executes, so the list must still hold that index
 * at that time.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.bralevex.world.all_village_map.activity.DIstrictActivity;
import com.bralevex.world.all_village_map.activity.StateActivity;
import com.bralevex.world.all_village_map.activity.SubDisActivity;
import com.bralevex.world.all_village_map.activity.VillageActivity;
import com.bralevex.world.all_village_map.codes.NewDistrictActivity;
import com.bralevex.world.all_village_map.codes.PinMainActivity;
import com.bralevex.world.all_village_map.codes.PlaceActivity;
import com.bralevex.world.all_village_map.codes.PostOfficeActivity;

public final class NavRunnable implements Runnable {
    // Selects which screen this task serves; set by the constructor used.
    public final int action;
    /**
     * One of the six list activities, cast back in run according to action.
     */
    public final Object target;
    /**
     * Index into that activity's list, captured when the row is tapped and used only when the task
     * runs.
     */
    public final int position;

    @Override
    public final void run() {
        switch (action) {
            case 0:
                {
                    DIstrictActivity activity = (DIstrictActivity) this.target;
                    int position = this.position;
                    Intent intent = new Intent(activity, SubDisActivity.class);
                    // SubDisActivity receives the chosen district row's second value under the
                    // extra key stateName.
                    intent.putExtra("stateName", activity.districts.get(position).second);
                    activity.startActivity(intent);
                    // The field is read at run time, so an interstitial that arrived during the
                    // delay is shown, and a null field means navigation goes on without an ad.
                    InterstitialAd interstitialAd = activity.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(activity);
                    }
                    // The dialog is dismissed in every case, after the start and the attempt to
                    // show an ad.
                    activity.progressDialog.dismiss();
                    return;
                }
            case 1:
                {
                    StateActivity activity = (StateActivity) this.target;
                    int position = this.position;
                    Intent intent = new Intent(activity, DIstrictActivity.class);
                    // DIstrictActivity receives the state row's value field under the key
                    // contactName.
                    intent.putExtra("contactName", activity.states.get(position).value);
                    activity.startActivity(intent);
                    InterstitialAd interstitialAd = activity.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(activity);
                    }
                    activity.progressDialog.dismiss();
                    return;
                }
            case 2:
                {
                    SubDisActivity activity = (SubDisActivity) this.target;
                    int position = this.position;
                    Intent intent = new Intent(activity, VillageActivity.class);
                    // VillageActivity receives the sub-district row's second value under the key
                    // cityName.
                    intent.putExtra("cityName", activity.cities.get(position).second);
                    activity.startActivity(intent);
                    InterstitialAd interstitialAd = activity.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(activity);
                    }
                    activity.progressDialog.dismiss();
                    return;
                }
            case 3:
                {
                    NewDistrictActivity activity = (NewDistrictActivity) this.target;
                    int position = this.position;
                    // The intent is kept in the activity's intent field, not a local, and replaces
                    // any earlier one.
                    activity.intent = new Intent(activity, PlaceActivity.class);
                    String code = activity.districts.get(position).code;
                    String title = activity.districts.get(position).name;
                    // The pin-code chain sends the row's code and display name in one Bundle under
                    // key and name, and the next screen must read those same keys.
                    Bundle bundle = new Bundle();
                    bundle.putString("key", code);
                    bundle.putString("name", title);
                    activity.intent.putExtras(bundle);
                    activity.startActivity(activity.intent);
                    InterstitialAd interstitialAd = activity.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(activity);
                    }
                    activity.progressDialog.dismiss();
                    return;
                }
            case 4:
                {
                    PinMainActivity activity = (PinMainActivity) this.target;
                    int position = this.position;
                    activity.intent = new Intent(activity, NewDistrictActivity.class);
                    String code = activity.states.get(position).key;
                    String title = activity.states.get(position).name;
                    Bundle bundle = new Bundle();
                    bundle.putString("key", code);
                    bundle.putString("name", title);
                    activity.intent.putExtras(bundle);
                    activity.startActivity(activity.intent);
                    InterstitialAd interstitialAd = activity.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(activity);
                    }
                    activity.progressDialog.dismiss();
                    return;
                }
            default:
                {
                    PlaceActivity activity = (PlaceActivity) this.target;
                    int position = this.position;
                    activity.intent = new Intent(activity, PostOfficeActivity.class);
                    String code = activity.items.get(position).code;
                    String title = activity.items.get(position).name;
                    Bundle bundle = new Bundle();
                    bundle.putString("key", code);
                    bundle.putString("name", title);
                    // Only the step to post offices adds type with the value post.
                    bundle.putString("type", "post");
                    activity.intent.putExtras(bundle);
                    activity.startActivity(activity.intent);
                    InterstitialAd interstitialAd = activity.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(activity);
                    }
                    activity.progressDialog.dismiss();
                    return;
                }
        }
    }

    /**
     * Constructors fix one action code for each activity class, from 0 for districts to 5 for
     * places. The position is stored as given and only meets the list when run indexes it.
     */
    public NavRunnable(DIstrictActivity target, int position) {
        action = 0;
        this.target = target;
        this.position = position;
    }

    public NavRunnable(StateActivity target, int position) {
        action = 1;
        this.target = target;
        this.position = position;
    }

    public NavRunnable(SubDisActivity target, int position) {
        action = 2;
        this.target = target;
        this.position = position;
    }

    public NavRunnable(NewDistrictActivity target, int position) {
        action = 3;
        this.target = target;
        this.position = position;
    }

    public NavRunnable(PinMainActivity target, int position) {
        action = 4;
        this.target = target;
        this.position = position;
    }

    public NavRunnable(PlaceActivity target, int position) {
        action = 5;
        this.target = target;
        this.position = position;
    }
}
