package unnamed

/**
 * The comment list as its presenter sees it (CommentFragment implements it).
 */
interface ViewDependency {
    /**
     * Enabled hides the empty state, disabled shows it.
     */
    fun setEnabled(isEnabled: Boolean)
}
