package unnamed

internal open class CoroutineIntrinsics : CoroutineIntrinsicsBase() {

    companion object {
        /** Marker value returned by a suspending function that has suspended. */
        @JvmStatic
        fun getCoroutineSuspended(): Any {
            // Callers compare a suspend call's result with this marker by identity to detect
            // suspension.
            return CoroutineSingletons.COROUTINE_SUSPENDED
        }
    }
}
