// Stand-in for the Play asset-delivery library (not served): one kind of extraction task
package assetpacks;

public class VerifyTask extends adcore.ExtractionTask {
    public VerifyTask(int sessionId) {
        super(sessionId);
    }
}
