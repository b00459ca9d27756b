// Stand-in for the Google Mobile Ads SDK internals (not served): the owner of an ad report being built
package com.google.android.gms.internal.ads;

import adcore.AdReport;
import adcore.MessageBuilder;

public class p1_2 {
    public final Object h = new Object();
    public final MessageBuilder a = new MessageBuilder(new AdReport());
}
