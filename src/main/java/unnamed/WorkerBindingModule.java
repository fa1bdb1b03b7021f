package unnamed;

import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface WorkerBindingModule {
    /**
     * Dagger supplies each worker's assisted factory under the worker's class name, which AppWorkerFactory looks up.
     */
    @Binds
    @IntoMap
    @StringKey("com.norvalia.tracknext.service.imageSync.OdometerImageUploadWorker")
    WorkerAssistedFactory<? extends ListenableWorker> bindWorker(OdometerImageUploadMembersInjector worker);

    @Binds
    @IntoMap
    @StringKey("com.norvalia.tracknext.service.imageSync.ImageUploadWorker")
    WorkerAssistedFactory<? extends ListenableWorker> bindImageUploadWorker(ImageUploadWorkerFactory worker);

    @Binds
    @IntoMap
    @StringKey("com.norvalia.tracknext.service.imageSync.FormImageUploadWorker")
    WorkerAssistedFactory<? extends ListenableWorker> bindFormImageUploadWorker(FormImageUploadWorkerFactory worker);

    /** The S3 upload helper the upload workers take. */
    @Binds
    TransferGateway bindTransferGateway(S3Utility s3Utility);
}
