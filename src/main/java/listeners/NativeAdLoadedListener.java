/*
 * Receives a loaded native ad and shows it in the native-ad container of the screen given to the
 * constructor. The container is read from the screen when the ad arrives, not when the listener is
 * made, so a screen whose container is still null at that moment drops the ad unshown. The view is
 * inflated unattached, given the headline, bound to the ad and only then swapped in, so the
 * container ends up holding this one ad view.
 */
package listeners;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bralevex.world.all_village_map.R;
import com.bralevex.world.all_village_map.activity.MainActivity;
import com.bralevex.world.all_village_map.activity.StartActivity;
import com.bralevex.world.all_village_map.codes.CodesActivity;
import com.bralevex.world.all_village_map.location.LocationDetails;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Native-ad-loaded listener of the start, main, codes and location screens: the loaded ad is shown
 * in a native ad view that replaces whatever the screen's native container held.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    /** The constructor fixes this value; it picks which screen's container the ad goes to. */
    public final int kind;
    /**
     * Held as Object and cast back in onNativeAdLoaded according to kind; only the constructors
     * set it, so the cast matches.
     */
    public final Object target;

    public NativeAdLoadedListener(StartActivity target) {
        this.kind = 0;
        this.target = target;
    }

    public NativeAdLoadedListener(MainActivity target) {
        this.kind = 1;
        this.target = target;
    }

    public NativeAdLoadedListener(CodesActivity target) {
        this.kind = 2;
        this.target = target;
    }

    public NativeAdLoadedListener(LocationDetails target) {
        this.kind = 3;
        this.target = target;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        FrameLayout container;
        switch (kind) {
            case 0:
                container = ((StartActivity) target).nativeAdContainer;
                break;
            case 1:
                container = ((MainActivity) target).nativeAdContainer;
                break;
            case 2:
                container = ((CodesActivity) target).nativeAdContainer;
                break;
            default:
                // Only kind 3 reaches this branch; that screen's container field is named
                // nativeAdLayout.
                container = ((LocationDetails) target).nativeAdLayout;
                break;
        }
        // The ad is left unshown and nothing is inflated.
        if (container == null) {
            return;
        }
        NativeAdView adView = (NativeAdView) LayoutInflater.from(container.getContext())
                .inflate(R.layout.native_ad_view, container, false);
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(nativeAd.getHeadline());
        adView.setNativeAd(nativeAd);
        // Clearing first means a second ad replaces an earlier ad view instead of stacking beside
        // it.
        container.removeAllViews();
        container.addView(adView);
    }
}
