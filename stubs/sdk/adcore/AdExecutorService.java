// Stand-in for the Google Mobile Ads SDK internals (not served): the executor service the SDK runs work on
package adcore;

import java.util.concurrent.ExecutorService;

public interface AdExecutorService extends ExecutorService {
}
