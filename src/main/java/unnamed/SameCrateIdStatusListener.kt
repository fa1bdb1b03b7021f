package unnamed

/**
 * Told by CrateIdAlertDialog what the user did with the crates that share one crate id.
 */
interface SameCrateIdStatusListener {
    fun onSameCrateIdSaved()

    fun onSameCrateIdCancelled()

    fun onCratesStatusChanged(expandableRowDataList: List<ExpandableRowData>?)

    fun onOrderStatusChanged(expandableRowDataList: List<ExpandableRowData>?)
}
