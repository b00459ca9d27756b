// Stand-in for the Google Mobile Ads SDK internals (not served): the listener of a mediation adapter
package adcore;

import android.os.Bundle;
import android.os.RemoteException;

public interface MediationAdListener {
    void onAdFailedToLoadWithError(Bundle error) throws RemoteException;

    void onAdFailedToLoadWithMessage(int code, String message) throws RemoteException;

    void onAdFailedToLoad(int code) throws RemoteException;
}
