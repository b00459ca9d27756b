// Stand-in for the Google Mobile Ads SDK internals (not served): the remote side that initialises the SDK
package adcore;

import android.content.Context;

import wrappers.WrappedObject;

public interface RemoteInitializer {
    void initialize(WrappedObject<Context> context, String appId, String packageName);
}
