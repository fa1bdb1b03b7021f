/*
 * Base activity that injects a ConsentFormDetailsActivity once its context becomes available. The
 * constructor registers a listener that calls inject. inject casts the component to
 * ConsentFormDetailsActivityInjector, and that component comes from a manager built lazily on
 * first use under double-checked locking and then reused. The default ViewModel factory is passed
 * through DefaultViewModelFactories together with the superclass factory.
 */
package unnamed;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.norvalia.tracknext.ui.consentForm.details.ConsentFormDetailsActivity;

public abstract class InjectableConsentFormDetailsActivity extends AppCompatActivity implements AppComponentProvider
{
    /**
     * Volatile, so the unlocked check in getComponentManager sees a fully assigned manager once
     * another thread has set it.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;
    
    public InjectableConsentFormDetailsActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Registering in the constructor makes the listener exist before the context becomes
        // available, so injection runs when it does.
        this.setupInjection();
    }
    
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    public void inject() {
        // The flag is set before injecting, so any later call does nothing and each instance is
        // injected at most once.
        if (!this.injected) {
            this.injected = true;
            ((ConsentFormDetailsActivityInjector)this.generatedComponent()).injectConsentFormDetailsActivity((ConsentFormDetailsActivity)ContextUtils.unsafeCast(this));
        }
    }
    
    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }
    
    /**
     * Because of the locked check in getComponentManager, this runs at most once per instance, so
     * an override can supply a different manager without it being created twice.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }
    
    private void setupInjection() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(final Context context) {
                InjectableConsentFormDetailsActivity.this.inject();
            }
        });
    }
}
