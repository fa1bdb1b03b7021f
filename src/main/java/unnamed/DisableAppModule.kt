/*
 * Dagger module binding DisableAppView to the DisableAppPresenter type and DisableAppActivity to
 * DisableAppViewContract.
 */
package unnamed

import com.norvalia.tracknext.ui.disableApp.DisableAppActivity
import dagger.Binds
import dagger.Module

@Module
abstract class DisableAppModule {

    @Binds
    abstract fun bindPresenter(v : DisableAppView) : DisableAppPresenter

    @Binds
    abstract fun bindView(activity: DisableAppActivity) : DisableAppViewContract
}
