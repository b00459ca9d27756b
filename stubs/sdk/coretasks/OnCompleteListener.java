// Stand-in for the Play services internals (not served): told when a task completes
package coretasks;

public interface OnCompleteListener {
    void onComplete(Object result);
}
