// Stand-in for the Google Mobile Ads SDK (not served): the video lifecycle callbacks as handed to the controller
package v3;

import com.google.android.gms.ads.VideoController;

public class jo {
    public final VideoController.VideoLifecycleCallbacks callbacks;

    public jo(VideoController.VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
