package unnamed;

import com.norvalia.tracknext.service.imageSync.FormImageUploadWorker;

import dagger.assisted.AssistedFactory;

/**
 * WorkerAssistedFactory typed to FormImageUploadWorker (its assisted factory, bound in WorkerBindingModule).
 */
@AssistedFactory
public interface FormImageUploadWorkerFactory extends WorkerAssistedFactory<FormImageUploadWorker> {}
