// Stand-in for the Play asset-delivery library (not served): a stored session and its state
package install;

public class SessionRecord {
    public final State state = new State();

    public static class State {
        public int status;
    }
}
