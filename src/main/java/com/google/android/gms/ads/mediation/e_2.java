/*
 * Extends a_2 with only a constructor that takes the ten arguments a_2's constructor needs plus a
 * tq value and forwards those ten in the same order; @ParametersAreNonnullByDefault marks its
 * parameters as non-null unless annotated otherwise.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.ParametersAreNonnullByDefault;

import v3.tq;

@ParametersAreNonnullByDefault
public class e_2 extends a_2 {
  public e_2(
      Context context,
      String adUnitId,
      Bundle serverParameters,
      Bundle mediationExtras,
      boolean testRequest,
      Location location,
      int defaultMaxAdHeight,
      int defaultMaxAdWidth,
      String watermark,
      String contentUrl,
      tq responseInfo) {
    super(context, adUnitId, serverParameters, mediationExtras, testRequest, location, defaultMaxAdHeight, defaultMaxAdWidth, watermark, contentUrl);
  }
}
