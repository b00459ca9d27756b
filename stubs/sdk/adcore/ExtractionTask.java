// Stand-in for the Play asset-delivery library (not served): an asset-pack extraction task of one session
package adcore;

public class ExtractionTask {
    public final int sessionId;

    public ExtractionTask(int sessionId) {
        this.sessionId = sessionId;
    }
}
