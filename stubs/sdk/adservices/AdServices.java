// Stand-in for the Google Mobile Ads SDK internals (not served): the SDK's services: the signal gate and the preference store
package adservices;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AdServices {
    public static final AdServices INSTANCE = new AdServices();
    public final SignalGate signalGate = new SignalGate();
    public final PreferenceStore preferenceStore = new PreferenceStore();

    /** Signals that may be collected now; the others are requested. */
    public static class SignalGate {
        public final Set<String> available = new HashSet<>();
        public final List<String> requested = new ArrayList<>();

        public boolean isAvailable(String source, String label, Object data) {
            return available.contains(source);
        }

        public void request(String source, String label, Object data) {
            requested.add(source);
        }
    }

    public static class PreferenceStore {
        public final com.google.android.gms.ads.internal.util.f_2 store = new com.google.android.gms.ads.internal.util.f_2();

        public Object getInstance() {
            return store;
        }
    }
}
