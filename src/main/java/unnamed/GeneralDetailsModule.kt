/*
 * Dagger module binding the general order details presenter and fragment to their contract and
 * view interfaces, so injecting either interface supplies that implementation.
 */
package unnamed

import com.norvalia.tracknext.ui.orderDetails.fragmentGeneralDetails.GeneralDetailsFragment
import com.norvalia.tracknext.ui.orderDetails.fragmentGeneralDetails.GeneralOrderPresenter
import dagger.Binds
import dagger.Module

@Module
abstract class GeneralDetailsModule {

    @Binds
    abstract fun bindPresenter(impl: GeneralOrderPresenter): GeneralOrderContract

    @Binds
    abstract fun bindFragment(fragment: GeneralDetailsFragment): GeneralOrderView
}
