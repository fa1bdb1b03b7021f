package unnamed

/**
 * The inbox screen as its comment and chat tabs report to it (InboxFragment implements it).
 */
interface FragmentCallbacks {
    /**
     * Shows count on the tab of tabType ("CHAT" or "COMMENT").
     */
    fun showTabCount(tabType: String, count: Int)
}
