/*
 * The four abstract methods are what an implementer supplies. The four methods with bodies are
 * default aliases that forward to them, so implementers need not override the aliases.
 */
package unnamed

/**
 * What NotificationHistoryActivity asks of its presenter (bound to NotificationHistoryPresenter in
 * NotificationHistoryBindingsModule). The activity's call names hand on to the presenter's.
 */
interface ActivityPresenter {
    fun openConsentForm(id: String?)
    fun fetchNotificationHistory(page: Int, startDate: String?, endDate: String?, categoryTypes: MutableList<String>?, searchView: String?)
    fun fetchNewOrderStatus(apiParam: String)
    fun markNotificationRead(isReadFl: String?, referenceId: String?, notificationHistoryModel: NotificationResponse.NotificationItem)

    /**
     * toMutableList copies the module list into a new MutableList; a null list is passed on as
     * null.
     */
    fun loadNotifications(page: Int, startDate: String?, endDate: String?, module: List<String>?, searchText: String?) =
        fetchNotificationHistory(page, startDate, endDate, module?.toMutableList(), searchText)

    fun markAsRead(isReadFl: String?, referenceId: String?, item: NotificationResponse.NotificationItem) =
        markNotificationRead(isReadFl, referenceId, item)

    /**
     * A refresh is just a new-order status fetch with the same parameter.
     */
    fun refreshNotifications(apiParam: String) = fetchNewOrderStatus(apiParam)

    fun acceptConsent(consentId: String?) = openConsentForm(consentId)
}
