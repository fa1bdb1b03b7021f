/*
 * Base activity that injects itself through a generated component once a context becomes
 * available. A component manager is created lazily, at most once per instance, under
 * double-checked locking, and generatedComponent delegates to it. Injection runs only once because
 * of the injected flag. The default ViewModel factory is wrapped by DefaultViewModelFactories.
 */
package unnamed;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.norvalia.tracknext.ui.promoDialog.PromoDialogActivity;

public abstract class HiltBaseActivity extends AppCompatActivity implements AppComponentProvider {
    /**
     * Volatile so the unlocked null check in getComponentManager sees a fully built manager
     * published by another thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    public HiltBaseActivity() {
        // Registering in the constructor puts the listener in place before the activity receives
        // its context, so injection happens on that first availability.
        registerInjector();
    }
    private boolean injected = false;
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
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
     * Overridable factory; getComponentManager calls it at most once per instance.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final void registerInjector() {
        // Injects once a context becomes available.
        addOnContextAvailableListener(
                new OnContextAvailableListener () {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    public void inject() {
        // The flag is set before injecting, so a second context-available callback does not inject
        // again.
        if (!injected) {
            injected = true;
            ((PromoDialogActivityInjector) generatedComponent()).inject((PromoDialogActivity)CastHelper.cast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
