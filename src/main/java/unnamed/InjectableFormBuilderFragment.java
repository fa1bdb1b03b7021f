/*
 * Fragment base that wraps its context through a component manager and injects the concrete form
 * builder fragment on attach. It routes inflation and view-model creation through the same setup.
 * The context wrapper and a flag read from the host context are created together on first need.
 * The manager is built lazily under a lock.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.norvalia.tracknext.ui.formBuilder.FormBuilderFragment;

public abstract class InjectableFormBuilderFragment extends Fragment implements AppComponentProvider {
    private ContextWrapper componentContext;
    private volatile ComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Creates the wrapper and reads the flag only once. Both depend on the base context, so this
     * must run after attach.
     */
    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = ComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextFixChecker.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Reattaching to a different activity fails this check; the first attach, with no wrapper
        // yet, always passes.
        Checks2.check(contextWrapper == null || ComponentManager.getActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater so views inflated here get a context built for this fragment by the
        // component manager.
        return onGetLayoutInflater.cloneInContext(ComponentManager.createInflaterContext(onGetLayoutInflater, this));
    }

    public final ComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public void inject() {
        // Both onAttach overloads can reach here during one attach, so the flag keeps injection to
        // a single run.
        if (!this.injected) {
            this.injected = true;
            ((FormBuilderFragmentInjector) generatedComponent()).inject((FormBuilderFragment) ContextUtils.unwrap(this));
        }
    }

    @Override
    public Context getContext() {
        // With no base context and the fix enabled, this returns null rather than a wrapper. If
        // the fix is disabled, the cached wrapper is returned even when the base context is gone.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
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
}
