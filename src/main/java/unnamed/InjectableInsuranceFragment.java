/*
 * Injects InsuranceFragment through InsuranceCallback.bindFragment once its context exists. On
 * attach, a component-carrying wrapper is first built around the fragment's context and only then
 * is the fragment bound, so binding always sees that wrapper. The component manager is created
 * lazily under a lock and kept, and generatedComponent asks it for the component. getContext
 * returns the wrapper and the layout inflater is cloned onto it, so views inflated here share the
 * component.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.norvalia.tracknext.ui.dashboard.fragmentInsurance.InsuranceFragment;

/**
 * Injecting base of {@link InsuranceFragment}: creates its component lazily, hands child views a
 * context wrapper that carries it, and injects through {@link InsuranceCallback}.
 */
public abstract class InjectableInsuranceFragment extends BaseFragment implements AppComponentProvider {

    /**
     * Created on first attach from the base context; never replaced afterwards.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so the double-checked read in getComponentManager sees a fully built manager.
     */
    private volatile ComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Set before bindFragment runs, so a second onAttach call skips binding.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = componentContext;
        // Passes on the first attach (no wrapper yet); a later attach to a different activity
        // fails this check.
        Checks2.checkState(contextWrapper == null || ComponentManager.getActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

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
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater originalInflater = super.onGetLayoutInflater(bundle);
        // Views inflated here get the component-carrying context instead of the plain one.
        return originalInflater.cloneInContext(ComponentManager.createInflaterContext(originalInflater, this));
    }

    public final ComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = ComponentManager.createContextWrapper(super.getContext(), this);
            // Decided once, alongside the wrapper, from the base context at that moment.
            disableGetContextFix = ContextFixChecker.isDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((InsuranceCallback) generatedComponent()).bindFragment((InsuranceFragment) ContextUtils.cast(this));
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            // With no base context, as after detach, null is returned unless the fix was switched
            // off.
            return null;
        }

        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public ComponentManager createComponentManager() {
        // Overridable factory; invoked only while the manager is still null.
        return new ComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
