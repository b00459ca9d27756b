// Stand-in for the Firebase Realtime Database SDK (not served): the registrar that records every event registration.
package h6;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class q0_2 {
    public static final q0_2 b = new q0_2();

    public final Map<f_2, List<f_2>> a = new HashMap<>();
}
