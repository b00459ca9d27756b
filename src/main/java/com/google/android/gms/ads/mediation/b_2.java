/*
 * Declares a generic callback whose single method e receives an AdError; neither type parameter
 * appears in it.
 */
package com.google.android.gms.ads.mediation;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface b_2<MediationAdT, MediationAdCallbackT> {

  void e(@RecentlyNonNull com.google.android.gms.ads.AdError value);
}
