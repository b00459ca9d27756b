// Stand-in for the Google Mobile Ads SDK (not served): a mediation ad configuration
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public class a_2 {
    public final Context context;
    public final String adUnitId;
    public final Bundle serverParameters;
    public final Bundle mediationExtras;
    public final boolean testRequest;
    public final Location location;
    public final int maxAdHeight;
    public final int maxAdWidth;
    public final String watermark;
    public final String contentUrl;

    public a_2(Context context, String adUnitId, Bundle serverParameters, Bundle mediationExtras, boolean testRequest, Location location, int maxAdHeight, int maxAdWidth, String watermark, String contentUrl) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.serverParameters = serverParameters;
        this.mediationExtras = mediationExtras;
        this.testRequest = testRequest;
        this.location = location;
        this.maxAdHeight = maxAdHeight;
        this.maxAdWidth = maxAdWidth;
        this.watermark = watermark;
        this.contentUrl = contentUrl;
    }
}
