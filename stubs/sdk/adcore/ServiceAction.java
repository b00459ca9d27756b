// Stand-in for the Google Mobile Ads SDK internals (not served): an action on a remote service
package adcore;

public interface ServiceAction {
    void perform(RemoteInitializer initializer);
}
