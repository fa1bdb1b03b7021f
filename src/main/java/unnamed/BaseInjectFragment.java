package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.norvalia.tracknext.ui.customerOrderDetails.fragmentCustomerOrderForms.CustomerOrderFormFragment;

/**
 * Base class for {@link CustomerOrderFormFragment} that manages its component and performs injection.
 */
public abstract class BaseInjectFragment extends Fragment implements AppComponentProvider {
    // The saved ContextWrapper for this Fragment's Component.
    private ContextWrapper componentContext;

    // Whether getContext() may return the component context while the base context is null.
    private boolean disableGetContextFix;

    // Lazily initialized ComponentManager for this Fragment.
    private volatile ComponentManager componentManager;

    // Lock to keep us thread safe when lazily creating the componentManager
    private final Object componentManagerLock = new Object();

    /**
     * Guards inject(), since onAttach may run more than once.
     */
    private boolean injected = false;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An already created component context must belong to the same activity.
        Checks2.checkState(
                componentContext == null
                || ComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        // Sets up the context wrapper before injecting. On a repeat attach the first wrapper is
        // kept.
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Layouts are inflated through a clone whose context wraps this fragment's component.
        return inflater.cloneInContext(ComponentManager.createInflaterContextWrapper(inflater, this));
    }

    /**
     * Returns the ComponentManager, creating it lazily on first use.
     */
    public final ComponentManager getComponentManager() {
        // Double-checked locking. The volatile field publishes the manager to other threads, and
        // the lock makes createComponentManager run at most once.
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
    public ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    /** Initialize and save a ContextWrapper with the Component for the Fragment. */
    public final void initializeComponentContext() {
        // Created only once. onAttach(Activity) checks that a later attach comes from the same
        // activity.
        if (componentContext == null) {
            componentContext = ComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the same base context the wrapper was built from.
            disableGetContextFix = ContextFixChecker.isFixDisabled(super.getContext());
        }

    }

    /** Injects the members of the fragment once. */
    public void inject() {
        // The flag is set before injecting, so an injection that throws is not retried.
        if (!injected) {
            injected = true;
            ((CustomerOrderFormFragmentInjector) generatedComponent())
                    .injectCustomerOrderFormFragment((CustomerOrderFormFragment) ContextUtils.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // While the base context is null this returns null, unless the flag is set; then the saved
        // wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Make sure the componentContext is initialized before returning it.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory that Fragment provides.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory()
        );
    }
}
