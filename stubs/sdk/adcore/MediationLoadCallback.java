// Stand-in for the Google Mobile Ads SDK internals (not served): the load callback of a mediation adapter
package adcore;

import android.os.Bundle;
import android.os.RemoteException;

public interface MediationLoadCallback {
    void onFailure(Bundle error) throws RemoteException;
}
