/*
 * Callback that receives the notification item whose action was selected.
 */
package unnamed

interface NotificationItemClickListener {
    fun onActionSelected(action: NotificationResponse.NotificationItem)
}
