/*
 * Dagger module binding UpdateOrderPresenter and UpdateOrderViewDetailsActivity to their
 * contracts, with the activity obtained by casting the graph's Activity.
 */
package unnamed

import android.app.Activity
import com.norvalia.tracknext.ui.updateOrder.UpdateOrderViewDetailsActivity
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class UpdateOrderViewDetailsModule {

    @Binds
    abstract fun bindPresenter(updateOrderViewDetailsPresenter : UpdateOrderPresenter) : UpdateOrderPresenterContract

    @Binds
    abstract fun bindView(updateOrderViewDetailsActivity : UpdateOrderViewDetailsActivity) : UpdateOrderViewContract

    companion object {
        @Provides
        @JvmStatic
        fun provideUpdateOrderViewDetailsActivity(activity: Activity): UpdateOrderViewDetailsActivity =
            activity as UpdateOrderViewDetailsActivity
    }
}
