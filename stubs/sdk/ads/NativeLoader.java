// Stand-in for the Google Mobile Ads SDK (not served): a piece of the native ad loader chain that the screens build.
package ads;

import android.content.Context;

import internal.FallbackLoader;
import internal.RequestMapper;

public class NativeLoader {
    public final Context context;
    public final FallbackLoader loaderService;
    public final RequestMapper requestMapper;

    public NativeLoader(Context context, FallbackLoader loaderService, RequestMapper requestMapper) {
        this.context = context;
        this.loaderService = loaderService;
        this.requestMapper = requestMapper;
    }
}
