// Stand-in for the Play services internals (not served): a task's completion listener, cleared under its lock
package tasks;

/** The same holder as coretasks.CompletionListenerHolder, under the name DispatchTask also uses. */
public class ListenerRegistration extends coretasks.CompletionListenerHolder {
}
