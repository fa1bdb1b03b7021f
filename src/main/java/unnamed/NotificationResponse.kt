/*
 * Holds a parsed notification list response: a status code and a list of NotificationItem entries.
 * Each entry describes one notification with its entity, message, type, module ids, date and trip
 * details. Callers can only read status and data, because their setters are private. The reference
 * id, error flag and message are private with no accessors at all.
 */
package unnamed

class NotificationResponse {
    private var referenceId: Any? = null
    private var isHasError: Boolean = false
    private var message: String? = null
    var status: Int = 0
        private set
    var data: List<NotificationItem>? = null
        private set

    class NotificationItem {

        var notificationStatus: String? = null
            private set
        var entityName: String? = null
            private set
        var entityType: String? = null
            private set
        var referenceId: String? = null
            private set
        var message: String? = null
            private set
        /**
         * isReadFl is the only item field whose setter is public. Every other item field can only
         * be read from outside.
         */
        var isReadFl: String? = null
        var notificationType: String? = null
            private set
        var moduleIdList: List<Long>? = null
            private set
        var moduleId: Long = 0
            private set
        var displayMsg: String? = null
            private set
        var notificationDate: Long = 0
            private set
        var tripName: String? = null
            private set
        /**
         * Trip start and end times are nullable Longs, unlike notificationDate, which defaults to
         * 0.
         */
        var tripEndDt: Long? = null
            private set
        var tripstartDt: Long? = null
            private set
        private var orderNo: String? = null
        private var shipmentId: String? = null

        private var deliveryMediumId: Int = 0
    }
}
