package unnamed

import android.app.Activity
import com.norvalia.tracknext.ui.orderDetails.activityAdditionalDetails.AdditionalDetailsActivity
import dagger.Binds
import dagger.Module
import dagger.Provides

/** The additional details screen's bindings: its presenter, and the screen as the presenter's view. */
@Module
abstract class AdditionalDetailsActivityModule {

    @Binds abstract fun bindPresenter(presenter: AdditionalDetailsActivityPresenter): DetailsPresenter

    @Binds abstract fun bindView(activity: AdditionalDetailsActivity): ShipmentsListener

    companion object {
        @Provides
        @JvmStatic
        fun provideAdditionalDetailsActivity(activity: Activity): AdditionalDetailsActivity = activity as AdditionalDetailsActivity
    }
}
