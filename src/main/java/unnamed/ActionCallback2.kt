package unnamed

/**
 * Callback invoked with the notification item that was selected.
 */
interface ActionCallback2 {
    fun onActionSelected(action: NotificationResponse.NotificationItem)
}
