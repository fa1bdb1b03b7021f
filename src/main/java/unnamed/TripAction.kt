/*
 * Sealed set of trip actions: two carry a date range and trip id for detail requests, and one
 * carries a toolbar title.
 */
package unnamed

sealed class TripAction {

    /**
     * Also carries pageNumber and pageSize, so detail results can be requested page by page.
     */
    data class TripDetailsAPI(val dateToPlotStart:String,val dateToPlotEnd:String,val tripId:Long,val pageNumber:Int,val pageSize:Int) :TripAction()
    data class TripHeaderDetailsAPI(val dateToPlotStart:String,val dateToPlotEnd:String,val tripId:Long):TripAction()
    data class SetCustomToolBar(private val title:String):TripAction()
}
