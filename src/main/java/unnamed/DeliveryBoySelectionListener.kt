package unnamed

interface DeliveryBoySelectionListener {
    /**
     * Reports the tapped delivery boy with the confirmation message to show; message may be null.
     */
    fun onDeliveryBoySelected(deliveryBoyId:Long, message:String?)
}
