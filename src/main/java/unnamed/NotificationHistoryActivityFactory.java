/*
 * Supplies a NotificationHistoryActivity on each get(). It fetches an Activity from
 * activityProvider and passes it to
 * NotificationHistoryModule.INSTANCE.provideNotificationHistoryActivity. The static proxy method
 * lets the same module call run without a factory instance.
 */
package unnamed;

import dagger.internal.Preconditions;

import android.app.Activity;

import com.norvalia.tracknext.ui.notificationHistory.NotificationHistoryActivity;

import javax.inject.Provider;

public final class NotificationHistoryActivityFactory implements Provider<NotificationHistoryActivity> {
    private Provider<Activity> activityProvider;

    @Override // javax.inject.Provider
    public NotificationHistoryActivity get() {
        // Fetches a new Activity from the provider on every call, so nothing is cached here.
        return proxyNotificationHistoryActivity(this.activityProvider.get());
    }

    public static NotificationHistoryActivity proxyNotificationHistoryActivity(Activity activity) {
        // The module's result passes through Preconditions.checkNotNull before it is returned.
        return Preconditions.checkNotNull(NotificationHistoryModule.INSTANCE.provideNotificationHistoryActivity(activity));
    }
}
