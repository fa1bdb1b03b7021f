package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.norvalia.tracknext.ui.dlc.esign.fragmentEsign.EsignFragment;

/**
 * Base class that injects the fields of {@link EsignFragment} through its generated component.
 */
public abstract class EsignFragmentBase extends BaseFragment
        implements AppComponentProvider {
    private ContextWrapper componentContext;
    private volatile ComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private boolean disableGetContextFix;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Fails when a second attach brings a different activity than the one the existing wrapper
        // was built on. The wrapper and the injection are made only once, so they would keep
        // pointing at the first activity.
        Checks2.checkState(
                wrapper == null || ComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both calls are idempotent. Repeated attaches reuse the first wrapper and skip injection.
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
        // Inflates views through the ComponentManager context rather than the plain inherited one.
        return superInflater.cloneInContext(ComponentManager.createInflaterContext(superInflater, this));
    }

    /**
     * Returns the ComponentManager for this Fragment, creating it lazily on first use.
     */
    public final ComponentManager getComponentManager() {
        // Double-checked locking. The volatile field publishes the manager to other threads, and
        // the lock keeps createComponentManager to one call.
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
            componentContext =
                    ComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read only with the first wrapper, so every later getContext call uses
            // that value.
            disableGetContextFix = ContextFixChecker.isGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Injects if not already done.
     */
    public void inject() {
        if (!injected) {
            // The flag is set before the inject call, so any later call, including a re-entrant
            // one, does nothing.
            injected = true;
            ((EsignComponent) generatedComponent())
                    .inject((EsignFragment) ContextUtils.cast(this));

        }
    }

    /**
     * Gets the injected context of this fragment, or null when no context is available.
     */
    @Override
    public Context getContext() {
        // With no inherited context, for example before attach, this returns null. When the flag
        // is set, it hands out the wrapper instead.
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
     * Wraps the inherited factory so this fragment's view models come through
     * DefaultViewModelFactories.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

}
