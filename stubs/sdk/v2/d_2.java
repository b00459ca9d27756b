// Stand-in for the Google Mobile Ads SDK (not served): part of the native ad loader chain that the screens inline.
package v2;

import android.content.Context;

import v3.qk;
import v3.yn;

/** The native ad loader: its request mapper, context and built loader. */
public class d_2 {
    public final qk a;
    public final Context b;
    public final yn c;

    public d_2(Context context, yn loader, qk mapper) {
        this.a = mapper;
        this.b = context;
        this.c = loader;
    }
}
