// Stand-in for the Play services internals (not served): a finished task's result
package coretasks;

public class CoreTask {
    public final Object result;

    public CoreTask(Object result) {
        this.result = result;
    }

    public Object getResult() {
        return result;
    }
}
