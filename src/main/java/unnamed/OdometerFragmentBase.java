package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base class that injects the fields of {@link OdometerFragment} through its generated component.
 */
public abstract class OdometerFragmentBase extends androidx.fragment.app.DialogFragment
        implements AppComponentProvider {
    private ContextWrapper componentContext;
    private volatile ComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private boolean disableGetContextFix;

    @Override
    public void onAttach(Activity activity) {
        // Calls super first so the inherited setup is in place before the wrapper is built.
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Rejects a re-attach to a different activity than the wrapper's. The wrapper and the
        // injection are made once, so they would stay tied to the first activity.
        Checks2.checkState(
                wrapper == null || ComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Building the wrapper and injecting are both one-time steps, so repeated attaches do no
        // extra work.
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this dialog get the ComponentManager context, not the plain inherited
        // one.
        return superInflater.cloneInContext(ComponentManager.createInflaterContext(superInflater, this));
    }

    /**
     * Returns the ComponentManager for this Fragment, creating it lazily on first use.
     */
    public final ComponentManager getComponentManager() {
        // Double-checked locking. The volatile field makes the manager visible to all threads, and
        // the lock ensures createComponentManager runs only once.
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
     * Creates the ComponentManager. This can be overridden to create a custom ComponentManager.
     */
    public ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    /**
     * Creates the ContextWrapper if it has not been created yet and attaches it to this Fragment.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = ComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is fixed when the first wrapper is built and is never read again
            // afterwards.
            disableGetContextFix = ContextFixChecker.isGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Injects if not already done.
     */
    public void inject() {
        if (!injected) {
            // Marked before injecting, so repeated or re-entrant calls never inject twice.
            injected = true;
            ((OdometerComponent) generatedComponent())
                    .inject((OdometerFragment) ContextUtils.cast(this));
        }
    }

    /**
     * Gets the injected context of this fragment, or null when no context is available.
     */
    @Override
    public Context getContext() {
        // Returns null while no inherited context exists, unless the flag is set, in which case
        // the wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    /**
     * Returns the generated component for this Fragment.
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Routes view model creation through DefaultViewModelFactories, wrapping the inherited
     * factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
