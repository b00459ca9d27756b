// Stand-in for the Play asset-delivery library (not served): one kind of extraction task
package assetpacks;

public class PatchTask extends adcore.ExtractionTask {
    public PatchTask(int sessionId) {
        super(sessionId);
    }
}
