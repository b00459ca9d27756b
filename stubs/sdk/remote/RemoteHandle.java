// Stand-in for the Google Mobile Ads SDK internals (not served): a handle on a remote object
package remote;

public class RemoteHandle {
}
