/*
 * Base fragment that connects a dependency component to the fragment. On attach it wraps the host
 * context once, then injects the fragment once through the component, which is created lazily by a
 * ComponentManager. getContext and onGetLayoutInflater hand out the wrapped context instead of the
 * raw one, and getDefaultViewModelProviderFactory wraps the default factory.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class InjectableOrderAdditionalDetailsFragment extends Fragment implements AppComponentProvider {
    private ContextWrapper componentContext;
    private volatile ComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean disableGetContextFix;
    private boolean injected;

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameContext;
        // Passes false to checkState only when a wrapper already exists and its activity differs
        // from the new host, so a reattach to the same activity goes through.
        if (this.componentContext != null && ComponentManager.findActivity(this.componentContext) != activity) {
            sameContext = false;
        } else {
            sameContext = true;
        }

        Checks2.checkState(sameContext,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.injectIfNeeded();
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        // ensureComponentContext and injectIfNeeded both return early on a second call, so when
        // both onAttach overloads run for one attach, the wrapper is built once and the fragment
        // is injected once.
        this.ensureComponentContext();
        this.injectIfNeeded();
    }

    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(ComponentManager.createContextWrapper(inflater, this));
    }

    public final ComponentManager getComponentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second null check inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = ComponentManager.createContextWrapper(super.getContext(),
                    this);
            // disableGetContextFix is read together with the wrapper on first use, so until then
            // getContext sees its default value of false.
            this.disableGetContextFix = ContextFixChecker.isGetContextFixDisabled(super.getContext());
        }

    }

    public void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before inject runs, so if inject throws, injection is not tried
            // again on a later attach.
            this.injected = true;
            ((FragmentInjector) this.generatedComponent()).inject((OrderAdditionalDetailsFragment) CastHelper.unsafeCast(this));
        }

    }

    public Context getContext() {
        // While the fragment has no host context this returns null unless the fix is disabled;
        // otherwise it builds the wrapper if needed and returns it.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.ensureComponentContext();
        return this.componentContext;
    }

    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    public ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
