package unnamed

/**
 * Callback invoked with the notification item that was selected.
 */
internal interface ActionCallback2 {
    fun onActionSelected(action: Notifications.NotificationItem)
}
