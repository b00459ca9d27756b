/*
 * Static helpers for an ad SDK. They wrap platform tracing behind an API-level check and read
 * request fields from a load result, falling back to empty or false when the result is null. They
 * also call a listener held in an AtomicReference, logging remote and null-pointer failures.
 * Finally, they may start an asynchronous update of debug-logging enablement.
 */
package ads.debug;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.Trace;
import android.provider.Settings;
import android.text.TextUtils;

import debug.AdDebugLogUpdater;

import tasks.TaskMonitor;

import java.util.concurrent.atomic.AtomicReference;

import internal.AdLoadResult;
import internal.AdRequestData;
import internal.BuildInfo;
import internal.DebugFlags;
import internal.DebugLogState;
import internal.ListenerAction;
import internal.PendingResult;
import internal.RequestConfig;

public final class AdDebugHelper {

    /**
     * Trace exists only from API 18, so older devices skip tracing; pair each call with endTrace.
     */
    public static void beginTrace(final String name) {
        if (BuildInfo.sdkInt >= 18) {
            Trace.beginSection(name);
        }
    }

    public static void endTrace() {
        if (BuildInfo.sdkInt >= 18) {
            Trace.endSection();
        }
    }

    public static boolean isNotNull(final AdLoadResult response) {
        return response != null;
    }

    public static boolean hasResponseData(final AdLoadResult response) {
        if (!isNotNull(response))
            return false;

        // A result carrying only the fallback payload still counts as having data.
        final AdRequestData responseData = ((RequestConfig) response.state.requestConfig).request;
        return responseData.payload != null || responseData.fallbackPayload != null;
    }

    public static String getResponseString(final AdLoadResult response) {
        String responseString = "";
        if (!isNotNull(response))
            return responseString;
        responseString = ((RequestConfig) response.state.requestConfig).request.responseString;
        return responseString;
    }

    /**
     * Maps requester_type_N for N from 0 to 5 to the digit N, so requester_type_3 gives 3. Any
     * other non-empty value, such as custom, is returned unchanged. A null result, missing extras
     * or an empty value give an empty string.
     */
    public static String getRequesterType(final AdLoadResult response) {
        String type = "";
        if (!isNotNull(response))
            return type;

        final Bundle bundle = ((RequestConfig) response.state.requestConfig).request.extras;
        if (bundle == null)
            return type;

        final String queryInfoType = bundle.getString("query_info_type");
        if (!TextUtils.isEmpty(queryInfoType)) {
            type = queryInfoType;
            switch (type) {
                case "requester_type_1":
                    type = "1";
                    break;
                case "requester_type_2":
                    type = "2";
                    break;
                case "requester_type_3":
                    type = "3";
                    break;
                case "requester_type_4":
                    type = "4";
                    break;
                case "requester_type_5":
                    type = "5";
                    break;
                case "requester_type_0":
                    type = "0";
                    break;
                default:
                    break;
            }
        }
        return type;
    }

    public static <T> void invokeListener(final AtomicReference<T> listener,
        final ListenerAction<T> listenerAdapter) {
        // The reference is read once, so the null check and the call use the same listener even if
        // another thread swaps it.
        final T listenerRef = listener.get();
        if (listenerRef == null)
            return;

        try {
            if (false) {
                throw (RemoteException) null;
            }
            // The adapter's remote and null-pointer failures are logged and swallowed, so the
            // caller never sees them.
            listenerAdapter.invoke(listenerRef);
        } catch (RemoteException e) {
            logging.AdLog.error("#007 Could not call remote method.", e);
        } catch (NullPointerException e) {
            logging.AdLog.error("NullPointerException occurs when invoking a method from a delegating listener.", e);
        }
    }

    public static void refreshDebugLogging(final Context context) {
        boolean debugEnabled = false;
        // When this flag is off, the method does nothing.
        if ((Boolean) DebugFlags.developerSettingsCheck.get()) {
            try {
                // A failure reading the setting leaves debugEnabled false, which ends the method
                // at the next check.
                debugEnabled =
                    Settings.Global.getInt(context.getContentResolver(),
                        "development_settings_enabled", 0) != 0;
            } catch (final Exception e) {
                logging.AdLog.error("Fail to determine debug setting.", e);
            }

            if (!debugEnabled)
                return;

            // Reuses debugEnabled for the shared state, read under its lock; the updater runs only
            // if logging is not yet enabled.
            synchronized (DebugLogState.lock) {
                debugEnabled = DebugLogState.enabled;
            }

            if (!debugEnabled) {
                final AdDebugLogUpdater adDebugLogUpdater = new AdDebugLogUpdater(context);
                final PendingResult update = adDebugLogUpdater.updateEnablement();
                logging.AdLog.info("Updating ad debug logging enablement.");
                // The monitor gets the pending update under a label naming its source.
                TaskMonitor.track(update, "AdDebugLogUpdater.updateEnablement");
            }

        }
    }
}
