// Stand-in for the Google Mobile Ads SDK internals (not served): told of a result or an error
package adcore;

public interface ResultListener {
    void onResult(Result result);

    void onError(Exception error);
}
