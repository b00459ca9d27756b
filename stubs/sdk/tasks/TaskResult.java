// Stand-in for the Play services internals (not served): a finished task's result
package tasks;

/** The same result as coretasks.CoreTask, under the name DispatchTask also uses. */
public class TaskResult extends coretasks.CoreTask {
    public TaskResult(Object result) {
        super(result);
    }
}
