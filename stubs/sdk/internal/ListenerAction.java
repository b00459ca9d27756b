// Stand-in for the Google Mobile Ads SDK internals (not served): a call on a listener
package internal;

public interface ListenerAction<T> {
    void invoke(T listener);
}
