/*
 * Base fragment that injects EpodFragment through a generated component. On attach it first wraps
 * the base context in a component context, then injects once through a ComponentManager that is
 * created lazily. getContext and the layout inflater both hand out this wrapped context. ViewModel
 * factories are routed through DefaultViewModelFactories, which wraps the default factory. The
 * context must be set up before injection, which is why both onAttach overloads call the two steps
 * in that order.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.norvalia.tracknext.ui.dlc.epod.fragmentEpod.EpodFragment;

public abstract class InjectableEpodFragment extends BaseFragment implements AppComponentProvider {

    private ContextWrapper componentContext;

    private volatile ComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean disableGetContextFix;

    private boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = this.componentContext;
        // The wrapped context is only built once, so a second attach to a different activity would
        // leave it pointing at the old one; this check fails fast instead.
        Checks2.checkState(
                contextWrapper == null || ComponentManager.unwrap(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initializeComponentContext();
        injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context built from this fragment, not the plain activity context.
        return inflater.cloneInContext(
                ComponentManager.createInflaterContext(inflater, this));
    }

    /**
     * Public and non-final, so a subclass can supply another manager. getComponentManager calls
     * this at most once.
     */
    public ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
     * and the lock makes sure only one is created.
     */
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

    /**
     * Runs at most once while componentContext is non-null. The fix flag is read from the same
     * base context at that time.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = ComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = ContextFixChecker.isFixDisabled(super.getContext());
        }
    }

    public void injectIfNecessary() {
        // The flag is set before injecting, so when both onAttach overloads run on one attach,
        // injection still happens once.
        if (!this.injected) {
            this.injected = true;

            Object object = generatedComponent();
            ((FragmentComponent) object).inject((EpodFragment) ContextUtils.cast(this));
        }
    }

    @Override
    public Context getContext() {
        // When detached and the fix is not disabled, this returns null rather than building a
        // wrapper around a null context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
