package unnamed

/**
 * Receives item updates with an optional snackbar type, and loaded day events that may be null.
 */
interface ItemListener {
        fun onItemUpdated(newItemName: String, snackbarType: SnackbarUtil.MessageType?, position: Int)

        fun onItemsLoaded(items: List<DayEvents>?)
    }
