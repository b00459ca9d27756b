// Stand-in for the Google Mobile Ads SDK internals (not served): the result of an ad load with its request state
package internal;

public class AdLoadResult {
    public final State state = new State();

    public static class State {
        public Object requestConfig;
    }
}
