package unnamed;

/**
 * A screen that reacts to a notification broadcast while it is open (NotificationBroadcastReceiver
 * forwards the type and data to it).
 */
public interface NotificationHandler {
    void handleNotification(String notificationType, String notificationData);
}
