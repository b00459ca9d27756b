// Stand-in for the Google Mobile Ads SDK (not served): a piece of the native ad loader chain that the screens build.
package internal;

import java.util.ArrayList;
import java.util.List;

/** A load request, frozen from its builder. */
public class RequestData {
    public final List<String> testDevices;

    public RequestData(RequestParams params) {
        this.testDevices = new ArrayList<>(params.testDevices);
    }
}
