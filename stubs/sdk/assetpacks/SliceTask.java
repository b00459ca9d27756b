// Stand-in for the Play asset-delivery library (not served): one kind of extraction task
package assetpacks;

public class SliceTask extends adcore.ExtractionTask {
    public SliceTask(int sessionId) {
        super(sessionId);
    }
}
