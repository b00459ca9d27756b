// Stand-in for the Google Mobile Ads SDK (not served): part of the native ad loader chain that the screens inline.
package v3;

import java.util.ArrayList;
import java.util.List;

/** A load request, frozen from its builder. */
public class rn {
    public final List<String> testDevices;

    public rn(qn builder) {
        this.testDevices = new ArrayList<>(builder.d);
    }
}
