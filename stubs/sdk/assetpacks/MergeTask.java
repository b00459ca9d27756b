// Stand-in for the Play asset-delivery library (not served): one kind of extraction task
package assetpacks;

public class MergeTask extends adcore.ExtractionTask {
    public MergeTask(int sessionId) {
        super(sessionId);
    }
}
