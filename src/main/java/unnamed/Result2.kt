/*
 * Idle, success or failure-with-message states; only Success makes isSuccess true.
 */
package unnamed

sealed class Result2(private val success: Boolean) {
    fun isSuccess() = success

    object Idle : Result2(false)
    object Success : Result2(true)
    class Failure(
        private val error: String
    ) : Result2(false)
}
