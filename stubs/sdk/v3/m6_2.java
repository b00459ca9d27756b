// Stand-in for the Google Play services SDK (not served): a RemoteException rethrown unchecked.
package v3;

import android.os.RemoteException;

public class m6_2 extends RuntimeException {
    public m6_2(RemoteException cause) {
        super(cause);
    }
}
