/*
 * Drives the e-signature step of a delivery: restoreState reads ids from a Bundle and resolves the
 * current location, its status and the arrays of in-transit targets, so it must run before the
 * other methods. navigate saves feedback and deletes status rows, while handleEvent updates
 * feedback rows. saveValue stores an image-map row and enqueues a background upload through
 * uploadEsignImage. When the order is clubbed or multi-selected, feedback is copied to every id in
 * the target array instead of the single location.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.norvalia.tracknext.service.imageSync.ImageUploadWorker
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ESignPresenter @Inject
constructor(): ESignPresenterContract {

    @Inject
    lateinit var context: Context
    @Inject
    lateinit var shipmentLocationRepository: ShipmentLocationRepository2
    @Inject
    lateinit var feedbackRepository: FeedbackRepository
    @Inject
    lateinit var shipmentStatusRepository: ShipmentStatusRepository
    @Inject
    lateinit var shipmentImageMapRepository: ShipmentImageDao2
    @Inject
    lateinit var menuAccessRepository: MenuAccessRepository

    private var shipmentId: Long = 0
    private var shipmentLocationId:Long = 0
    private var isOrderClubbed:Boolean = false
    lateinit  var orderNo: String
    private var shipmentLocation: ShipmentLocationBean? =null
    // Raw id array taken from the Bundle.
    private var shipmentLocationIdArrayWithCancelled: LongArray?=null

    // Location ids returned by the in-transit status query in restoreState; the fan-out in
    // navigate, handleEvent and uploadEsignImage iterates it.
    private var shipmentLocationIdArray:LongArray?=null
    // Shipment ids from the same query, written to the image map when group access applies.
    private var  shipmentIdArray:LongArray? =null
    // Cached status row; isReady reads it, and navigate reloads it only when it is already
    // non-null.
    private var shipmentStatus: ShipmentStatus? = null

    @Inject
    lateinit var preferencesManager: PreferencesManager
    private var isMultiSelected = false
    // Set only when the multi-select flag is true; it is the candidate id list for both queries.
    private var shipmentLocationIdArrayList: LongArray? = null

    @Inject
    lateinit var mView: ShipmentLocationView

    // Every later call depends on these fields, so this must run first.
    override fun restoreState(bundle: Bundle?) {
        // A null Bundle leaves every field at its default and leaves orderNo uninitialised.
        bundle?.let {
            bundle.getString(NorvaLiaConstants.SHIPMENT_TYPE_KEY)
            shipmentId = bundle.getLong(NorvaLiaConstants.SHIPMENT_ID_KEY)
            shipmentLocationId = bundle.getLong(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY)
            shipmentLocationIdArrayWithCancelled = bundle.getLongArray(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY)
            shipmentStatus = shipmentStatusRepository.findById(shipmentLocationId)
            isOrderClubbed =  bundle.getBoolean("is_order_clubbed")
            // Throws if "orderNo" is missing; slashes are removed, so "A/12/3" becomes "A123".
            orderNo = bundle.getString("orderNo")!!.replace("/", "")
            // Later dereferences use !!, so if no location matches this id the queries below
            // throw.
            shipmentLocation = shipmentLocationRepository.findShipmentLocationById(shipmentLocationId)
            isMultiSelected = bundle.getBoolean("is_multi_selected")
            // Multi-select queries over the ids passed in the Bundle; otherwise it queries by the
            // current location's client node id.
            if(bundle.getBoolean("is_multi_selected")){
                shipmentLocationIdArrayList = bundle.getLongArray(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY)
                // Every query passes the current location's delivery type, package status and
                // "INTRANSIT".
                shipmentLocationIdArray = shipmentLocationRepository.findLocationIdsByStatus(shipmentLocationIdArrayList!!,shipmentLocation!!.deliveryTypeCd,shipmentLocation!!.packageStatusCd,"INTRANSIT")
                shipmentIdArray = shipmentLocationRepository.findShipmentIdsByStatus(shipmentLocationIdArrayList!!,shipmentLocation!!.deliveryTypeCd,shipmentLocation!!.packageStatusCd,"INTRANSIT")
            } else {
                shipmentLocationIdArray = shipmentLocationRepository.findLocationIdsByStatus(shipmentLocation!!.clientNodeId,shipmentLocation!!.deliveryTypeCd,shipmentLocation!!.packageStatusCd,"INTRANSIT")
                shipmentIdArray = shipmentLocationRepository.findShipmentIdsByStatus(shipmentLocation!!.clientNodeId,shipmentLocation!!.deliveryTypeCd,shipmentLocation!!.packageStatusCd,"INTRANSIT")
            }
        }
    }

    override fun reset() {
        // A stored feedback is shown only when one exists for this location.
        feedbackRepository.getFeedback(shipmentLocationId)?.let { mView.setFeedback(it) }
        mView.setShipmentLocation(shipmentLocationRepository.findShipmentLocationById(shipmentLocationId))
    }

    // False when no status was loaded; otherwise true unless feedbackStaus is 1.
    override fun isReady(): Boolean {
        return shipmentStatus?.let { it.feedbackStaus != 1 } ?: false
    }

    override fun navigate(feedback: Feedback) {
            // Clubbed or multi-selected orders get one feedback copy per target location; other
            // orders save the given feedback as is.
            if(isOrderClubbed  || isMultiSelected) {
                val shipmentIdList = shipmentLocationRepository.findShipmentLocations(shipmentLocationIdArray!!)
                var clubbedFeedback = mutableListOf<Feedback>()
                // Maps each location id to its shipment details id for the fallback below.
                val idMap: MutableMap<Long, Long> = HashMap()
                shipmentIdList.forEach { bean ->
                    idMap[bean.shipmentLocationId] = bean.shipmentDetailsId
                }
                shipmentLocationIdArray!!.forEach {
                    val feedbackTemp = Feedback()
                    feedbackTemp.customerName = feedback.customerName
                    feedbackTemp.customerComments = feedback.customerComments
                    feedbackTemp.rating = feedback.rating
                    feedbackTemp.imageName = feedback.imageName
                    feedbackTemp.shipmentLocationId = it
                    // Example: with targets [11, 12] and a lookup holding only 11 → 501, location
                    // 11 gets 501 and location 12 gets this presenter's shipmentId.
                    feedbackTemp.shipmentId = if(idMap[it] != null) idMap[it]!! else shipmentId

                    clubbedFeedback.add(feedbackTemp)
                }
                // Saves all copies, then deletes the status rows of every target location.
                feedbackRepository.saveAll(clubbedFeedback)
                shipmentStatusRepository.deleteByIds(shipmentLocationIdArray!!)

            } else {
                feedbackRepository.save(feedback)
                shipmentStatusRepository.deleteById(shipmentLocationId)
            }

        // Reloads the status only when one was cached earlier.
        if (shipmentStatus != null) {
            shipmentStatus = shipmentStatusRepository.findById(shipmentLocationId)
            shipmentStatus?.let {
                it.feedbackStaus = it.feedbackStaus
            }
        }

    }

    override fun saveValue(imagePath: String, imageName: String) {
        try {

         // Both branches upload the image; the non-"OD" branch also reloads the cached status.
         if(preferencesManager.getPreference("MODEL_TYPE").equals("OD", true)  ) {
                uploadEsignImage(imagePath, imageName)
            } else if(!preferencesManager.getPreference("MODEL_TYPE").equals("OD", true)  ) {
                uploadEsignImage(imagePath, imageName)
                shipmentStatus = shipmentStatusRepository.findById(shipmentLocationId)
                shipmentStatus?.let {
                    it.feedbackStaus = it.feedbackStaus
                }
            }  else {
                shipmentStatus = shipmentStatusRepository.findById(shipmentLocationId)
            }
        } catch (e: java.lang.Exception) {
            // Failures are logged and not rethrown, so the caller is not told about them.
            Logger5.logException(e)
        }
    }

    override fun handleEvent(feedback: Feedback) {
        // As in navigate, clubbed and multi-selected orders fan out to every target location.
        if(isOrderClubbed || isMultiSelected) {
            val shipmentIdList = shipmentLocationRepository.findShipmentLocations(shipmentLocationIdArray!!)
            var clubbedFeedback = mutableListOf<Feedback>()
            val idMap: MutableMap<Long, Long> = HashMap()
            shipmentIdList.forEach { bean ->
                idMap[bean.shipmentLocationId] = bean.shipmentDetailsId
            }
            shipmentLocationIdArray!!.forEach {
                val feedbackTemp = Feedback()
                feedbackTemp.customerName = feedback.customerName
                feedbackTemp.customerComments = feedback.customerComments
                feedbackTemp.rating = feedback.rating
                feedbackTemp.imageName = feedback.imageName
                feedbackTemp.shipmentLocationId = it
                feedbackTemp.shipmentId = if(idMap[it] != null) idMap[it]!! else shipmentId

                clubbedFeedback.add(feedbackTemp)
            }
            // Same fan-out as navigate, but it updates existing rows instead of saving new ones.
            feedbackRepository.updateAll(clubbedFeedback)
        } else {
            feedbackRepository.update(feedback)
        }
    }

    fun uploadEsignImage(imagePath:String, imageName:String) {
        try {

            var shipmentLocationImageMap: ShipmentImageMap?
                shipmentLocationImageMap = ShipmentImageMap()
                shipmentLocationImageMap.imageName = imageName
                shipmentLocationImageMap.imageType = "ESIGN"
                // With "GROUP_SHIPMENT" access the row also records joined id lists: the
                // in-transit arrays for clubbed or multi-selected orders, otherwise single-element
                // arrays of the current ids.
                if(menuAccessRepository.hasAccess("GROUP_SHIPMENT")){
                    shipmentLocationImageMap.shipmentId = shipmentId
                    shipmentLocationImageMap.shipmentLocationId = shipmentLocationId
                    if(isOrderClubbed || isMultiSelected) {
                        shipmentLocationImageMap.shipmentIds = CommonUtility.joinLongArray(shipmentIdArray)
                        shipmentLocationImageMap.shipmentLocationIds = CommonUtility.joinLongArray(shipmentLocationIdArray)
                    } else {
                        shipmentLocationImageMap.shipmentIds = CommonUtility.joinLongArray(longArrayOf(shipmentId))
                        shipmentLocationImageMap.shipmentLocationIds = CommonUtility.joinLongArray(longArrayOf(shipmentLocationId))
                    }
                } else {
                    shipmentLocationImageMap.shipmentId = shipmentId
                    shipmentLocationImageMap.shipmentLocationId = shipmentLocationId
                }
                shipmentLocationImageMap.uploadType = "ESIGN"
                // Current time in milliseconds as a string; it also becomes the unique work name
                // below.
                shipmentLocationImageMap.transferTime = "" + DateUtils2.getCurrentTimeMillis()
                shipmentLocationImageMap.comments = ""
                shipmentLocationImageMap.retryCount = NorvaLiaConstants.ENQUEUE.toInt()

            // The row is inserted before the work is enqueued; the result only decides whether the
            // log line is written.
            val transferStatus = shipmentImageMapRepository.insertImageMap(shipmentLocationImageMap)
            val coordinate = CommonUtility.getLastKnownLatLng(TAG, preferencesManager)
                // The comments value uses !!, so a location with no stored feedback throws into
                // the outer catch after the row is inserted and before any work is enqueued.
                // orderType comes from the first in-transit location only when group access is
                // held and the order is clubbed; otherwise it comes from the current location.
                val data =
                        Data.Builder()
                        .putString("imageName", imageName)
                        .putString(NorvaLiaConstants.FILE_PATH_KEY, imagePath)
                        .putString("shipmentTransferTime",shipmentLocationImageMap.transferTime)
                        .putString("uploadType", "ESIGN")
                        .putDouble("latestLatitude",coordinate.latitude)
                        .putDouble("latestLongitude",coordinate.longitude)
                            .putString("comments", feedbackRepository.getFeedback(shipmentLocationId)!!.customerComments)
                           .putString("isGroupShipment", isOrderClubbed.toString())
                           .putString("is_multi_selected",isMultiSelected.toString())
                           .putString("access",menuAccessRepository.hasAccess("GROUP_SHIPMENT").toString())
                            .putString("orderType",if(menuAccessRepository.hasAccess("GROUP_SHIPMENT")) if(isOrderClubbed) shipmentLocationRepository.findShipmentLocationById(shipmentLocationIdArray!![0])!!.orderType else shipmentLocationRepository.findShipmentLocationById(shipmentLocationId)!!.orderType else shipmentLocationRepository.findShipmentLocationById(shipmentLocationId)!!.orderType)


                .build()

            // The upload runs only while a network connection is available.
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            // Linear backoff retries after 10 s, then 20 s, 30 s and so on; the tag lets this kind
            // of upload be queried or cancelled as a group.
            val request = OneTimeWorkRequestBuilder<ImageUploadWorker>().setInputData(data).setConstraints(constraints).setBackoffCriteria(
                BackoffPolicy.LINEAR, 10000,
                TimeUnit.MILLISECONDS).addTag("ESignUpload").build()
            // REPLACE makes a new request with the same transfer-time name replace any pending
            // one.
            WorkManager.getInstance(context).beginUniqueWork(shipmentLocationImageMap.transferTime, ExistingWorkPolicy.REPLACE, request).enqueue()

            if (transferStatus) {
                // A failure writing the file log is logged and does not stop the rest of the
                // method.
                try {
                    val log = DateUtils2.format(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") +
                            " : ESIGN SAVED IN DATABASE uploadToServerEsign [" + imageName + "]"
                    NorvaLiaLocationService.writeLogFile(context, log, "locationLogger.txt")
                } catch (e: Exception) {
                    Logger5.logError(TAG, e.message)
                }
            }


            // Passes the current "noOfEsign" count plus one, so a count of 2 is sent as 3.
            val status =shipmentStatusRepository.hasImages(shipmentLocationId,shipmentStatusRepository.countByType(shipmentLocationId,"noOfEsign")+1,"noOfEsign")
                    if(status) {
                        // Counts again after the call, so the logged value reflects any change
                        // that call made.
                        Logger5.logInfo(TAG, "Esign Number updated with shipment id " + shipmentId+" Count : "+shipmentStatusRepository.countByType(shipmentLocationId,"noOfEsign"))
                    } else {
                        Logger5.logInfo(TAG, "Esign Number error with shipment id " + shipmentId)
                    }

                    // Reloads the cached status so that isReady sees the latest row.
                    shipmentStatus = shipmentStatusRepository.findById(shipmentLocationId)
                    shipmentStatus?.let {  shipmentStatusTemp ->
                        shipmentStatus?.numberOfEsigns =  shipmentStatusTemp.numberOfEsigns
                        shipmentStatus?.esignStatus = shipmentStatusTemp.esignStatus
                    }

        } catch (e: Exception) {
            // Any failure is sent to the crash reporter and logged, and nothing is rethrown to the
            // caller.
            CrashReporter.getInstance().recordException(e)
            Logger5.logException(e)
        }

    }

     companion object {
        /**
         * The simple class name "ESignPresenter", used as the log tag and passed to the location
         * lookup.
         */
        private val TAG = ESignPresenter::class.java.simpleName
    }


}
