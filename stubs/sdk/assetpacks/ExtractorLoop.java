// Stand-in for the Play asset-delivery library (not served): takes extraction tasks from its source and hands each to its handler
package assetpacks;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Supplier;

import adcore.ExtractionTask;

public class ExtractorLoop {
    public static final log.Logger LOG = new log.Logger("ExtractorLoop");
    public final AtomicBoolean looping = new AtomicBoolean();
    public TaskSource taskSource;
    public Supplier<Service> serviceProvider;
    public Handler<ChunkTask> chunkHandler;
    public Handler<SliceTask> sliceHandler;
    public Handler<MergeTask> mergeHandler;
    public Handler<VerifyTask> verifyHandler;
    public Handler<PatchTask> patchHandler;
    public Handler<CleanupTask> cleanupHandler;

    public interface TaskSource {
        ExtractionTask next();
    }

    public interface Service {
        void cancelSession(int sessionId);
    }

    public interface Handler<T extends ExtractionTask> {
        void process(T task);
    }

    public void onTaskFailed(int sessionId, Exception error) {
        LOG.warn("Session %d failed: %s", sessionId, error);
    }
}
