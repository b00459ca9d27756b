// Stand-in for the Google Mobile Ads SDK internals (not served): a result still to come
package internal;

public class PendingResult {
    public boolean done;
}
