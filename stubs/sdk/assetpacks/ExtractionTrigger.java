// Stand-in for the Play asset-delivery library (not served): starts extraction when a status bundle calls for it
package assetpacks;

public class ExtractionTrigger {
    public final SessionStore store;
    public final ExtractorLoop extractor;

    public ExtractionTrigger(SessionStore store, ExtractorLoop extractor) {
        this.store = store;
        this.extractor = extractor;
    }
}
