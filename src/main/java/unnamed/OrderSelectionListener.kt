package unnamed

/**
 * Told which crates or orders were ticked in the load/unload selection dialog, or that the dialog
 * closed without a choice.
 */
interface OrderSelectionListener : SameCrateIdStatusListener {
    fun onCratesSelected(ordersScanned: List<ExpandableRowData>)

    fun onOrdersSelected(ordersScanned: List<ExpandableRowData>)

    fun onSelectionDialogDismissed()

    // The multiple-barcode dialog (CrateIdAlertDialog) reports through SameCrateIdStatusListener.
    override fun onCratesStatusChanged(expandableRowDataList: List<ExpandableRowData>?) = onCratesSelected(expandableRowDataList ?: emptyList())

    override fun onOrderStatusChanged(expandableRowDataList: List<ExpandableRowData>?) = onOrdersSelected(expandableRowDataList ?: emptyList())

    override fun onSameCrateIdCancelled() = onSelectionDialogDismissed()

    // The choice was already reported through onCratesStatusChanged/onOrderStatusChanged.
    override fun onSameCrateIdSaved() {}
}
