// Stand-in for the Play asset-delivery library (not served): the asset-pack sessions by id, changed in transactions
package assetpacks;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import install.SessionRecord;

public class SessionStore {
    public final Map<Integer, SessionRecord> sessions = new HashMap<>();

    /** The pack a status bundle is about. */
    public static String suffixFor(Bundle bundle) {
        return bundle.getString("pack_name");
    }

    public synchronized Object runInTransaction(Callable<?> transaction) {
        try {
            return transaction.call();
        } catch (Exception e) {
            throw new ExtractionException("Transaction failed", e, -1);
        }
    }
}
