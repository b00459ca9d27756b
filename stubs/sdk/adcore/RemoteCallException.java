// Stand-in for the Google Mobile Ads SDK internals (not served): a failed remote call, unchecked
package adcore;

import android.os.RemoteException;

public class RemoteCallException extends RuntimeException {
    public RemoteCallException(RemoteException cause) {
        super(cause);
    }
}
