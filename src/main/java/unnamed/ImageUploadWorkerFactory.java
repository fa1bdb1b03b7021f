package unnamed;

import com.norvalia.tracknext.service.imageSync.ImageUploadWorker;

import dagger.assisted.AssistedFactory;

/**
 * MembersInjector2 typed to ImageUploadWorker (its assisted factory, bound in WorkerBindingModule).
 */
@AssistedFactory
public interface ImageUploadWorkerFactory extends MembersInjector2<ImageUploadWorker> {}
