// Stand-in for the Play asset-delivery library (not served): hands broadcast intents to its receiver
package assetpacks;

import android.content.BroadcastReceiver;
import android.content.Context;

public class BroadcastDispatcher {
    public final Context context;
    public final BroadcastReceiver receiver;

    public BroadcastDispatcher(Context context, BroadcastReceiver receiver) {
        this.context = context;
        this.receiver = receiver;
    }
}
