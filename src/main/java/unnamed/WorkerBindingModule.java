package unnamed;

import androidx.work.ListenableWorker;

import dagger.Binds;

@dagger.Module
public interface WorkerBindingModule {
    /**
     * Dagger supplies BoundWorkerFactory wherever this worker members injector is requested.
     */
    @Binds
    MembersInjector2<? extends ListenableWorker> bindWorker(BoundWorkerFactory worker);
}
