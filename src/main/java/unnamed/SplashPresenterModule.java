/*
 * Dagger module whose static provider binds the splash presenter's fully qualified class name as a
 * String; the private constructor prevents instances.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

@Module
public final class SplashPresenterModule{
    private SplashPresenterModule() {}

    @Provides
    public static String getSplashPresenterClassName(){
        return "com.norvalia.tracknext.ui.splash.SplashPresenter";
    }
}
