// Stand-in for the Google Mobile Ads SDK internals (not served): a failure to get a JS engine
package adcore;

public class JsEngineException extends Exception {
    public JsEngineException(String message) {
        super(message);
    }
}
