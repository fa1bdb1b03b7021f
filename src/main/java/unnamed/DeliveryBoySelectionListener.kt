package unnamed

interface DeliveryBoySelectionListener {
    /**
     * Reports a sync outcome at time; message may be null.
     */
    fun onSyncResult(time:Long, message:String?)
}
