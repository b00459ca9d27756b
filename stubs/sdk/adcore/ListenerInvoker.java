// Stand-in for the Google Mobile Ads SDK internals (not served): calls a listener
package adcore;

public interface ListenerInvoker {
    void invoke(Object target);
}
