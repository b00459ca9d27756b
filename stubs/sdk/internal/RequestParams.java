// Stand-in for the Google Mobile Ads SDK (not served): the native ad loader chain as CodesActivity names it; each piece is the v3 piece of the same job.
package internal;

import java.util.List;

public class RequestParams extends v3.qn {
    public final List<String> testDevices = d;
}
