// Stand-in for the Play asset-delivery library (not served): a failed extraction (sessionId -1: no session)
package assetpacks;

public class ExtractionException extends RuntimeException {
    public final int sessionId;

    public ExtractionException(String message, Throwable cause, int sessionId) {
        super(message, cause);
        this.sessionId = sessionId;
    }
}
