// Stand-in for the Play services internals (not served): holds a completion listener under its lock
package coretasks;

public class CompletionListenerHolder {
    public final Object lock = new Object();
    public OnCompleteListener listener;
}
