// Stand-in for the Google Mobile Ads SDK (not served): a piece of the native ad loader chain that the screens build.
package internal;

import java.util.ArrayList;
import java.util.List;

/** Builds a load request. */
public class RequestParams {
    public final List<String> testDevices = new ArrayList<>();
}
