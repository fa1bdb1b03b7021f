package unnamed

interface ProgressCallback {
    /**
     * Progress is a Long, so values beyond the Int range are reported intact.
     */
    fun onProgress(progress: Long)
}
