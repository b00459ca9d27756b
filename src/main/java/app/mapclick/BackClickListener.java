/*
 * Routes a click to one of several screens or a dialog, chosen by which constructor built the
 * listener. Each constructor stores its target and a kind code. onClick switches on that code and
 * casts the target back to its real type. It then goes back, dismisses the dialog, restarts the
 * splash screen, or opens the map details screen.
 */
package app.mapclick;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.bralevex.world.all_village_map.NearBy.NearbyActivity;
import com.bralevex.world.all_village_map.activity.SplashActivity;
import com.bralevex.world.all_village_map.codes.NewDistrictActivity;
import com.bralevex.world.all_village_map.codes.PinMainActivity;
import com.bralevex.world.all_village_map.codes.PinSearchActivity;
import com.bralevex.world.all_village_map.codes.STDCodesActivity;
import com.bralevex.world.all_village_map.location.LocationDetails;
import com.bralevex.world.all_village_map.location.MapDetails;

public final class BackClickListener implements View.OnClickListener {
  /**
   * Set only by the constructors, and it picks the cast that onClick applies to target, so each
   * code must stay paired with the matching target type.
   */
  public final int kind;
  public final Object target;

  public BackClickListener(STDCodesActivity target) {
    this.kind = 6;
    this.target = target;
  }

  public BackClickListener(Dialog dialog) {
    this.kind = 2;
    this.target = dialog;
  }

  public BackClickListener(PinMainActivity target) {
    this.kind = 4;
    this.target = target;
  }

  public BackClickListener(PinSearchActivity target) {
    this.kind = 5;
    this.target = target;
  }

  public BackClickListener(NearbyActivity target) {
    this.kind = 0;
    this.target = target;
  }

  public BackClickListener(NewDistrictActivity target) {
    this.kind = 3;
    this.target = target;
  }

  public BackClickListener(LocationDetails target) {
    this.kind = 7;
    this.target = target;
  }

  public BackClickListener(SplashActivity target) {
    this.kind = 1;
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    switch (kind) {
      case 1: {
        // Relaunch the splash screen with its original intent.
        SplashActivity splashActivity = (SplashActivity) target;
        // The intent is read before finish so the new instance gets the same action and extras.
        Intent intent = splashActivity.getIntent();
        splashActivity.finish();
        splashActivity.startActivity(intent);
        break;
      }
      case 0:
        ((NearbyActivity) target).onBackPressed();
        break;
      case 3:
        ((NewDistrictActivity) target).onBackPressed();
        break;
      case 4:
        ((PinMainActivity) target).onBackPressed();
        break;
      case 5:
        ((PinSearchActivity) target).onBackPressed();
        break;
      case 6:
        ((STDCodesActivity) target).onBackPressed();
        break;
      case 2:
        ((Dialog) target).dismiss();
        break;
      case 7: {
        // Opens MapDetails with the application context as its source, and the details screen is
        // not finished here, so it stays on the back stack.
        LocationDetails locationDetails = (LocationDetails) target;
        locationDetails.startActivity(new Intent(locationDetails.getApplicationContext(), MapDetails.class));
        break;
      }
      default:
        break;
    }
  }
}
