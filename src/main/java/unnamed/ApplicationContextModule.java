/*
 * Lets Dagger inject the single application object under three types.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.norvalia.tracknext.TrackNextApplication;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the running application, as itself, as Application and as Context.
 */
@Module
public final class ApplicationContextModule {
    private final TrackNextApplication application;

    /**
     * The constructor takes an argument, so Dagger cannot create this module itself, and it must
     * be supplied when the component is built.
     */
    public ApplicationContextModule(TrackNextApplication application) {
        this.application = application;
    }

    @Provides
    TrackNextApplication provideTrackNextApplication() {
        return application;
    }

    @Provides
    Application provideApplication() {
        return application;
    }

    /**
     * A Context request receives the application itself, so the injected Context is never an
     * activity.
     */
    @Provides
    Context provideContext() {
        return application;
    }
}
