package unnamed

interface LocationCallback2 {
    /**
     * Reports a sync outcome at time; message may be null.
     */
    fun onSyncResult(time:Long, message:String?)
}
