package unnamed;

import android.app.Activity;

import com.norvalia.tracknext.ui.notificationHistory.NotificationHistoryActivity;

import javax.inject.Provider;

public final class NotificationHistoryActivityFactory implements Provider<NotificationHistoryActivity> {
    private Provider<Activity> activityProvider;

    @Override // javax.inject.Provider
    public NotificationHistoryActivity get() {
        return proxyNotificationHistoryActivity(this.activityProvider.get());
    }

    public static NotificationHistoryActivity proxyNotificationHistoryActivity(Activity activity) {
        // The module's result passes through Preconditions4.checkNotNull before it is returned.
        return Preconditions4.checkNotNull(NotificationHistoryModule.instance.provideNotificationHistoryActivity(activity));
    }
}
