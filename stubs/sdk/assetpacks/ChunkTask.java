// Stand-in for the Play asset-delivery library (not served): one kind of extraction task
package assetpacks;

public class ChunkTask extends adcore.ExtractionTask {
    public ChunkTask(int sessionId) {
        super(sessionId);
    }
}
