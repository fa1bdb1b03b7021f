package unnamed

import android.app.Activity
import com.norvalia.tracknext.ui.relay.activityOrderTransfer.OrderTransferActivity
import dagger.Module
import dagger.Provides

/** The order transfer screen (OrderTransferActivity) as the activity component's bound activity. */
@Module
object OrderTransferModule {
    @Provides
    fun provideOrderTransferActivity(activity: Activity): OrderTransferActivity {
        return activity as OrderTransferActivity
    }
}
