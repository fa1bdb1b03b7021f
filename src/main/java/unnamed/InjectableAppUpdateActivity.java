/*
 * Activity base that lazily builds one component manager. It uses that manager to inject the
 * concrete update activity when a context first becomes available, and wraps the default
 * view-model factory with one from the same injection setup.
 */
package unnamed;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.norvalia.tracknext.ui.appupdate.AppUpdateActivity;

public abstract class InjectableAppUpdateActivity extends AppCompatActivity implements AppComponentProvider {
    /**
     * Volatile so the double-checked creation in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public InjectableAppUpdateActivity() {
        // Registered during construction so injection is triggered by the first context becoming
        // available.
        registerOnContextAvailableListener();
    }

    public final ActivityComponentManager getComponentManager() {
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
        // The flag makes injection run once even if the context callback fires again. The cast
        // assumes that, after unwrapping, this object is an AppUpdateActivity.
        if (!this.injected) {
            this.injected = true;
            ((AppUpdateActivityComponent) generatedComponent()).inject((AppUpdateActivity) ContextUtils.unwrap(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final void registerOnContextAvailableListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                InjectableAppUpdateActivity.this.inject();
            }
        });
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory rather than replacing it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
