/*
 * A Dagger module that adds three presenters to the multibound Map<Class<*>, ViewModel>. Each
 * presenter is keyed by its own class, so a factory looking up a screen's class in that map can
 * build it.
 */
package unnamed

import androidx.lifecycle.ViewModel
import com.norvalia.tracknext.ui.consentForm.details.ConsentFormDetailsPresenter
import com.norvalia.tracknext.ui.consentForm.list.ConsentFormListPresenter
import com.norvalia.tracknext.ui.settings.SettingsPresenter
import dagger.Binds
import dagger.Module
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/** The view models that the settings and consent form screens get through `by viewModels()`. */
@Module
abstract class MoreViewModelsModule {

    /**
     * The ClassKey must be the class the screen asks for. A second binding with the same key makes
     * the Dagger build fail.
     */
    @Binds @IntoMap @ClassKey(SettingsPresenter::class)
    abstract fun bindSettingsPresenter(presenter: SettingsPresenter): ViewModel

    @Binds @IntoMap @ClassKey(ConsentFormListPresenter::class)
    abstract fun bindConsentFormListPresenter(presenter: ConsentFormListPresenter): ViewModel

    @Binds @IntoMap @ClassKey(ConsentFormDetailsPresenter::class)
    abstract fun bindConsentFormDetailsPresenter(presenter: ConsentFormDetailsPresenter): ViewModel
}
