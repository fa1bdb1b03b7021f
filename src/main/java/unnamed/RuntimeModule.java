package unnamed;

import androidx.work.ListenableWorker;

import java.util.Map;

import dagger.Module;
import dagger.multibindings.Multibinds;

/**
 * Declares the worker factories map, so AppWorkerFactory gets it even while no worker is bound.
 */
@Module
public interface RuntimeModule {
    @Multibinds
    Map<String, WorkerAssistedFactory<? extends ListenableWorker>> workerFactories();
}
