package unnamed

/**
 * What the hotspot pages and their bottom sheet ask of the hotspot tab screen: reload the page
 * shown.
 */
interface BottomSheetCallbackListener {
    fun refreshCurrentFragment()
}
