/*
 * Dagger bindings exposing OrderAdditionalDetailsFragment as AdditionalDetailsView and
 * AdditionalDetailsPresenter as SectionProvider.
 */
package unnamed

import dagger.Binds
import dagger.Module

@Module
internal abstract class PresenterModule {

    @Binds
    internal abstract fun bindFragment(fragment: OrderAdditionalDetailsFragment): AdditionalDetailsView

    @Binds
    internal abstract fun bindPresenter(presenter: AdditionalDetailsPresenter): SectionProvider
}
