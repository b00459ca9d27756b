// Stand-in for the Google Mobile Ads SDK internals (not served): a request for one signal
package app.dispatch;

public class SignalRequest {
    public final String source;
    public final String label;
    public final Object data;

    public SignalRequest(String source, String label, Object data) {
        this.source = source;
        this.label = label;
        this.data = data;
    }
}
