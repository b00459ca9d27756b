/*
 * Carries one deferred action as a type code plus two untyped object slots, so many different
 * small callbacks can be posted through a single Runnable class. Each constructor fixes the code
 * and stores its two arguments in the slots. run() switches on the code, casts the slots back to
 * the types that constructor stored, and does one short step. That step may forward a result,
 * event or message to a listener, put work on an executor or queue, fill a report with a captured
 * image, or gather video metadata into a map sent as an "onMetadataEvent". One branch drains an
 * extraction task loop. The slot order each constructor uses must match the casts in its branch,
 * or run() fails with a ClassCastException.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.a2_2;
import com.google.android.gms.internal.ads.b2_2;
import com.google.android.gms.internal.ads.d2_2;
import com.google.android.gms.internal.ads.h2_2;
import com.google.android.gms.internal.ads.l2_2;
import com.google.android.gms.internal.ads.n2_2;
import com.google.android.gms.internal.ads.p1_2;
import com.google.android.gms.internal.ads.y1_2;
import com.google.android.gms.internal.ads.z4_2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import assetpacks.MergeTask;
import assetpacks.PatchTask;
import assetpacks.SliceTask;
import assetpacks.VerifyTask;

import org.json.JSONObject;

import adcore.AdConfig;
import adcore.AdEvent;
import adcore.AdEventInfo;
import adcore.AdEventListener;
import adcore.AdExecutorService;
import adcore.AdExecutors;
import adcore.AdOptions;
import adcore.AdReport;
import adcore.AdSlot;
import adcore.AdViewState;
import adcore.ByteString;
import adcore.ByteStringOutput;
import adcore.CallbackProxy;
import adcore.CapturedImage;
import adcore.EventForwarder;
import adcore.EventTarget;
import adcore.ExtractionTask;
import adcore.Flag;
import adcore.Flags;
import adcore.MediaPlayerVideoView;
import adcore.MessageBuilder;
import adcore.MessageHandler;
import adcore.MessageRelay;
import adcore.RemoteListener;
import adcore.RemoteListenerHolder;
import adcore.Request;
import adcore.RequestQueue;
import adcore.ResponseHandler;
import adcore.ResponsePayload;
import adcore.Result;
import adcore.ResultListener;
import adcore.SignalCollector;
import adcore.SlotTracker;
import adcore.VideoFormat;
import adcore.VideoListener;
import adcore.WebEventTarget;
import adcore.WebViewHolder;
import adcore.WebViewLoader;
import adcore.WrappedExecutor;

import adservices.AdServices;
import adservices.AdSession;

/**
 * Runnable that performs one of several small deferred actions, selected by {@link #taskType}.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch of run(); each constructor fixes one value. Value 2 has no constructor
     * here, so any other value, including 28, falls to the default branch.
     */
    public final int taskType;
    /**
     * First untyped slot. Constructors do not all put their first argument here: for codes 1, 3,
     * 4, 7, 10, 21, 22, 25 and 28 the first argument goes into secondary and the second into
     * primary.
     */
    public final Object primary;
    /**
     * Second untyped slot, read by run() with the cast that matches the slot order the constructor
     * used.
     */
    public final Object secondary;

    
    /**
     * Code 23: run() passes the result to the proxy's listener through onResult.
     */
    public DispatchTask(final CallbackProxy owner, final Result result) {
        this.taskType = 23;
        this.primary = owner;
        this.secondary = result;
    }

    
    /**
     * Code 24: run() passes the exception to the proxy's listener through onError.
     */
    public DispatchTask(final CallbackProxy owner, final Exception error) {
        this.taskType = 24;
        this.primary = owner;
        this.secondary = error;
    }

    
    /**
     * Code 25 stores the arguments swapped: the registration goes into secondary and the task
     * result into primary.
     */
    public DispatchTask(final tasks.ListenerRegistration registration, final tasks.TaskResult result) {
        this.taskType = 25;
        this.secondary = registration;
        this.primary = result;
    }

    
    /**
     * Code 26: run() tests the bundle against the trigger's session store and may then drain the
     * extraction loop.
     */
    public DispatchTask(final assetpacks.ExtractionTrigger owner, final Bundle bundle) {
        this.taskType = 26;
        this.primary = owner;
        this.secondary = bundle;
    }

    
    /**
     * Code 27: run() hands the intent to the dispatcher's receiver.
     */
    public DispatchTask(final assetpacks.BroadcastDispatcher owner, final Intent intent) {
        this.taskType = 27;
        this.primary = owner;
        this.secondary = intent;
    }

    
    /**
     * Code 28 has no case label in run(), so it reaches the default branch, which casts secondary
     * to the holder and primary to the task.
     */
    public DispatchTask(final coretasks.CompletionListenerHolder owner, final coretasks.CoreTask task) {
        this.taskType = 28;
        this.secondary = owner;
        this.primary = task;
    }

    
    /**
     * Code 19: run() reports the slot as ready through the session's tracker callbacks.
     */
    public DispatchTask(final AdSession owner, final AdSlot adSlotItem) {
        this.taskType = 19;
        this.primary = owner;
        this.secondary = adSlotItem;
    }

    
    /**
     * Code 0: run() either asks the signal gate for the data or submits a SignalTask to the given
     * executor.
     */
    public DispatchTask(final SignalRequest request, final AdExecutorService executor) {
        this.taskType = 0;
        this.primary = request;
        this.secondary = executor;
    }

    
    /**
     * Code 1 stores the holder in secondary and the context in primary; run() fills the holder's
     * user agent field under the holder's lock.
     */
    public DispatchTask(final com.google.android.gms.ads.internal.util.g_2 holder, final Context context) {
        this.taskType = 1;
        this.secondary = holder;
        this.primary = context;
    }

    
    /**
     * Code 4: run() reads the listener from the relay at run time, not at construction.
     */
    public DispatchTask(final relay.VideoEventRelay eventRelay, final VideoFormat format) {
        this.taskType = 4;
        this.secondary = eventRelay;
        this.primary = format;
    }

    
    /**
     * Code 7: run() wraps the handle and passes it to the holder's listener.
     */
    public DispatchTask(final RemoteListenerHolder holder, final remote.RemoteHandle handle) {
        this.taskType = 7;
        this.secondary = holder;
        this.primary = handle;
    }

    
    public DispatchTask(final AdEventListener listener, final AdEvent event) {
        this.taskType = 14;
        this.primary = listener;
        this.secondary = event;
    }

    
    public DispatchTask(final h2_2 h2_2, final JSONObject json) {
        this.taskType = 13;
        this.primary = h2_2;
        this.secondary = json;
    }

    
    public DispatchTask(final RequestQueue queue, final Request request) {
        this.taskType = 22;
        this.secondary = queue;
        this.primary = request;
    }

    
    public DispatchTask(final MessageRelay relayTarget, final String s) {
        this.taskType = 20;
        this.primary = relayTarget;
        this.secondary = s;
    }

    
    public DispatchTask(final MessageHandler handler, final String s) {
        this.taskType = 8;
        this.primary = handler;
        this.secondary = s;
    }

    
    /**
     * The WebView is read from the holder now, so run() destroys this WebView even if the holder's
     * field changes later.
     */
    public DispatchTask(final WebViewHolder holder) {
        this.taskType = 21;
        this.secondary = holder;
        this.primary = holder.webView;
    }

    
    public DispatchTask(final EventForwarder forwarder, final AdEventInfo info) {
        this.taskType = 18;
        this.primary = forwarder;
        this.secondary = info;
    }

    
    public DispatchTask(final AdViewState state, final ViewGroup viewGroup) {
        this.taskType = 15;
        this.primary = state;
        this.secondary = viewGroup;
    }

    
    public DispatchTask(final l2_2 l2_2, final Map command) {
        this.taskType = 11;
        this.primary = l2_2;
        this.secondary = command;
    }

    
    public DispatchTask(final WebViewLoader loader, final h2_2 h2_2) {
        this.taskType = 17;
        this.primary = loader;
        this.secondary = h2_2;
    }

    
    public DispatchTask(final SignalCollector collector, final y1_2 y1_2) {
        this.taskType = 16;
        this.primary = collector;
        this.secondary = y1_2;
    }

    
    /**
     * Code 5: run() cancels the future only if y1_2 is cancelled by the time the task runs.
     */
    public DispatchTask(final y1_2 y1_2, final Future secondary) {
        this.taskType = 5;
        this.primary = y1_2;
        this.secondary = secondary;
    }

    
    public DispatchTask(final com.google.android.gms.internal.ads.v0_2 v0_2, final String s) {
        this.taskType = 6;
        this.primary = v0_2;
        this.secondary = s;
    }

    
    public DispatchTask(final n2_2 n2_2, final Runnable runnable) {
        this.taskType = 12;
        this.primary = n2_2;
        this.secondary = runnable;
    }

    
    /**
     * Code 10 stores the view in secondary and the player in primary.
     */
    public DispatchTask(final MediaPlayerVideoView videoView, final MediaPlayer mediaPlayer) {
        this.taskType = 10;
        this.secondary = videoView;
        this.primary = mediaPlayer;
    }

    
    public DispatchTask(final p1_2 p1_2, final Bitmap bitmap) {
        this.taskType = 9;
        this.primary = p1_2;
        this.secondary = bitmap;
    }

    
    /**
     * Code 3 stores the payload in primary and the handler in secondary.
     */
    public DispatchTask(final ResponseHandler handler, final ResponsePayload payload) {
        this.taskType = 3;
        this.secondary = handler;
        this.primary = payload;
    }

    /**
     * Runs the branch chosen by taskType. Most branches return directly, and none of them catches
     * exceptions unless a catch is shown in the branch.
     */
    @Override
    public final void run() {
        final int taskType = this.taskType;
        // Index for the track loop in case 10, declared outside the switch.
        int i = 0;
        switch (taskType) {
            case 0: {
                final SignalRequest request = (SignalRequest)this.primary;
                final ExecutorService executor = (AdExecutorService)this.secondary;
                final AdServices services = AdServices.INSTANCE;
                // When the gate reports that the data is not yet available, the gate is asked to
                // provide it and no task is submitted. Only an available signal is handed to the
                // executor.
                if (!services.signalGate.isAvailable(request.source, request.label, request.data)) {
                    services.signalGate.request(request.source, request.label, request.data);
                }
                else {
                    // The constant 2 is passed through to SignalTask unchanged.
                    executor.execute(new SignalTask(request, 2));
                }
                return;
            }
            case 1: {
                // Runs under the holder's d_4 monitor, which notifyAll needs. Without the lock,
                // notifyAll throws IllegalMonitorStateException.
                synchronized (((com.google.android.gms.ads.internal.util.g_2)this.secondary).d_4) {
                    final com.google.android.gms.ads.internal.util.g_2 holder = (com.google.android.gms.ads.internal.util.g_2)this.secondary;
                    final Context context = (Context)this.primary;
                    String userAgentString;
                    try {
                        // Building a WebView can fail in several ways, so the catch takes any
                        // Throwable, errors included, and falls back to K().
                        userAgentString = new WebView(context).getSettings().getUserAgentString();
                    }
                    catch (final Throwable ex) {
                        // Fall back to the default user agent when no WebView can be created.
                        userAgentString = com.google.android.gms.ads.internal.util.g_2.K();
                    }
                    // The field is set before notifyAll, so threads waiting on d_4 see the new
                    // value once they wake.
                    holder.e = userAgentString;
                    ((com.google.android.gms.ads.internal.util.g_2)this.secondary).d_4.notifyAll();
                    return;
                }
            }
            case 2: {
                final apis.SignInCoordinator coordinator = (apis.SignInCoordinator)this.secondary;
                final auth.SignInResult response = (auth.SignInResult)this.primary;
                common.ConnectionStatus status = response.status;
                // Two checks in turn: first the overall status, then the resolution's own status.
                // A failure at either level goes to onFailed with the status that failed.
                if (status.isSuccess()) {
                    final account.AccountResolution resolution = response.resolution;
                    status = resolution.status;
                    if (status.isSuccess()) {
                        coordinator.callbacks.onResolved(resolution.getAccount(), coordinator.scopes);
                    }
                    else {
                        final String s = String.valueOf(status);
                        // Capacity is the 48 characters of the fixed prefix plus the status text.
                        // A status that prints as 20 characters gives 68, so the builder never
                        // grows.
                        final int capacity = s.length() + 48;
                        // Log.wtf is given a fresh Exception so the log entry carries the current
                        // stack trace.
                        Log.wtf("SignInCoordinator",
                                new StringBuilder(capacity).append("Sign-in succeeded with resolve account failure: ")
                                .append(s).toString(), new Exception());
                        coordinator.callbacks.onFailed(status);
                    }
                }
                else {
                    coordinator.callbacks.onFailed(status);
                }
                // The client is disconnected after success and after both kinds of failure.
                coordinator.client.disconnect();
                return;
            }
            case 3: {
                break;
            }
            case 4: {
                final VideoListener listener = (VideoListener)((relay.VideoEventRelay)this.secondary).listener;
                final VideoFormat format = (VideoFormat)this.primary;
                // The target may be null. Like the flag and the format, it is checked before any
                // event is built.
                final EventTarget target = (WebEventTarget)((d2_2)listener).q.get();
                final Flag<Boolean> flag = Flags.VIDEO_METADATA;
                // Metadata is sent only when the VIDEO_METADATA flag is on and both the target and
                // the format are present. Otherwise the branch does nothing.
                if (AdConfig.INSTANCE.flagValues.get(flag).booleanValue() && target != null && format != null) {
                    final HashMap map = new HashMap<>();
                    map.put("frameRate", String.valueOf(format.frameRate));
                    map.put("bitRate", String.valueOf(format.bitrate));
                    final int width = format.width;
                    final int height = format.height;
                    // Resolution is formatted as width x height, so 1920 and 1080 give
                    // "1920x1080". The capacity of 23 fits two ints of up to 11 characters each,
                    // sign included, plus the "x".
                    map.put("resolution", new StringBuilder(23).append(width).append("x").append(height).toString());
                    // The MIME and codec values may be null. HashMap stores null values, so the
                    // keys are still sent.
                    map.put("videoMime", format.containerMimeType);
                    map.put("videoSampleMime", format.sampleMimeType);
                    map.put("videoCodec", format.codecs);
                    target.dispatchEvent("onMetadataEvent", map);
                }
                break;
            }
            case 5: {
                final y1_2 y1_2 = (y1_2)this.primary;
                final Future future = (Future)this.secondary;
                if (y1_2.isCancelled()) {
                    // cancel(true) lets a running future be interrupted. When y1_2 is not
                    // cancelled, this branch does nothing.
                    future.cancel(true);
                }
                return;
            }
            case 6: {
                final com.google.android.gms.internal.ads.v0_2 v0_2 = (com.google.android.gms.internal.ads.v0_2)this.primary;
                final String html = (String)this.secondary;
                // Loads the string as the page content with MIME type text/html and UTF-8
                // encoding.
                v0_2.f.loadData(html, "text/html", "UTF-8");
                return;
            }
            case 7: {
                // A RemoteException from the listener call is logged with code #007 instead of
                // reaching the executing thread.
                try {
                    if (false) {
                        throw (RemoteException)null;
                    }
                    ((RemoteListener)((RemoteListenerHolder)this.secondary).listener).onObjectReady(
                            com.google.android.gms.internal.ads.e_2.a((remote.RemoteHandle)this.primary));
                }
                catch (final RemoteException ex) {
                    logging.AdLog.error("#007 Could not call remote method.", ex);
                }
                return;
            }
            case 8: {
                ((MessageHandler)this.primary).handle((String)this.secondary);
                return;
            }
            case 9: {
                final p1_2 p1_2 = (p1_2)this.primary;
                final Bitmap bitmap = (Bitmap)this.secondary;
                // The stream starts at 128 bytes. For PNG, which is lossless, Android ignores the
                // quality argument of 0.
                final ByteStringOutput output = new ByteStringOutput(128);
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, output);
                // Store the compressed image in the report while holding the owner's lock.
                synchronized (p1_2.h) {
                    final MessageBuilder report = p1_2.a;
                    final MessageBuilder builder = CapturedImage.newBuilder();
                    final ByteString data = output.toByteString();
                    // Copy-on-write: if the builder's instance has already been built, it is
                    // copied before the change, so earlier built messages are not altered. After
                    // the first copy isBuilt is false, so the later checks skip the copy.
                    if (builder.isBuilt) {
                        builder.copyOnWrite();
                        builder.isBuilt = false;
                    }
                    CapturedImage.setData((CapturedImage)builder.instance, data);
                    if (builder.isBuilt) {
                        builder.copyOnWrite();
                        builder.isBuilt = false;
                    }
                    CapturedImage.setDefaultFormat((CapturedImage)builder.instance);
                    if (builder.isBuilt) {
                        builder.copyOnWrite();
                        builder.isBuilt = false;
                    }
                    CapturedImage.setDefaultOrigin((CapturedImage)builder.instance);
                    final CapturedImage image = (CapturedImage)builder.build();
                    // The same copy-on-write check guards the report before the image is set on
                    // it, all under p1_2.h so concurrent updates of the report are serialized.
                    if (report.isBuilt) {
                        report.copyOnWrite();
                        report.isBuilt = false;
                    }
                    AdReport.setImage((AdReport)report.instance, image);
                    return;
                }
            }
            case 10: {
                final MediaPlayerVideoView videoView = (MediaPlayerVideoView)this.secondary;
                final MediaPlayer player = (MediaPlayer)this.primary;
                final Flag<Boolean> flag = Flags.VIDEO_METADATA;
                // Metadata is gathered only when the flag is on, the view has an event target and
                // a player was given. The listener call at the end of the branch runs either way.
                if (AdConfig.INSTANCE.flagValues.get(flag).booleanValue() && videoView.eventTarget != null && player != null) {
                    // getTrackInfo can return null, which skips the metadata step but not the
                    // listener call.
                    final MediaPlayer.TrackInfo[] trackInfo = player.getTrackInfo();
                    if (trackInfo != null) {
                        final HashMap map = new HashMap<>();
                        final int length = trackInfo.length;
                        for (; i < length; i++) {
                            final MediaPlayer.TrackInfo info = trackInfo[i];
                            if (info != null) {
                                // Uses the MediaPlayer.TrackInfo constants: 1 is a video track and
                                // 2 is an audio track. Other types, and tracks without a format,
                                // are skipped.
                                final int trackType = info.getTrackType();
                                String value;
                                String key;
                                if (trackType != 1) {
                                    if (trackType != 2) {
                                        continue;
                                    }
                                    final MediaFormat format = info.getFormat();
                                    if (format == null) {
                                        continue;
                                    }
                                    if (format.containsKey("mime")) {
                                        map.put("audioMime", format.getString("mime"));
                                    }
                                    // The "codecs-string" key exists only from API level 30, so
                                    // older devices never report a codec.
                                    if (Build.VERSION.SDK_INT < 30 || !format.containsKey("codecs-string")) {
                                        continue;
                                    }
                                    value = format.getString("codecs-string");
                                    key = "audioCodec";
                                }
                                else {
                                    final MediaFormat format = info.getFormat();
                                    if (format == null) {
                                        continue;
                                    }
                                    if (format.containsKey("frame-rate")) {
                                        // The frame rate may be stored as a float or an int.
                                        // getFloat throws ClassCastException for an int, so it is
                                        // read again as an int. A stored 30 then yields "30",
                                        // while a float 29.97 yields "29.97".
                                        try {
                                            map.put("frameRate", String.valueOf(format.getFloat("frame-rate")));
                                        }
                                        catch (final ClassCastException ex) {
                                            map.put("frameRate", String.valueOf(format.getInteger("frame-rate")));
                                        }
                                    }
                                    if (format.containsKey("bitrate")) {
                                        // Besides filling the map, this stores the bitrate on the
                                        // view, which has a side effect outside the event.
                                        map.put("bitRate",
                                                String.valueOf(videoView.bitrate = Integer.valueOf(format.getInteger("bitrate"))));
                                    }
                                    if (format.containsKey("width") && format.containsKey("height")) {
                                        final int width = format.getInteger("width");
                                        final int height = format.getInteger("height");
                                        map.put("resolution",
                                                new StringBuilder(23).append(width).append("x").append(height)
                                                .toString());
                                    }
                                    if (format.containsKey("mime")) {
                                        map.put("videoMime", format.getString("mime"));
                                    }
                                    if (Build.VERSION.SDK_INT < 30 || !format.containsKey("codecs-string")) {
                                        continue;
                                    }
                                    value = format.getString("codecs-string");
                                    key = "videoCodec";
                                }
                                // Shared tail for both track types. With several tracks of one
                                // type, later tracks overwrite the earlier values for the same
                                // keys.
                                map.put(key, value);
                            }
                        }
                        // No event is sent when no track gave any usable field.
                        if (!map.isEmpty()) {
                            videoView.eventTarget.dispatchEvent("onMetadataEvent", map);
                        }
                    }
                }
                // Read from secondary again, so the listener is notified whether or not metadata
                // was sent.
                final a2_2 videoListener = ((MediaPlayerVideoView)this.secondary).videoListener;
                if (videoListener != null) {
                    ((b2_2)videoListener).e();
                }
                return;
            }
            case 11: {
                final l2_2 l2_2 = (l2_2)this.primary;
                final Map command = (Map)this.secondary;
                // The command map is forwarded unchanged as a "pubVideoCmd" event.
                l2_2.f.dispatchEvent("pubVideoCmd", command);
                return;
            }
            case 12: {
                final n2_2 n2_2 = (n2_2)this.primary;
                final Runnable runnable = (Runnable)this.secondary;
                final AdExecutorService executor = AdExecutors.BACKGROUND;
                // The runnable is wrapped with n2_2 and submitted straight to the background
                // executor's delegate, not through the wrapper's own execute.
                final DeferredRunnable deferred = new DeferredRunnable(n2_2, runnable);
                ((WrappedExecutor)executor).delegate.execute(deferred);
                return;
            }
            case 13: {
                ((h2_2)this.primary).A("AFMA_updateActiveView", (JSONObject)this.secondary);
                return;
            }
            case 14: {
                ((AdEventListener)this.primary).onEvent((AdEvent)this.secondary);
                return;
            }
            case 15: {
                final AdViewState state = (AdViewState)this.primary;
                // Only whether a container was passed is reported. The ViewGroup itself is not
                // used.
                final boolean hasContainer = this.secondary != null;
                if (state.ad.getView() != null) {
                    EventReporter reporter;
                    String id;
                    String value;
                    // Ad types 1 and 2 produce one report whose value is the type itself. Type 6
                    // produces two reports, "2" and then "1". Any other type, or an ad without a
                    // view, reports nothing.
                    if (state.ad.getAdType() != 2 && state.ad.getAdType() != 1) {
                        if (state.ad.getAdType() != 6) {
                            return;
                        }
                        state.reporter.report(state.request.id, "2", hasContainer);
                        reporter = state.reporter;
                        id = state.request.id;
                        value = "1";
                    }
                    else {
                        reporter = state.reporter;
                        id = state.request.id;
                        value = String.valueOf(state.ad.getAdType());
                    }
                    reporter.report(id, value, hasContainer);
                }
                return;
            }
            case 16: {
                final y1_2 y1_2 = (y1_2)this.secondary;
                final String value = ((com.google.android.gms.ads.internal.util.f_2)AdServices.INSTANCE.preferenceStore.getInstance()).n().e;
                // TextUtils.isEmpty is true for both null and "", so either case completes y1_2
                // with a plain Exception instead of a value.
                if (!TextUtils.isEmpty(value)) {
                    y1_2.a(value);
                }
                else {
                    y1_2.b(new Exception());
                }
                return;
            }
            case 17: {
                final WebViewLoader loader = (WebViewLoader)this.primary;
                final h2_2 h2_2 = (h2_2)this.secondary;
                // V() is called before e(). Options are passed on only when the loader has options
                // and e() returns non-null.
                h2_2.V();
                final l2_2 l2_2 = h2_2.e();
                final AdOptions options = loader.params.options;
                if (options != null && l2_2 != null) {
                    l2_2.B4(options);
                }
                return;
            }
            case 18: {
                final EventForwarder forwarder = (EventForwarder)this.primary;
                final AdEventInfo info = (AdEventInfo)this.secondary;
                ((z4_2)forwarder.delegate).d.deliverEvent(info);
                return;
            }
            case 19: {
                final AdSession session = (AdSession)this.primary;
                final AdSlot slot = (AdSlot)this.secondary;
                ((SlotTracker)session.tracker).callbacks.onSlotReady(slot);
                return;
            }
            case 20: {
                final MessageRelay relayTarget = (MessageRelay)this.primary;
                final String message = (String)this.secondary;
                // The string is delivered unchanged to the relay's target.
                relayTarget.target.deliver(message);
                return;
            }
            case 21: {
                ((WebView)this.primary).destroy();
                return;
            }
            case 22: {
                try {
                    ((RequestQueue)this.secondary).queue.put((Request)this.primary);
                }
                catch (final InterruptedException ex) {
                    Thread.currentThread().interrupt();
                }
                return;
            }
            case 23: {
                final CallbackProxy proxy = (CallbackProxy)this.primary;
                final Result result = (Result)this.secondary;
                final ResultListener listener = (ResultListener)proxy.listener;
                // The listener is cast to ResultListener, so the proxy must hold one.
                listener.onResult(result);
                return;
            }
            case 24: {
                final CallbackProxy proxy = (CallbackProxy)this.primary;
                final Exception error = (Exception)this.secondary;
                final ResultListener listener = (ResultListener)proxy.listener;
                // Same listener path as code 23, but the failure goes to onError.
                listener.onError(error);
                return;
            }
            case 25: {
                // Checking and calling under the registration's lock means a listener cleared
                // while holding that lock is not called afterwards.
                synchronized (((tasks.ListenerRegistration)this.secondary).lock) {
                    if (((tasks.ListenerRegistration)this.secondary).listener != null) {
                        ((tasks.ListenerRegistration)this.secondary).listener.onComplete(((tasks.TaskResult)this.primary).getResult());
                    }
                    return;
                }
            }
            case 26: {
                final assetpacks.ExtractionTrigger trigger = (assetpacks.ExtractionTrigger)this.primary;
                final Bundle bundle = (Bundle)this.secondary;
                final assetpacks.SessionStore store = trigger.store;
                // The extraction loop runs only when the store's transaction returns true.
                if ((Boolean)store.runInTransaction(new androidx.appcompat.widget.a0_2(store, bundle))) {
                    final assetpacks.ExtractorLoop loop = trigger.extractor;
                    final log.Logger logger = assetpacks.ExtractorLoop.LOG;
                    logger.info("Run extractor loop");
                    // compareAndSet lets only one thread drain the loop at a time. A call that
                    // finds it already running logs a warning and returns.
                    if (loop.looping.compareAndSet(false, true)) {
                        // Process queued extraction tasks until none is left.
                        while (true) {
                            ExtractionTask task = null;
                            try {
                                // If fetching the next task fails, the error is logged, the
                                // session is cancelled and marked failed when its id is 0 or more,
                                // and task stays null, so the loop ends.
                                task = loop.taskSource.next();
                            }
                            catch (final assetpacks.ExtractionException ex) {
                                assetpacks.ExtractorLoop.LOG.error("Error while getting next extraction task: %s", ex.getMessage());
                                if (ex.sessionId >= 0) {
                                    loop.serviceProvider.get().cancelSession(ex.sessionId);
                                    loop.onTaskFailed(ex.sessionId, ex);
                                }
                            }
                            if (task == null) {
                                break;
                            }
                            try {
                                // Each task goes to the handler for its type. An unknown type is
                                // logged and skipped, and the loop goes on.
                                if (task instanceof assetpacks.ChunkTask) {
                                    loop.chunkHandler.process((assetpacks.ChunkTask)task);
                                    continue;
                                }
                                if (task instanceof SliceTask) {
                                    loop.sliceHandler.process((SliceTask)task);
                                    continue;
                                }
                                if (task instanceof MergeTask) {
                                    loop.mergeHandler.process((MergeTask)task);
                                    continue;
                                }
                                if (task instanceof VerifyTask) {
                                    loop.verifyHandler.process((VerifyTask)task);
                                    continue;
                                }
                                if (task instanceof PatchTask) {
                                    loop.patchHandler.process((PatchTask)task);
                                    continue;
                                }
                                if (task instanceof assetpacks.CleanupTask) {
                                    loop.cleanupHandler.process((assetpacks.CleanupTask)task);
                                    continue;
                                }
                                assetpacks.ExtractorLoop.LOG.error("Unknown task type: %s", task.getClass().getName());
                            }
                            catch (final Exception ex) {
                                // A failing task cancels its session and reports the failure, and
                                // then the loop takes the next task.
                                assetpacks.ExtractorLoop.LOG.error("Error during extraction task: %s", ex.getMessage());
                                loop.serviceProvider.get().cancelSession(task.sessionId);
                                loop.onTaskFailed(task.sessionId, ex);
                            }
                        }
                        // Cleared after the queue is drained, so a later trigger can start the
                        // loop again.
                        loop.looping.set(false);
                        return;
                    }
                    logger.warn("runLoop already looping; return");
                }
                return;
            }
            case 27: {
                final assetpacks.BroadcastDispatcher dispatcher = (assetpacks.BroadcastDispatcher)this.primary;
                final Intent intent = (Intent)this.secondary;
                // The receiver gets the dispatcher's stored context, not a context from the
                // caller.
                dispatcher.receiver.onReceive(dispatcher.context, intent);
                return;
            }
            default: {
                // Reached by code 28. As in case 25, the listener is checked and called under the
                // holder's lock, and a null listener means the result is dropped.
                synchronized (((coretasks.CompletionListenerHolder)this.secondary).lock) {
                    if ((coretasks.OnCompleteListener)((coretasks.CompletionListenerHolder)this.secondary).listener != null) {
                        ((coretasks.OnCompleteListener)((coretasks.CompletionListenerHolder)this.secondary).listener).onComplete(((coretasks.CoreTask)this.primary).getResult());
                    }
                    return;
                }
            }
        }
    }
}
