/*
 * Callbacks for start, seek and range updates over Long positions, with a flag for user-made range
 * changes.
 */
package unnamed

interface TripDetailsPresenterContract {
    fun onStart(position: Long)

    fun onSeek(position: Long)

    fun onRangeUpdated(
        minPosition: Long,
        maxPosition: Long,
        fromUser: Boolean
    )
}
