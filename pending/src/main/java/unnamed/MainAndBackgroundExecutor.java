/*
 * Splits work between the Android main thread and a background path. Main-thread work is posted
 * through a Handler bound to the main Looper, either directly or through an Executor wrapper.
 * execute2 hands tasks to a SerialExecutor2 that wraps the executor given to the constructor, and
 * getBackgroundExecutor exposes that same instance.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainAndBackgroundExecutor implements TaskExecutor{
    private final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());

    private final Executor mMainThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            postToMainThread(command);
        }
    };

    private final SerialExecutor2 mBackgroundExecutor;

    public MainAndBackgroundExecutor(Executor executor) {
        mBackgroundExecutor = new SerialExecutor2(executor);
    }

    @Override
    public Executor getMainThreadExecutor() {
        return this.mMainThreadExecutor;
    }

    @Override
    public void execute2(Runnable command) {
        mBackgroundExecutor.execute(command);
    }

    @Override
    public SerialExecutor2 getBackgroundExecutor() {
        return this.mBackgroundExecutor;
    }

    public void postToMainThread(Runnable runnable) {
        this.mMainThreadHandler.post(runnable);
    }

}
