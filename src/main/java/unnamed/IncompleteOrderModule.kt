package unnamed

import android.app.Activity
import com.norvalia.tracknext.ui.incompleteOrders.IncompleteOrderActivity
import dagger.Binds
import dagger.Module
import dagger.Provides

/** The incomplete-orders screen's bindings: its presenter, and the screen as the presenter's view. */
@Module
abstract class IncompleteOrderModule {

    @Binds abstract fun bindPresenter(presenter: IncompleteOrderPresenter): IncompleteOrderPresenterContract

    @Binds abstract fun bindView(activity: IncompleteOrderActivity): FormView

    companion object {
        @Provides
        @JvmStatic
        fun provideIncompleteOrderActivity(activity: Activity): IncompleteOrderActivity = activity as IncompleteOrderActivity
    }
}
