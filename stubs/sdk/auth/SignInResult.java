// Stand-in for the Play services internals (not served): the result of a sign-in
package auth;

public class SignInResult {
    public common.ConnectionStatus status;
    public account.AccountResolution resolution;
}
