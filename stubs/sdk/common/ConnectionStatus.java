// Stand-in for the Play services internals (not served): the status of a connection (0: success)
package common;

public class ConnectionStatus {
    public final int code;

    public ConnectionStatus(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    @Override
    public String toString() {
        return "ConnectionStatus{code=" + code + "}";
    }
}
