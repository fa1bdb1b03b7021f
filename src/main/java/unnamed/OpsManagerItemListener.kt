package unnamed

/**
 * What OpsManagerAdapter tells its screen after filtering: whether any ops manager is left to show.
 */
interface OpsManagerItemListener {
    fun showNoOpsManagerView()

    fun hideNoOpsManagerView()

    fun displayNoOpsManager() = showNoOpsManagerView()

    fun hideNoOpsManager() = hideNoOpsManagerView()
}

/** The adapter's name for the same callback. */
typealias SearchOpsManageAdapterCallback = OpsManagerItemListener
