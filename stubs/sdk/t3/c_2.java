// Stand-in for the Google Maps SDK (not served): a fragment's lifecycle delegate.
package t3;

public interface c_2 {
}
