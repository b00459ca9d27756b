// Stand-in for the Google Mobile Ads SDK internals (not served): a handle on a JS engine, released after use
package adcore;

public class EngineHandle {
    public boolean released;

    public void release() {
        released = true;
    }
}
