package unnamed

import androidx.fragment.app.Fragment
import com.norvalia.tracknext.ui.addOrder.mile.accountDetails.AccountDetailsFragment
import com.norvalia.tracknext.ui.addOrder.mile.orderDetails.OrderDetailCOFragment
import dagger.Binds
import dagger.Module
import dagger.Provides

/**
 * The create-order steps' bindings beside AccountDetailsModule and OrderDetailBindingModule: the account step's
 * view and presenter, and the details step fragment that OrderDetailBindingModule binds as its view.
 */
@Module
abstract class CreateOrderFragmentsModule {
    @Binds
    abstract fun bindAccountDetailsView(fragment: AccountDetailsFragment): AccountDetailsView

    @Binds
    abstract fun bindAccountListPresenter(presenter: AccountListPresenter): ActivityAction

    companion object {
        @Provides
        fun provideOrderDetailCOFragment(fragment: Fragment): OrderDetailCOFragment = fragment as OrderDetailCOFragment
    }
}
