// Stand-in for the Google Mobile Ads SDK (not served): posts the stand-in's callbacks to the main looper.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThread() {
    }

    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }
}
