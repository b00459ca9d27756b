// Stand-in for the Google Mobile Ads SDK internals (not served): a remote controller whose state is set across a binder
package remote;

import android.os.RemoteException;

public interface RemoteController {
    void setState(int state) throws RemoteException;
}
