// Stand-in for the Google Mobile Ads SDK (not served): a loaded native ad, its headline naming its ad unit.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    private final String headline;

    public NativeAd(String adUnitId) {
        this.headline = "Ad " + adUnitId;
    }

    public String getHeadline() {
        return headline;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
