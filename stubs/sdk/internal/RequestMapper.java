// Stand-in for the Google Mobile Ads SDK (not served): the native ad loader chain as CodesActivity names it; each piece is the v3 piece of the same job.
package internal;

import android.content.Context;

public final class RequestMapper {
    public static final RequestMapper INSTANCE = new RequestMapper();

    public v3.rn map(Context context, RequestData request) {
        return v3.qk.a.a(context, request);
    }
}
