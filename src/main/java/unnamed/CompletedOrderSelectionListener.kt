package unnamed

/**
 * Told which completed order the user tapped (a row with forms), so its form screen can open.
 */
interface CompletedOrderSelectionListener {
    fun onOrderSelected(completedOrder: CompletedOrderUiModel)
}

/** The name CompletedOrderViewHolder uses for it. */
typealias CompletedOrderListener = CompletedOrderSelectionListener
