package unnamed

/**
 * The break schedule tab as BreakSchedulePresenter drives it: a message with its snackbar type, and
 * the loaded days, which may be null.
 */
interface ItemListener {
        fun onItemUpdated(message: String?, messageType: SnackbarHelper.MessageType?, diagnosticsId: Int)

        fun onItemsLoaded(events: List<DayEvents?>?)
    }
