/*
 * Runnable posted for later execution, with one of two jobs picked by its constructor. For a
 * CodesActivity, it opens STDCodesActivity, shows the interstitial if one has loaded, and
 * dismisses the progress dialog. For a PinSearchActivity search timer task, it resets that
 * activity's paging, rebuilds the list and requests the next page.
 */
package app.pincode;

import android.content.Intent;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.bralevex.world.all_village_map.codes.CodesActivity;
import com.bralevex.world.all_village_map.codes.PinSearchActivity;
import com.bralevex.world.all_village_map.codes.STDCodesActivity;

import java.util.Objects;

public final class DelayedTask implements Runnable {
  public final int mode;
  public final Object target;

  public DelayedTask(CodesActivity instance) {
    mode = 0;
    target = instance;
  }

  public DelayedTask(PinSearchActivity.SearchListener.SearchTimerTask instance) {
    mode = 1;
    target = instance;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
        CodesActivity instance = (CodesActivity) target;
        Objects.requireNonNull(instance);
        instance.startActivity(new Intent(instance, STDCodesActivity.class));
        InterstitialAd ad = instance.interstitialAd;
        // interstitialAd is set to null by InterstitialLoadCallback when a load fails, so in that
        // case navigation goes ahead without an ad.
        if (ad != null) {
          ad.show(instance);
        }
        // This closes the progress dialog that CodesClickListener showed before posting the
        // delayed work.
        instance.progressDialog.dismiss();
        return;
      default:
        PinSearchActivity.SearchListener.SearchTimerTask task =
            (PinSearchActivity.SearchListener.SearchTimerTask) target;
        PinSearchActivity activity = task.listener.activity;
        // The paging fields are reset before setupList and loadNextPage run, so loading starts
        // again at page 1 with lastPage back to "no".
        activity.page = 1;
        activity.lastPage = "no";
        activity.setupList();
        task.listener.activity.loadNextPage();
        return;
    }
  }
}
