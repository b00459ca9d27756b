// Stand-in for the Google Mobile Ads SDK (not served): a piece of the native ad loader chain that the screens build.
package internal;

import android.content.Context;

/** Maps a request for the loader service. */
public final class RequestMapper {
    public static final RequestMapper INSTANCE = new RequestMapper();

    public RequestData map(Context context, RequestData request) {
        return request;
    }
}
