// Stand-in for the Play services internals (not served): completes a sign-in for its callbacks
package apis;

import android.accounts.Account;

import java.util.Set;

import com.google.android.gms.common.api.Scope;

public class SignInCoordinator {
    public Callbacks callbacks;
    public Set<Scope> scopes;
    public Connection client;

    public interface Callbacks {
        void onResolved(Account account, Set<Scope> scopes);

        void onFailed(common.ConnectionStatus status);
    }

    public interface Connection {
        void disconnect();
    }
}
