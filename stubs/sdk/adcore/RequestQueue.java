// Stand-in for the Google Mobile Ads SDK internals (not served): a queue of requests
package adcore;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class RequestQueue {
    public final BlockingQueue<Request> queue = new LinkedBlockingQueue<>();
}
