/*
 * Dagger module that binds NotificationHistoryPresenter as the ActivityPresenter and
 * NotificationHistoryActivity as the NotificationView for injection.
 */
package unnamed

import com.norvalia.tracknext.ui.notificationHistory.NotificationHistoryActivity
import dagger.Binds
import dagger.Module

@Module
abstract class NotificationHistoryBindingsModule {

    @Binds
    abstract fun bindImpl(impl: NotificationHistoryPresenter): ActivityPresenter

    @Binds
    abstract fun bindNotificationHistoryView(activity: NotificationHistoryActivity):NotificationView

}
