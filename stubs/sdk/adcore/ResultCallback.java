// Stand-in for the Google Mobile Ads SDK internals (not served): the outcome of an asynchronous call
package adcore;

public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
