package unnamed;

import com.norvalia.tracknext.service.imageSync.ImageUploadWorker;

import dagger.assisted.AssistedFactory;

/**
 * WorkerAssistedFactory typed to ImageUploadWorker (its assisted factory, bound in WorkerBindingModule).
 */
@AssistedFactory
public interface ImageUploadWorkerFactory extends WorkerAssistedFactory<ImageUploadWorker> {}
