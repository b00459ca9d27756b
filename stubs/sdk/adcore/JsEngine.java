// Stand-in for the Google Mobile Ads SDK internals (not served): a JS engine, marked destroyable once replaced
package adcore;

public class JsEngine {
    public boolean destroyable;

    public void markDestroyable() {
        destroyable = true;
    }
}
