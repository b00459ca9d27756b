// Stand-in for the Google Mobile Ads SDK internals (not served): the data of an ad request and its response
package internal;

import android.os.Bundle;

public class AdRequestData {
    public String payload;
    public String fallbackPayload;
    public String responseString;
    public Bundle extras;
}
