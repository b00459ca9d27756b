// Stand-in for the Play asset-delivery library (not served): one kind of extraction task
package assetpacks;

public class CleanupTask extends adcore.ExtractionTask {
    public CleanupTask(int sessionId) {
        super(sessionId);
    }
}
