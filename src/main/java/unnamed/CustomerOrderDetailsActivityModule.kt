/*
 * Dagger module exposing the injected Activity as the customer order details screen, by its
 * activity type and its view interface; both casts throw ClassCastException for any other
 * activity.
 */
package unnamed

import android.app.Activity
import com.norvalia.tracknext.ui.customerOrderDetails.CustomerOrderDetailsTabActivity
import dagger.Module
import dagger.Provides

@Module
object CustomerOrderDetailsActivityModule {
    @Provides
    fun provideCustomerOrderDetailsActivity(activity: Activity): CustomerOrderDetailsTabActivity {
        return activity as CustomerOrderDetailsTabActivity
    }

    /** The screen as the view its forms presenter (CustomerOrderFormPresenter) drives. */
    @Provides
    fun provideView(activity: Activity): CustomerOrderDetailsTabView = activity as CustomerOrderDetailsTabActivity
}
