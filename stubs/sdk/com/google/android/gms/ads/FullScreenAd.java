// Stand-in for the Google Mobile Ads SDK (not served): what interstitial and app-open ads share. A load
// always succeeds; show reports shown, impression and dismissal, each on the main looper.
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class FullScreenAd {
    private FullScreenContentCallback contentCallback;

    public void setFullScreenContentCallback(FullScreenContentCallback contentCallback) {
        this.contentCallback = contentCallback;
    }

    public void show(Activity activity) {
        final FullScreenContentCallback callback = contentCallback;
        // Without a content callback nothing shows, unlike the SDK.
        if (callback == null) {
            return;
        }
        MainThread.post(() -> {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            callback.onAdDismissedFullScreenContent();
        });
    }

    protected static <AdT> void deliver(final AdLoadCallback<AdT> callback, final AdT ad) {
        MainThread.post(() -> callback.onAdLoaded(ad));
    }
}
