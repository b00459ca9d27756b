// Stand-in for the Play services internals (not served): the account a sign-in resolved to
package account;

import android.accounts.Account;

public class AccountResolution {
    public common.ConnectionStatus status;
    public Account account;

    public Account getAccount() {
        return account;
    }
}
