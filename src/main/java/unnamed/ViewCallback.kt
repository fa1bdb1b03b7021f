/*
 * View callbacks for item selection with a snackbar message type, the start and end of loading,
 * ready crate items, and dismissal.
 */
package unnamed

interface ViewCallback {
        fun onItemSelected(
            itemName: String?,
            snackbarType: SnackbarHelper.MessageType?,
            position: Int
        )

        fun onLoadStart()
        fun onLoadEnd()
        fun onItemsReady(orderCratesResponse: List<OrderCratesResponse.Item>)
        fun onDismiss()
    }
