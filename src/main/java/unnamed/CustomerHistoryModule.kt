/*
 * Dagger bindings for the customer-history tab: the bound Fragment is cast to
 * CustomerHistoryFragment, which then serves as CustomerHistoryView.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.norvalia.tracknext.ui.orderDetails.fragmentCustomerHistory.CustomerHistoryFragment
import dagger.Binds
import dagger.Module
import dagger.Provides

/** The customer-history tab's bindings: the tab as its presenter's view. */
@Module
abstract class CustomerHistoryModule {

    @Binds abstract fun bindView(fragment: CustomerHistoryFragment): CustomerHistoryView

    companion object {
        /**
         * Throws ClassCastException for any other fragment.
         */
        @Provides
        @JvmStatic
        fun provideCustomerHistoryFragment(fragment: Fragment): CustomerHistoryFragment = fragment as CustomerHistoryFragment
    }
}
