// Stand-in for the Play services internals (not served): a finished task's result
package tasks;

public class TaskResult {
    public final Object result;

    public TaskResult(Object result) {
        this.result = result;
    }

    public Object getResult() {
        return result;
    }
}
