/*
 * Single inject entry point that fills a SplashActivity's injectable fields.
 */
package unnamed;

import com.norvalia.tracknext.ui.splash.SplashActivity;

public interface SplashActivityInjector {
    void inject(SplashActivity instance);
}
