package unnamed;

import com.norvalia.tracknext.service.imageSync.OdometerImageUploadWorker;

import dagger.assisted.AssistedFactory;

/**
 * WorkerAssistedFactory typed to OdometerImageUploadWorker; declares nothing of its own.
 */
@AssistedFactory
public interface OdometerImageUploadMembersInjector extends WorkerAssistedFactory<OdometerImageUploadWorker> {}
