/*
 * Activity base that runs dependency injection once, when the activity's context first becomes
 * available. The component comes lazily from an ActivityComponentManager. The constructor
 * registers a context listener, the listener calls inject, and inject fetches the generated
 * component and casts it to TripSummaryInjector. Default ViewModel factory lookups are also routed
 * through DefaultViewModelFactories.
 */
package unnamed;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.norvalia.tracknext.ui.tripsSummary.summaryOrderDetails.SummaryOrderDetailsActivity;
import com.norvalia.tracknext.ui.tripsSummary.tripSummary.TripSummaryActivity;

public abstract class BaseInjectingActivity extends AppCompatActivity implements AppComponentProvider {
    /**
     * Volatile so that the unlocked first check in getComponentManager sees a fully built manager
     * that another thread published.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before injecting, so later context-available callbacks or direct calls do nothing.
     */
    private boolean injected = false;

    public BaseInjectingActivity() {
        // Registering during construction puts the listener in place before the context becomes
        // available.
        this.registerInjector();
    }

    // Lazily creates the component manager using double-checked locking.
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

    public void inject() {
        if(!this.injected) {
            this.injected = true;
            // The unwrapped activity is dispatched by type: a TripSummaryActivity gets its own
            // inject overload, and anything else is cast to SummaryOrderDetailsActivity.
            Object activity = ContextUtils.unwrap(this);
            if (activity instanceof TripSummaryActivity) {
                ((TripSummaryInjector) this.generatedComponent()).inject((TripSummaryActivity) activity);
            } else {
                ((TripSummaryInjector) this.generatedComponent()).inject((SummaryOrderDetailsActivity) activity);
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    // Injects dependencies once a context becomes available.
    public final void registerInjector() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                BaseInjectingActivity.this.inject();
            }
        });
    }

    /**
     * Overridable hook; getComponentManager calls it at most once per activity.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback that DefaultViewModelFactories
        // wraps.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
