/*
 * Implementers supply only the abstract members. Each default method below forwards to exactly one
 * of them under another name. Overriding a default therefore changes just that alias, while
 * overriding the abstract member changes every name that reaches it.
 */
package unnamed

import org.json.JSONObject

/**
 * The notification history screen as its presenter sees it (bound to NotificationHistoryActivity
 * in NotificationHistoryBindingsModule). The presenter's call names hand on to the activity's.
 */
interface NotificationView {
    fun markNotificationAsRead(id: String?, notificationHistoryModel: NotificationResponse.NotificationItem)
    fun setShouldRefresh(shouldRefresh: Boolean)
    fun isShouldRefresh(): Boolean
    fun showBannerMessage(message: String?, type: SnackbarHelper.MessageType?, duration: Int)
    fun showNotificationList(mDataBeanList: MutableList<NotificationResponse.NotificationItem>, mPage: Int)
    fun openConsentForm(consentId: String?, consentForm: JSONObject)
    fun onConsentNotAvailable()
    fun onErrorResponse()
    fun onOrderNotAvailable()
    fun openDisableApp()
    fun onDashboardRequested()

    fun showMessage(message: String?, type: SnackbarHelper.MessageType?, duration: Int) =
        showBannerMessage(message, type, duration)

    fun showConsentFormError() = onConsentNotAvailable()

    fun openConsentDialog(consentId: String?, consentForm: JSONObject) = openConsentForm(consentId, consentForm)

    /**
     * hideProgress has no member of its own and ends in onErrorResponse.
     */
    fun hideProgress() = onErrorResponse()

    /**
     * isLoading and setLoading read and write the same refresh flag the implementer keeps for
     * isShouldRefresh.
     */
    fun isLoading(): Boolean = isShouldRefresh()

    fun setLoading(loading: Boolean) = setShouldRefresh(loading)

    /**
     * toMutableList makes a new list, so the receiver can change it without touching the caller's
     * list.
     */
    fun showNotifications(list: List<NotificationResponse.NotificationItem>, page: Int) =
        showNotificationList(list.toMutableList(), page)

    fun showForbiddenError() = openDisableApp()

    fun showNewOrderError() = onOrderNotAvailable()

    fun showNewOrders() = onDashboardRequested()

    fun updateNotificationStatus(referenceId: String?, item: NotificationResponse.NotificationItem) =
        markNotificationAsRead(referenceId, item)
}
