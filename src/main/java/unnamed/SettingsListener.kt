/*
 * Callbacks for changes to an enabled flag and to a count.
 */
package unnamed

interface SettingsListener {
    fun onEnabledChanged(enabled: Boolean)

    fun onCountChanged(count: Int)
}
