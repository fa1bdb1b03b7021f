package unnamed;

import com.norvalia.tracknext.ui.notificationHistory.NotificationHistoryActivity;

/**
 * Component-side entry point that fills the injectable fields of a NotificationHistoryActivity.
 */
public interface NotificationHistoryInjector {
    void inject(NotificationHistoryActivity activity);
}
