package unnamed;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

/**
 * Injecting base for fragments whose own generated base is missing (the dashboard's map, inbox,
 * comment and absent fragments, through their *FragmentBase classes): on the first attach it makes the fragment's
 * component from its activity's, as ComponentManager does for InjectableInsuranceFragment, and lets the subclass inject itself
 * from it once.
 */
public abstract class InjectingFragment extends BaseFragment implements AppComponentProvider {

    private volatile ComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!injected) {
            injected = true;
            injectFrom(generatedComponent());
        }
    }

    /** Casts the fragment's component to its injector interface and injects this fragment. */
    protected abstract void injectFrom(Object component);

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
