package unnamed

/** CompletedOrderViewHolder's name for one completed-order row. */
typealias CompletedOrder = CompletedOrderUiModel
