// Stand-in for the Google Mobile Ads SDK internals (not served): runs tasks
package adcore;

public interface TaskRunner {
}
