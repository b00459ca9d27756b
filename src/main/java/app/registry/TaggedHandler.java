/*
 * Acts as many different callbacks from a single class: each constructor sets kind and stores two
 * collaborators in the untyped primary and secondary fields. Each interface method later casts
 * those fields back to the types one particular constructor stored. run, e, invoke and
 * createDataSource switch on kind and send every unlisted kind to their default branch. The other
 * methods assume one fixed kind without checking it, so calling them on an instance built for
 * another kind ends in a ClassCastException.
 */
package app.registry;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.SparseArray;

import core.ServiceRegistry;

import tasks.HandlerTask;

import com.google.android.gms.internal.ads.d2_2;
import com.google.android.gms.internal.ads.f2_2;
import com.google.android.gms.internal.ads.g2_2;
import com.google.android.gms.internal.ads.h2_2;
import com.google.android.gms.internal.ads.j9;
import com.google.android.gms.internal.ads.o0_2;
import com.google.android.gms.internal.ads.o8;
import com.google.android.gms.internal.ads.w0_2;
import com.google.android.gms.internal.ads.y1_2;

import app.dispatch.ResultCombiner;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import androidx.collection.ArrayMap;

import com.google.android.gms.ads.AdError;

import install.SessionCheck;
import install.SessionRecord;
import assetpacks.SessionStore;

import logging.AdLog;

import remote.RemoteController;

import status.StatusTransitions;

import text.KeyFormat;

import wrappers.WrappedObject;

import org.json.JSONObject;

import requests.PendingRequest;

import responses.ResponseSink;

import adcore.ResponseInfo;
import adcore.AdExecutors;
import adcore.ServiceAction;
import adcore.AdFuture;
import adcore.AdFlags;
import adcore.JsEngine;
import adcore.DataReaderFactory;
import adcore.UpdateTask;
import adcore.DataSourceFactory;
import adcore.InstanceStatsListener;
import adcore.DataReader;
import adcore.UpdateListener;
import adcore.MediationAdListener;
import adcore.MediationLoadCallback;
import adcore.FailureListener;
import adcore.DataSource;
import adcore.JsEngineException;
import adcore.AnalyticsSink;
import adcore.ReadyListener;
import adcore.RemoteInitializer;
import adcore.ContextDataSource;
import adcore.ComponentStatsListener;
import adcore.NetworkDataSourceFactory;
import adcore.PendingValue;
import adcore.AdListenerProxy;
import adcore.SignalSource;
import adcore.LatencyRecorder;
import adcore.ListenerInvoker;
import adcore.RemoteCallException;
import adcore.ValueHolder;
import adcore.EventDispatcher;
import adcore.EventDetails;
import adcore.EventFlags;
import adcore.ValueCallback;
import adcore.TaskRunner;
import adcore.EventSource;
import adcore.MonitoredDataSource;
import adcore.MediationAdapterHolder;
import adcore.BackgroundWorker;
import adcore.LoadedEngine;
import adcore.PrefixedDataReader;
import adcore.EventListener;
import adcore.ResultCallback;
import adcore.AdRequestConfig;
import adcore.JsonHandler;
import adcore.ContentListener;
import adcore.EngineHandle;

public class TaggedHandler implements DataSourceFactory, ReadyListener, FailureListener, com.google.android.gms.ads.mediation.b_2, ListenerInvoker, DataReaderFactory, ResultCallback, ServiceAction, EventListener, SessionCheck
{
    // Selects which behaviour the shared callback methods perform.
    public final int kind;
    /**
     * First collaborator; its type depends on kind, for example the engine for kind 5, the signal
     * set for kind 19, the concurrent map for kind 17.
     */
    public Object primary;
    /**
     * Second collaborator, typed by kind in the same way, for example the w0_2 holder for kind 5
     * or the executor for kind 19.
     */
    public Object secondary;

    @Override
    public void run() {
        // Kind 6 reports an engine failure. Every other kind is handled as kind 18, which hands
        // the stored event to the dispatcher's listener.
        switch (this.kind) {
            default: {
                final EventDispatcher dispatcher = (EventDispatcher)this.primary;
                final o0_2 event = (o0_2)this.secondary;
                ((AdListenerProxy)dispatcher.listener).dispatchEvent(event);
                break;
            }
            // The failure is reported before the engine handle is released.
            case 6: {
                ((y1_2)this.primary).b(new JsEngineException("Unable to obtain a JavascriptEngine."));
                ((EngineHandle)this.secondary).release();
                break;
            }
        }
    }
    
    @Override
    public void onSuccess(final Object result) {
        final LoadedEngine engine = (LoadedEngine)result;
        // Used by kind 5. All reads and writes of the holder's f and g happen under its lock a, so
        // the swap of engines happens as one step.
        synchronized (((w0_2)this.secondary).a) {
            ((w0_2)this.secondary).g = 0;
            // The engines are compared by identity, so delivering the same engine again does not
            // mark it destroyable; a different, earlier engine is marked before it is replaced.
            if (((w0_2)this.secondary).f != null && (JsEngine)this.primary != ((w0_2)this.secondary).f) {
                AdLog.info("New JS engine is loaded, marking previous one as destroyable.");
                ((w0_2)this.secondary).f.markDestroyable();
            }
            ((w0_2)this.secondary).f = (JsEngine)this.primary;
        }
    }
    
    /**
     * Kind 23. Each flagged key must have registered details; a missing entry makes requireNonNull
     * throw a NullPointerException. The collected details go to the sink with the source.
     */
    @Override
    public void onEvents(final Object source, final EventFlags flags) {
        final j9 host = (j9)this.primary;
        final AnalyticsSink sink = (AnalyticsSink)this.secondary;
        final EventSource eventSource = (EventSource)source;
        final SparseArray<EventDetails> details = host.i;
        // The result array is sized to the flag count, because it receives exactly one entry per
        // flag.
        final SparseArray<EventDetails> sparseArray = new SparseArray<EventDetails>(flags.size());
        for (int i = 0; i < flags.size(); ++i) {
            com.google.android.gms.internal.ads.e_2.k(i, flags.flags.size());
            final int keyAt = flags.flags.keyAt(i);
            // Details are looked up by the flag's key, not by its position.
            final EventDetails eventDetails = details.get(keyAt);
            Objects.requireNonNull(eventDetails);
            sparseArray.append(keyAt, eventDetails);
        }
        sink.onEvents(eventSource, sparseArray);
    }
    
    /**
     * Kind 1 gets a 512-byte initial buffer with a DataOutputStream over it, so bytes written
     * through secondary collect in primary. Kind 22 leaves both fields null. Any other kind gets
     * an empty AtomicReference and ArrayMap.
     */
    public TaggedHandler(final int kind) {
        this.kind = kind;
        switch (kind) {
            default: {
                this.primary = new AtomicReference();
                this.secondary = new ArrayMap();
                break;
            }
            case 1: {
                this.primary = new ByteArrayOutputStream(512);
                this.secondary = new DataOutputStream((ByteArrayOutputStream)this.primary);
                break;
            }
            case 22:
                break;
        }
    }

    /**
     * Kind 9 keeps the given context and string for perform. Any other kind keeps the application
     * context and a new NetworkDataSourceFactory, which is the shape the kind-2 branch of
     * createDataSource expects.
     */
    public TaggedHandler(final Context context, final String s, final int kind) {
        this.kind = kind;
        if (kind != 9) {
            final NetworkDataSourceFactory factory = new NetworkDataSourceFactory();
            factory.listener = null;
            this.primary = context.getApplicationContext();
            this.secondary = factory;
            return;
        }
        this.primary = context;
        this.secondary = s;
    }

    /**
     * Kind 4, used by postUpdate; a null handler fails here at construction rather than later,
     * when an update is posted.
     */
    public TaggedHandler(final Handler handler, final UpdateListener listener) {
        this.kind = 4;
        Objects.requireNonNull(handler);
        this.primary = handler;
        this.secondary = listener;
    }

    /**
     * Kind 24, used by updateState.
     */
    public TaggedHandler(final RemoteController controller) {
        this.kind = 24;
        Objects.requireNonNull(controller, "null reference");
        this.primary = controller;
    }

    /**
     * Kind 5, used by onSuccess; the holder goes in secondary and the engine in primary.
     */
    public TaggedHandler(final w0_2 holder, final JsEngine engine) {
        this.kind = 5;
        this.secondary = holder;
        this.primary = engine;
    }

    /**
     * Kind 11, used by createDataSource.
     */
    public TaggedHandler(final f2_2 primary, final DataSourceFactory secondary) {
        this.kind = 11;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 12, which createDataSource reaches through its default branch.
     */
    public TaggedHandler(final g2_2 primary, final DataSourceFactory secondary) {
        this.kind = 12;
        this.primary = primary;
        this.secondary = secondary;
    }

    public TaggedHandler(final j9 host, final AnalyticsSink sink) {
        this.kind = 23;
        this.primary = host;
        this.secondary = sink;
    }

    public TaggedHandler(final String s, final Map map) {
        this.kind = 28;
        this.primary = s;
        this.secondary = map;
    }

    /**
     * Kind 15, which invoke handles explicitly.
     */
    public TaggedHandler(final String s, final ContentListener listener) {
        this.kind = 15;
        this.primary = s;
        this.secondary = listener;
    }

    public TaggedHandler(final String s, final String[] values) {
        this.kind = 3;
        this.primary = s;
        this.secondary = values;
    }

    /**
     * Kind 19, used by collectAll; the arguments are stored in swapped order, with the signals in
     * primary and the executor in secondary.
     */
    public TaggedHandler(final Executor executor, final Set signals) {
        super();
        this.kind = 19;
        this.secondary = executor;
        this.primary = signals;
    }

    /**
     * Kind 25, used by call.
     */
    public TaggedHandler(final SessionStore store, final Bundle bundle) {
        this.kind = 25;
        this.primary = store;
        this.secondary = bundle;
    }

    public TaggedHandler(final JSONObject json, final JsonHandler handler) {
        this.kind = 14;
        this.primary = json;
        this.secondary = handler;
    }

    public TaggedHandler(final PendingRequest request, final ResponseSink sink) {
        this.kind = 26;
        this.primary = request;
        this.secondary = sink;
    }

    /**
     * Kind 10, used by create.
     */
    public TaggedHandler(final DataReaderFactory factory, final byte[] bytes) {
        this.kind = 10;
        this.primary = factory;
        this.secondary = bytes;
    }

    public TaggedHandler(final TaskRunner runner, final Runnable runnable) {
        this.kind = 13;
        this.primary = runner;
        this.secondary = runnable;
    }

    /**
     * Kind 7; the listener goes in primary and the adapter holder in secondary, matching what the
     * kind-7 branch of e reads.
     */
    public TaggedHandler(final MediationAdapterHolder holder, final MediationAdListener listener) {
        this.kind = 7;
        this.secondary = holder;
        this.primary = listener;
    }

    /**
     * Kind 8, which e handles through its default branch.
     */
    public TaggedHandler(final MediationLoadCallback callback, final MediationAdListener listener) {
        this.kind = 8;
        this.primary = callback;
        this.secondary = listener;
    }

    /**
     * Kind 17; dispatch uses the worker, and put and putGqi write into the new concurrent map.
     */
    public TaggedHandler(final BackgroundWorker worker) {
        this.kind = 17;
        this.secondary = worker;
        this.primary = new ConcurrentHashMap<>();
    }

    /**
     * Kind 16, which invoke handles through its default branch.
     */
    public TaggedHandler(final AdRequestConfig config, final ResponseInfo info) {
        this.kind = 16;
        this.primary = config;
        this.secondary = info;
    }

    /**
     * Kind 20 can be built from either a pending value or a callback; the field not supplied stays
     * null.
     */
    public TaggedHandler(final PendingValue pending) {
        this.kind = 20;
        this.primary = pending;
        this.secondary = null;
    }

    public TaggedHandler(final ValueCallback callback) {
        this.kind = 20;
        this.primary = null;
        this.secondary = callback;
    }

    /**
     * Kind 18, which run handles through its default branch.
     */
    public TaggedHandler(final EventDispatcher primary, final o0_2 primary2) {
        this.kind = 18;
        this.primary = primary;
        this.secondary = primary2;
    }
    
    /**
     * Kind 6, which run handles explicitly.
     */
    public TaggedHandler(final y1_2 primary, final EngineHandle secondary) {
        this.kind = 6;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 19. Starts collection on every signal source, hands the list of futures to o8.o, and
     * continues with a ResultCombiner over those futures and input on the stored executor.
     */
    public AdFuture collectAll(final Object input) {
        final ArrayList list = new ArrayList(((Set)this.primary).size());
        for (final SignalSource source : (Set<SignalSource>)this.primary) {
            final AdFuture future = source.collect();
            if ((Boolean)AdFlags.trackLatency.get()) {
                // The clock is read after collect has returned, so the recorded time spans from
                // there until the future completes.
                final long start = ServiceRegistry.instance.clock.currentTimeMillis();
                future.addListener(new LatencyRecorder(source, start), AdExecutors.background);
            }
            list.add(future);
        }
        // The combiner gets the same list whose futures were passed to o8.o, so it can read each
        // source's result in set-iteration order.
        return o8.o(list).c(new ResultCombiner(list, input), (Executor)this.secondary);
    }

    /**
     * Kind 17; this only queues a HandlerTask wrapping this handler on the worker's executor and
     * returns before the task runs.
     */
    public void dispatch() {
        ((BackgroundWorker)this.secondary).executor.execute(new HandlerTask(this));
    }

    /**
     * Kind 24; the checked RemoteException is rethrown as a RemoteCallException, so callers need
     * not declare it.
     */
    public void updateState(final int state) {
        try {
            ((RemoteController)this.primary).setState(state);
        }
        catch (RemoteException ex) {
            throw new RemoteCallException(ex);
        }
    }

    /**
     * Stores the response's gqi under the key "gqi" and returns this for chaining; when primary is
     * the kind-17 ConcurrentHashMap, a null gqi throws NullPointerException.
     */
    public TaggedHandler putGqi(final ResponseInfo info) {
        ((Map)this.primary).put("gqi", info.gqi);
        return this;
    }

    /**
     * Same chaining as putGqi; with the kind-17 ConcurrentHashMap, a null key or value throws
     * NullPointerException.
     */
    public TaggedHandler put(final String key, final String value) {
        ((Map)this.primary).put(key, value);
        return this;
    }

    /**
     * Kind 4; posts an UpdateTask to the handler's thread and returns at once without waiting for
     * it to run.
     */
    public void postUpdate(final int first, final int second, final int third, final float fraction) {
        ((Handler)this.primary).post(new UpdateTask(this, first, second, third, fraction));
    }
    
    @Override
    public void e(final AdError adRequest) {
        // Kind 7 logs the adapter's class and the error, then notifies the listener three times,
        // from the full error info down to the code alone. Every other kind is handled as kind 8
        // and forwards the error info to the load callback.
        switch (this.kind) {
            case 7: {
                // A RemoteException from any of the three listener calls is logged and skips the
                // calls after it.
                try {
                    final String canonicalName = ((MediationAdapterHolder)this.secondary).adapter.getClass().getCanonicalName();
                    final int code = adRequest.code;
                    final String message = adRequest.message;
                    final String domain = adRequest.domain;
                    AdLog.warn(canonicalName + "failed to loaded mediation ad: ErrorCode = " + code + ". ErrorMessage = " + message + ". ErrorDomain = " + domain);
                    ((MediationAdListener)this.primary).onAdFailedToLoadWithError(adRequest.toInfo());
                    ((MediationAdListener)this.primary).onAdFailedToLoadWithMessage(adRequest.code, adRequest.message);
                    ((MediationAdListener)this.primary).onAdFailedToLoad(adRequest.code);
                    return;
                }
                catch (RemoteException ex) {
                    AdLog.error("", ex);
                    return;
                }
            }
            default: {
                try {
                    ((MediationLoadCallback)this.primary).onFailure(adRequest.toInfo());
                }
                catch (RemoteException ex2) {
                    AdLog.error("", ex2);
                }
            }
        }
    }
    
    @Override
    public void invoke(final Object target) {
        // Kind 15 passes the stored string and content listener to the target's C0. Every other
        // kind is handled as kind 16 and passes the config and response info to p0.
        switch (kind) {
            case 15: {
                ((h2_2)target).C0((String)this.primary, (ContentListener)this.secondary);
                break;
            }
            default: {
                ((h2_2)target).p0((AdRequestConfig)this.primary, (ResponseInfo)this.secondary);
                break;
            }
        }
    }
    
    /**
     * The failure is ignored for every kind.
     */
    @Override
    public void onFailure(final Throwable t) {
    }
    
    /**
     * Kind 9; the context goes to the initializer wrapped, along with the stored string and that
     * context's package name.
     */
    @Override
    public void perform(final RemoteInitializer initializer) {
        final Context context = (Context)this.primary;
        final String s = (String)this.secondary;
        initializer.initialize(new WrappedObject<Context>(context), s, context.getPackageName());
    }
    
    /**
     * Kind 10; each call builds a new reader from the wrapped factory and returns a
     * PrefixedDataReader over it, given the stored bytes and their length; null bytes throw
     * NullPointerException here.
     */
    @Override
    public DataReader create() {
        final DataReaderFactory factory = (DataReaderFactory)this.primary;
        final byte[] bytes = (byte[])this.secondary;
        final int value = d2_2.B;
        final DataReader reader = factory.create();
        return new PrefixedDataReader(new ValueHolder<byte[]>(bytes), bytes.length, reader);
    }
    
    @Override
    public DataSource createDataSource() {
        // Kind 2 wraps a fresh network source together with the stored context. Kind 11 wraps a
        // fresh source from the inner factory with the f2_2's fields and a stats listener. Every
        // other kind is handled as kind 12, which does the same with the g2_2. Each call creates a
        // new upstream source.
        switch (this.kind) {
            case 2: {
                return new ContextDataSource((Context)this.primary, ((NetworkDataSourceFactory)this.secondary).createDataSource());
            }
            case 11: {
                return new MonitoredDataSource(((f2_2)this.primary).h, ((DataSourceFactory)this.secondary).createDataSource(), ((f2_2)this.primary).w, ((f2_2)this.primary).x, (f2_2)this.primary, new InstanceStatsListener((f2_2)this.primary));
            }
            default: {
                return new MonitoredDataSource(((g2_2)this.primary).h, ((DataSourceFactory)this.secondary).createDataSource(), ((g2_2)this.primary).u, ((g2_2)this.primary).v, (g2_2)this.primary, new ComponentStatsListener((g2_2)this.primary));
            }
        }
    }
    
    @Override
    public Object call() {
        final SessionStore store = (SessionStore)this.primary;
        final Bundle bundle = (Bundle)this.secondary;
        Objects.requireNonNull(store);
        // Bundle.getInt returns 0 for a missing key, so a bundle without a session id leads to
        // TRUE below without looking at any record.
        final int sessionId = bundle.getInt("session_id");
        if (sessionId == 0 || !store.sessions.containsKey(sessionId)) {
            return Boolean.TRUE;
        }
        final SessionRecord record = store.sessions.get(sessionId);
        // A record whose status is 6 gives FALSE whatever status the bundle carries.
        if (record.state.status == 6) {
            return Boolean.FALSE;
        }
        // The status key is "status" joined with a suffix taken from the bundle; a missing key
        // reads as 0.
        final int status = bundle.getInt(KeyFormat.join("status", SessionStore.suffixFor(bundle)));
        // True when moving from the recorded status to the bundle's status is not an allowed
        // transition; for example, if recorded status 2 to bundle status 3 is allowed, the result
        // is false.
        return !StatusTransitions.isAllowed(record.state.status, status);
    }
}
