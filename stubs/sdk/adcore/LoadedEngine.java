// Stand-in for the Google Mobile Ads SDK internals (not served): a loaded JS engine
package adcore;

public interface LoadedEngine {
}
