/*
 * Provides NotificationHistoryActivity to the graph by casting the bound Activity, which throws if
 * it is another activity type.
 */
package unnamed

import android.app.Activity
import com.norvalia.tracknext.ui.notificationHistory.NotificationHistoryActivity
import dagger.Module
import dagger.Provides

@Module
object NotificationHistoryModule {

    @Provides
    fun provideNotificationHistoryActivity(activity: Activity): NotificationHistoryActivity {
        return activity as NotificationHistoryActivity
    }

}
