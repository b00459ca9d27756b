package com.google.android.gms.ads;

import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.concurrent.GuardedBy;

import logging.AdLog;
import v3.jn;
import v3.jo;

/**
 * Callbacks and controller are read and written only under lock, so a controller attached later
 * still receives callbacks set earlier.
 */
public final class VideoController {
  @GuardedBy("lock")
  public VideoLifecycleCallbacks c;
  @GuardedBy("lock")
  public jn b;
  public final Object lock = new Object();

  public static abstract class VideoLifecycleCallbacks {
    public VideoLifecycleCallbacks() {}

    public void a() {}

    public void b() {}

    public void c() {}
  }

  /** Stores the callbacks and hands them to the attached controller, if there is one. */
  public void setVideoLifecycleCallbacks(@RecentlyNonNull VideoLifecycleCallbacks callbacks) {
    synchronized (lock) {
      c = callbacks;
      if (b != null) {
        try {
          // A RemoteException is logged and swallowed; the callbacks stay stored in c either way.
          b.h2(new jo(callbacks));
        } catch (RemoteException e) {
          AdLog.error("Unable to call setVideoLifecycleCallbacks on video controller.", e);
        }
      }
    }
  }

  /** Attaches the controller and re-applies any callbacks that were set before it. */
  public final void b(jn controller) {
    // The lock is reentrant, so calling setVideoLifecycleCallbacks while holding it does not
    // deadlock.
    synchronized (lock) {
      this.b = controller;
      if (c != null) {
        setVideoLifecycleCallbacks(c);
      }
    }
  }
}
