package unnamed

/**
 * The group reasons screen as its module binds it: it receives the app's in-screen notifications.
 */
interface GroupReasonsView {
    fun onNotificationReceived(notificationType: String, message: String?)
}
