// Stand-in for the Google Mobile Ads SDK internals (not served): the state of a shown ad: the ad, its request and the reporter
package adcore;

import android.view.View;

public class AdViewState {
    public Ad ad;
    public app.dispatch.EventReporter reporter;
    public RequestInfo request;

    public interface Ad {
        View getView();

        int getAdType();
    }

    public static class RequestInfo {
        public String id;
    }
}
