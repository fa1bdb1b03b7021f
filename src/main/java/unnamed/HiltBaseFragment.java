/*
 * Base fragment that wraps its host context for its component, injects itself through a lazily
 * created component manager, and provides a layout inflater and a ViewModel factory tied to this
 * fragment. Each onAttach variant sets up the wrapped context first and then injects. The wrapped
 * context and disableGetContextFix are captured once, from the first host context, and kept
 * afterwards. getContext returns the wrapper instead of the host context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltBaseFragment extends BaseFragment implements AppComponentProvider {
    // ContextWrapper may be null before onAttach, but it won't restore to null after it has a value.
    private ContextWrapper componentContext;
    /**
     * When true, getContext keeps returning the stored wrapper even after the host context has
     * become null.
     */
    private boolean disableGetContextFix;
    private volatile ComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);
        // Allows a first attach, since componentContext is still null, or a reattach to the same
        // activity; attaching to a different activity fails this check.
        Checks2.checkState(
                componentContext == null || ComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        // After the first call, this does nothing, so a reattach keeps the original wrapper.
        initComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a context wrapped for this fragment, so views it inflates
        // receive that context instead of the plain host one.
        return inflater.cloneInContext(ComponentManager.wrapInflaterContext(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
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

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = ComponentManager.wrapContext(super.getContext(), this);
            // Read from the same host context that was wrapped, and only during this first
            // initialization.
            disableGetContextFix = ContextFixChecker.isGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((ActivityInjectorEntryPoint) generatedComponent()).inject((DateTimePopup) CastHelper.cast(this));
        }
    }

    /**
     * Returns the wrapped component context, or null when there is no host context
     * and the getContext fix is not disabled.
     *
     * @see ContextFixChecker
     */
    @Override
    public Context getContext() {
        // After detach the host context is null; unless the fix is disabled, null is returned
        // instead of the stale wrapper. Example: detached with the flag false gives null, with it
        // true gives the stored wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

}
