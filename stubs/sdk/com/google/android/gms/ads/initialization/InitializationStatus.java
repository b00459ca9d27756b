// Stand-in for the Google Mobile Ads SDK (not served): the result of start-up.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
