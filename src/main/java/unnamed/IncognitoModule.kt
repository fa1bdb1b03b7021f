/*
 * Dagger binds the activity as the view, the implementation as the presenter and the settings
 * presenter as lifecycle callbacks.
 */
package unnamed

import com.norvalia.tracknext.ui.incognito.IncognitoActivity

import dagger.Binds
import dagger.Module

@Module
abstract class IncognitoModule {

    /**
     * The abstract methods are never called; Dagger generates the wiring from their signatures.
     */
    @Binds
    abstract fun bindIncognitoActivity(activity: IncognitoActivity): IncognitoView

    @Binds
    abstract fun bindIncognitoImpl(impl: IncognitoPresenterImpl): IncognitoPresenter

    @Binds
    abstract fun bindIncognitoSettingsPresenter(presenter: IncognitoSettingsPresenter): LifecycleCallbacks
}
