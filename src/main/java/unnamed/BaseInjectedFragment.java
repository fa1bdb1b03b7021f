/*
 * Base fragment that ties a dependency component to its lifecycle: each attach wraps the host
 * context once and then runs a one-time injection that hands the fragment to the component's
 * listener. The component manager is built lazily behind a volatile field and a lock, and both
 * generatedComponent and injection reach it that way. getContext and onGetLayoutInflater hand out
 * the component-aware wrapper instead of the host context, and the default view-model factory is
 * wrapped too.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.norvalia.tracknext.ui.dlc.checkout.CheckoutFragment;

public abstract class BaseInjectedFragment extends Fragment implements AppComponentProvider {
	private volatile ComponentManager componentManager;
	private final Object componentManagerLock = new Object();
	private ContextWrapper componentContext;
	private boolean disableGetContextFix;
	private boolean injected = false;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper currentContext = this.componentContext;
		// A wrapper from an earlier attach must unwrap to this same activity; a first attach has
		// no wrapper and always passes.
		boolean condition = currentContext == null || ComponentManager.unwrapActivity(currentContext) == activity;
		String message = "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
		Checks2.check(condition, message);
		this.initContext();
		this.inject();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.initContext();
		this.inject();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		return inflater.cloneInContext(ComponentManager.createInflaterContext(inflater, this));
	}

	// Lazily creates the component manager with double-checked locking.
	public final ComponentManager getComponentManager() {
		ComponentManager manager = this.componentManager;
		if (manager == null) {
			Object lock = this.componentManagerLock;
			synchronized (lock) {
				// Reading the field again under the lock stops two threads that both saw null from
				// each creating a manager.
				manager = this.componentManager;
				if (manager == null) {
					this.componentManager = manager = this.createComponentManager();
				}
			}
		}
		return manager;
	}

	public final void initContext() {
		if (this.componentContext == null) {
			this.componentContext = ComponentManager.createContextWrapper(super.getContext(), this);
			this.disableGetContextFix = ContextFixChecker.isContextFixDisabled(super.getContext());
		}
	}

	// Injects the dependencies once per instance.
	public void inject() {
		if (!this.injected) {
			// The flag is set before the listener call, so a repeated attach skips injection, and
			// a callback that throws is not retried.
			this.injected = true;
			((CheckoutFragmentListener) this.generatedComponent()).onCheckoutFragmentReady((CheckoutFragment) ContextUtils.cast(this));
		}
	}

	// Returns the wrapped component context instead of the plain host context.
	@Override
	public Context getContext() {
		// Returns null once the host context is gone, unless the fix is disabled; in that case the
		// wrapper created earlier is still returned.
		if (super.getContext() == null && !this.disableGetContextFix) {
			return null;
		}
		this.initContext();
		return this.componentContext;
	}

	@Override
	public final Object generatedComponent() {
		return this.getComponentManager().generatedComponent();
	}

	public ComponentManager createComponentManager() {
		return new ComponentManager(this);
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
