package unnamed

/**
 * Callback that receives a single Boolean outcome.
 */
interface ResultCallback4 {
    fun onResult(result: Boolean)
}
