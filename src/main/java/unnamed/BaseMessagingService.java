package unnamed;

import com.google.firebase.messaging.FirebaseMessagingService;

import com.norvalia.tracknext.service.fcmService.TrackNextFCMListener;

/**
 * Base class for {@link TrackNextFCMListener} that manages its component and performs injection.
 */
public abstract class BaseMessagingService extends FirebaseMessagingService implements AppComponentProvider {

    // Lazily initialized ComponentManager for this Service.
    private volatile ServiceComponentManager componentManager;

    // Lock to keep us thread safe when lazily creating the componentManager
    private final Object componentManagerLock = new Object();

    // used to track whether this is injected or not
    private boolean injected = false;

    /**
     * Returns the ComponentManager, creating it lazily on first use.
     */
    public final ServiceComponentManager getComponentManager() {
        // Double-checked locking. The volatile field publishes the manager, and the lock makes
        // createComponentManager run at most once.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    /**
     * Creates the ComponentManager. This can be overridden to create the ComponentManager differently.
     */
    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }


    /** Injects the members of the service once. */
    public void inject() {
        // Runs at most once. The flag is set first, so a failed injection is not retried.
        if (!injected) {
            injected = true;
            ((FcmListenerRegistry) generatedComponent()).registerListener(
                    (TrackNextFCMListener) ContextUtils.unsafeCast(this));
        }
    }

    /**
     * A subclass that calls super.onCreate() first already has its fields injected when its own
     * code runs.
     */
    @Override
    public void onCreate() {
        // Injection happens before the service is created.
        inject();
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
