// Stand-in for the Play services internals (not served): a task's completion listener, cleared under its lock
package tasks;

public class ListenerRegistration {
    public final Object lock = new Object();
    public coretasks.OnCompleteListener listener;
}
