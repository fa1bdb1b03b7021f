/*
 * Activity base that injects its dependencies once a context is available, using a component
 * manager created lazily on first use. The constructor registers the listener, the listener calls
 * inject, and inject takes the builder from generatedComponent to fill the BaseActivity fields;
 * the default ViewModel factory is also passed through DefaultViewModelFactories.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.norvalia.tracknext.ui.base.BaseActivity;

public abstract class InjectableActivity extends AppCompatActivity implements AppComponentProvider {

    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    public InjectableActivity() {
        setupInjection();
    }


    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking on the volatile field so concurrent callers share one manager and
        // createComponentManager runs at most once.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        // The flag is set before injecting, so injection runs at most once per activity even if it
        // throws partway.
        if (!injected) {
            injected = true;
            ((ActivityComponentBuilder) generatedComponent()).injectBaseActivity((BaseActivity) ContextUtils.cast(this));
        }
    }


    // Injects dependencies once a context is available.
    private void setupInjection() {

        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }


    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory along instead of discarding it, so the returned factory is
        // built around it.
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }
}
