/*
 * Builds the application-wide component on first request. In onCreate it injects
 * TrackNextApplication through that component, then runs the framework's onCreate.
 */
package unnamed;

import androidx.multidex.MultiDexApplication;

import com.norvalia.tracknext.TrackNextApplication;

/**
 * Holds the application's component and injects TrackNextApplication's fields before its onCreate body runs.
 */
public abstract class InjectableApplication extends MultiDexApplication implements AppComponentProvider {
    /**
     * Volatile, so a component built under the lock is seen whole by threads taking the unlocked
     * path.
     */
    private volatile AppComponent2 component;
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (this) {
                // The second null check, inside the lock on this application, keeps two racing
                // callers from each building a component.
                if (component == null) {
                    component = DaggerAppComponent2.builder()
                            .applicationContextModule(new ApplicationContextModule((TrackNextApplication) this))
                            .build();
                }
            }
        }
        return component;
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            ((CoreEntryPoint) generatedComponent()).injectTrackNextApplication((TrackNextApplication) this);
        }
        super.onCreate();
    }
}
