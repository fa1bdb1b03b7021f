/*
 * Uploads queued offline records to the server, one at a time, from an Android service. A start
 * command calls startSync, which reads the first queued record. processOfflineRecord checks login,
 * network and any older record for the same shipment and action, then uses the record's action id
 * to pick an endpoint, method code and request type. It hands the record to one of three upload
 * methods. Each upload marks the record SYNCING and posts its payload; its callback sets the
 * record SYNCED, ERROR or back to NEW, then usually fetches the next record or stops the service.
 * The steps share a busy flag, a run flag and a static instance reference.
 */
package com.norvalia.tracknext.service.dataSync

import android.content.Intent
import android.net.Uri
import android.os.IBinder
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.response.BaseDynamicStructureResponse
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService
import java.net.UnknownHostException
import java.util.UUID
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject
import unnamed.ApiArrayCallback
import unnamed.ApiError
import unnamed.ApiResponseListener
import unnamed.ApiUrls
import unnamed.StatusMessageResponse
import unnamed.ApiDataSource
import unnamed.BaseService
import unnamed.ClientPropertyRepository
import unnamed.CommonUtility
import unnamed.CrashReporter
import unnamed.DateUtils2
import unnamed.FirebaseUtility
import unnamed.FormBuilderImageRepository
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import unnamed.LocationTrackingRepository
import unnamed.Logger5
import unnamed.NorvaLiaConstants
import unnamed.OdometerDao2
import unnamed.OfflineData
import unnamed.OfflineRepository
import unnamed.PreferencesManager
import unnamed.ShipmentLocationRepository2
import unnamed.UserRepository

/**
 * Runs as a started service that refuses binding. Its collaborators are lateinit injected fields,
 * so touching one before injection throws. The static instance reference lets other code reach the
 * running service through getInstance.
 */
class DataSyncService : BaseService() {


    /**
     * Posts every upload. postRequest and postListRequest report back through the callback objects
     * built inside the three upload methods.
     */
    @Inject
    lateinit var apiDataSource: ApiDataSource                //DI

    /**
     * Queue of offline records. It supplies the first and next record, finds stored records per
     * shipment and action, and stores each record's status as it moves between NEW, SYNCING,
     * SYNCED and ERROR.
     */
    @Inject
    lateinit var offlineRepository: OfflineRepository


    /**
     * Asked only by the trip-stop case whether the tracking points of the record's trip are
     * already synced.
     */
    @Inject
    lateinit var locationTrackingRepository: LocationTrackingRepository


    /**
     * Built in onCreate and used in every success callback to map the server answer, so it exists
     * before any response can arrive.
     */
    private lateinit var gson: Gson

    /**
     * Checked first by all three upload methods. While it is true they log NotAllow, post nothing
     * and leave the record's status as it was.
     */
    private var isDataPause = false

    /**
     * Busy flag. The upload methods set it true before posting and clear it in their callbacks.
     * startSync does nothing while it is true, so a second start command does not begin a parallel
     * chain.
     */
    private var isDataSyncingInProgress = false

    /**
     * Used only by the trip-stop case: the trip stop is sent only when the image list it returns
     * is empty.
     */
    @Inject
    lateinit var formBuilderImageRepository: FormBuilderImageRepository


    /**
     * Used only by the trip-stop case: the trip stop is sent only when the odometer list it
     * returns is empty.
     */
    @Inject
    lateinit var odometerRepository: OdometerDao2

    /**
     * Its tripStarted flag is cleared after a TRIP_STOP record is accepted with status 200.
     */
    @Inject
    lateinit var shipmentLocationRepository: ShipmentLocationRepository2

    /**
     * Read for MODEL_TYPE when choosing which older record to check, and written with the trip
     * flags after a successful trip stop.
     */
    @Inject
    lateinit var mPreferencesManager: PreferencesManager

    /**
     * processOfflineRecord sends nothing unless this reports a logged-in user.
     */
    @Inject
    lateinit var userRepository: UserRepository

    /**
     * Holds the mobile API endpoint version property, which picks the check-in URL for action ids
     * 81, 151, 281 and 401.
     */
    @Inject
    lateinit var clientPropertyRepository: ClientPropertyRepository

    @Inject
    lateinit var firebaseUtility: FirebaseUtility

    /**
     * Run flag for the upload chain. A GenericFailure sets it false, and processOfflineRecord then
     * only stops the service. The success paths set it back to true before they process the next
     * record.
     */
    private var serviceShouldRun = true

    /**
     * onCreate runs before any onStartCommand, so Gson is ready before a sync can lead to a
     * callback that parses a response.
     */
    override fun onCreate() {
        super.onCreate()
        gson = GsonBuilder().create()
    }

    /**
     * Clears the shared reference only while it still points at this object, so destroying an
     * older instance does not wipe a reference held by a newer one.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (instance === this) {
            instance = null
        }
        Logger5.logDebug(TAG, "onDestroy")
    }

    /**
     * Entry point of a sync chain; the caller names itself in from for the API call log. It does
     * nothing while an upload is in flight. Otherwise it logs the source, reads the first queued
     * record and either processes it or stops the service. Later records are pulled by the upload
     * callbacks, not here.
     */
    fun startSync(from: String) {
        if (!isDataSyncingInProgress) {
            try {
                // Every log line starts with a timestamp in the form day, short month name, year
                // and 24-hour time, then the fields of the event.
                var log =
                    DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                log += " : Request From : " + from
                log += ""

                NorvaLiaLocationService.appendToLogFile(this@DataSyncService,log,"APICallLogs.txt")

            } catch (e: Exception) {
                CrashReporter.getInstance().log(e.message!!)
                CrashReporter.getInstance().recordException(e)
            }

            Logger5.logInfo(TAG, "From:  $from")

                val offlineData = offlineRepository.firstOfflineData

                // A record whose payload is null counts as an empty queue: there is nothing to
                // send, so the service stops itself.
                if (offlineData.getOfflineData() != null) {
                    Logger5.logInfo(TAG, "Read Offline Data  ***")
                    processOfflineRecord(offlineData)
                } else {
                    stopSelf()
                }

        }
    }

    /**
     * Binding is not supported; callers start the service or reach it through getInstance.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }


    /**
     * Each start command stores this object as the shared instance and asks for a sync. A start
     * that comes while an upload is in flight is dropped by the busy flag in startSync. The return
     * value is left to the base class.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        instance = this
        Logger5.logInfo(TAG, "started data sync service")

        Logger5.logInfo(TAG," ******************************* onStartCommand  ******************************* " )

            startSync("onStartCommand")

        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Uploads a form record whose payload is a JSON array, with method code 2. The answer is also
     * an array of per-item results. The method marks the record SYNCING and logs the request. On
     * success it updates the record once per answer element, then fetches the next record. Errors
     * are sorted by ApiError subtype into retry later (NEW), give up (ERROR) or stop the service.
     */
    private fun updateFormRecordToServer(offlineData: OfflineData, formUrl: String) {
        if (!isDataPause) {
            Logger5.logDebug(TAG, "DataSync_updateFormRecordToServer : Allow")
            try {
                isDataSyncingInProgress = true

                // Parsing runs before the status change. A payload that is not a JSON array
                // therefore throws into the outer catch and leaves the record's status untouched.
                val jsonArray = JSONArray(offlineData.getOfflineData())

                // Only one key is ever added, but updateKeyStatus and the log lines take a list.
                val keyIdsList = ArrayList<Long>()
                keyIdsList.add(offlineData.getKeyId())

                Logger5.logDebug(TAG, "updateArrayRecordToServer ==> json is $jsonArray")
                Logger5.logDebug(TAG, "updateArrayRecordToServer ==> url is $formUrl")

                // SYNCING marks the record as in flight. A later processOfflineRecord pass for the
                // same shipment and action sees it and returns without posting.
                offlineRepository.updateStatus(offlineData.getKeyId(), OfflineData.STATUS_SYNCING)
                var log =
                    DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                log += " : Request URL : $formUrl : Request Type : " + offlineData.getActionId()
                // The shipment id is read in its own try, so a failure there only shortens the log
                // line and the request still goes out.
                try {
                    log += " : Shipment Id : " + offlineData.getShipmentId()
                    log += " : keyIds : $keyIdsList"
                } catch (e: java.lang.Exception) {
                    CrashReporter.getInstance().log(e.message!!)
                    CrashReporter.getInstance().recordException(e)
                }

                NorvaLiaLocationService.appendToLogFile(this@DataSyncService,log,"APICallLogs.txt")


                // The body is the array serialised again with JSONArray.toString(), not the stored
                // text as it was.
                apiDataSource.postListRequest(2,
                        true, formUrl, jsonArray.toString(),
                        object : ApiArrayCallback {
                            // Inside this callback jsonArray is the response array, which shadows
                            // the request array, so the log lines below print the server's answer.
                            // Every element updates the same record key, so later elements
                            // overwrite earlier ones: answers 201 then 400 set SYNCED and then
                            // ERROR.
                            public override fun onSuccess(jsonArray: JSONArray) {
                                try {
                                    isDataSyncingInProgress = false

                                    var i = 0
                                    while (i < jsonArray.length()) {
                                        Logger5.logDebug(TAG, "JSON Array " + jsonArray[i])
                                        // Each response element is parsed as a
                                        // BaseDynamicStructureResponse and its status drives the
                                        // record update below.
                                        val baseResponse = gson.fromJson(jsonArray[i].toString(), BaseDynamicStructureResponse::class.java)

                                                val (_, _, message, _, status) = baseResponse

                                                // In this variant only status 201 marks the record
                                                // SYNCED. 400..450 marks it ERROR, and any other
                                                // status, 200 included, resets it to NEW.
                                                if (status == 201) {
                                                    Logger5.logDebug(TAG, "Success for offline with 200 status" + offlineData.getDataStatus())
                                                    var log =
                                                        DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                                                    log += " : URL : " + formUrl + " : Status Code : " + status +
                                                            " : keyIds : " + keyIdsList + " : shipmentIds : " + offlineData.getShipmentId()

                                                    NorvaLiaLocationService.appendToLogFile(this@DataSyncService,log,"APICallLogs.txt")
                                                    offlineRepository.updateStatus(offlineData.getKeyId(), OfflineData.STATUS_SYNCED)

                                                } else if (status >= 400 && status <= 450) {
                                                    var log =
                                                        DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                                                    log += " : URL : " + formUrl + " : request data : " + jsonArray + " : Status Code : " + status + " : Message : " + message
                                                    NorvaLiaLocationService.appendToLogFile(this@DataSyncService,log,"APICallLogs.txt")
                                                    offlineRepository.updateStatus(offlineData.getKeyId(), OfflineData.STATUS_ERROR)

                                                    // The server's message is also reported as a
                                                    // mobile_exception property change on the shipment,
                                                    // tagged FORM.
                                                    CommonUtility.sendPropertyChangeEvent(offlineData.getShipmentId(), "Shipment", "mobile_exception", message, "FORM", offlineRepository)

                                                } else {
                                                    // The record goes back into the queue for a later
                                                    // pass, with no ERROR mark and no exception event.
                                                    offlineRepository.updateKeyStatus(keyIdsList, OfflineData.STATUS_SYNCING, OfflineData.STATUS_NEW)

                                                    var log =
                                                        DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                                                    log += " : URL : " + formUrl + " : request data : " + jsonArray + " : Status Code : " + "" + status + " : Message : " + "" + message

                                                    NorvaLiaLocationService.appendToLogFile(this@DataSyncService,log,"APICallLogs.txt")
                                                }

                                        i++
                                    }

                                    // The next record is taken once, after every answer was read.
                                    val nextLoadOfflineData = offlineRepository.nextOfflineData
                                    // The run flag is set before recursing, so
                                    // processOfflineRecord does not stop because of a value left
                                    // false earlier.
                                    if (nextLoadOfflineData.getOfflineData() != null) {
                                        serviceShouldRun = true
                                        processOfflineRecord(nextLoadOfflineData)
                                    } else {
                                        stopSelf()
                                    }

                                } catch (ex: Exception) {
                                    // An exception while reading the answer stops the service.
                                    // Statuses already written for earlier elements stay; if the
                                    // failure came first, the record is still SYNCING.
                                    stopSelf()
                                }

                            }

                            // Errors are handled by ApiError subtype. The checks are not
                            // exclusive: after its own block, a GenericFailure also goes through
                            // the if/else chain below.
                            public override fun onError(error: ApiError) {
                                isDataSyncingInProgress = false
                                var log =
                                    DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                                log += " : URL : " + formUrl + " : keyIds : " + keyIdsList + " : shipmentIds : " + offlineData.getShipmentId() + " : request data : " + jsonArray + " : Error Message : " + error.message
                                NorvaLiaLocationService.appendToLogFile(this@DataSyncService,log,"APICallLogs.txt")

                                // A GenericFailure puts the record back to NEW and clears the run
                                // flag, so processOfflineRecord will not continue. It also stops
                                // the service.
                                if (error is ApiError.GenericFailure) {
                                    offlineRepository.updateKeyStatus(keyIdsList, OfflineData.STATUS_SYNCING, OfflineData.STATUS_NEW)
                                    serviceShouldRun = false
                                    stopSelf()
                                    Logger5.logDebug(TAG, "Service  UnknownHostException stopped")
                                }

                                // Network and connection errors requeue the record as NEW and move
                                // straight on to the next queued record. The run flag is left as
                                // it is.
                                if (error is ApiError.NetworkError || error is ApiError.ConnectionError) {

                                    offlineRepository.updateKeyStatus(keyIdsList, OfflineData.STATUS_SYNCING, OfflineData.STATUS_NEW)

                                    val nextLoadOfflineData = offlineRepository.nextOfflineData
                                    if (nextLoadOfflineData.getOfflineData() != null) {
                                        processOfflineRecord(nextLoadOfflineData)
                                    } else {
                                        stopSelf()
                                    }

                                } else if (error is ApiError.AuthFailure) {
                                    // An auth failure marks the record ERROR and ends the chain:
                                    // no next record is fetched and the service is not stopped.
                                    offlineRepository.updateKeyStatus(keyIdsList, OfflineData.STATUS_SYNCING, OfflineData.STATUS_ERROR)

                                } else {
                                    // Every other subtype lands here. The error message is logged,
                                    // and for client errors it is forwarded as the exception text.
                                    try {
                                        val isServerTokenExpired = error.message
                                        Logger5.logDebug(TAG, "Error Response -> isServerTokenExpired $isServerTokenExpired")

                                        // A client error is final: the record is set to ERROR and
                                        // a mobile_exception event is sent. A server error puts
                                        // the record back to NEW so it is retried later.
                                        if (error is ApiError.ClientError || error is ApiError.ServerError) {
                                            if (error is ApiError.ClientError) {
                                                CommonUtility.sendPropertyChangeEvent(offlineData.getShipmentId(), "Shipment", "mobile_exception", isServerTokenExpired, "FORM", offlineRepository)
                                                offlineRepository.updateKeyStatus(keyIdsList, OfflineData.STATUS_SYNCING, OfflineData.STATUS_ERROR)

                                            }

                                            else {

                                                offlineRepository.updateKeyStatus(keyIdsList, OfflineData.STATUS_SYNCING, OfflineData.STATUS_NEW)

                                            }

                                        } else if (error is ApiError.AuthFailure) {
                                            offlineRepository.updateKeyStatus(keyIdsList, OfflineData.STATUS_SYNCING, OfflineData.STATUS_ERROR)

                                        } else {
                                            // Subtypes that matched none of the checks, such as a
                                            // GenericFailure, requeue the record. They also
                                            // broadcast DASHBOARD_UPDATE with NOTIFICATION_TYPE
                                            // SERVER_500 through LocalBroadcastManager, which
                                            // reaches only receivers inside this app process.
                                            offlineRepository.updateKeyStatus(keyIdsList, OfflineData.STATUS_SYNCING, OfflineData.STATUS_NEW)

                                            val local = Intent("DASHBOARD_UPDATE")
                                            local.putExtra("NOTIFICATION_TYPE", "SERVER_500")
                                            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(local)

                                        }
                                    } catch (e: Exception) {
                                        // If any step of the handling above throws, the record is
                                        // requeued and the service stops.
                                        offlineRepository.updateKeyStatus(keyIdsList, OfflineData.STATUS_SYNCING, OfflineData.STATUS_NEW)
                                        stopSelf()
                                    }

                                    Logger5.logDebug(TAG, "Error is " + error.message)

                                    // Diagnostic only: the connectivity result is logged and
                                    // changes nothing.
                                    try {
                                        Logger5.logDebug(TAG, "updateLoadRecordToServer onError: " + CommonUtility.isConnectedToNetwork(applicationContext))
                                        if (!CommonUtility.isConnectedToNetwork(applicationContext)) {
                                            Logger5.logDebug(TAG, "updateLoadRecordToServer onError: in ")
                                        }
                                    } catch (e: Exception) {
                                        Logger5.logException(e)
                                    }

                                }
                            }

                        })

            } catch (e: Exception) {
                // A setup failure clears the busy flag so startSync can run again. Only an
                // UnknownHostException also stops the service.
                if (e is UnknownHostException) {
                    stopSelf()
                }
                isDataSyncingInProgress = false
                Logger5.logException(e)
            }

        } else {
            Logger5.logDebug(TAG, "DataSync_updateFormRecordToServer : NotAllow")
        }
    }

    /**
     * Same flow as the array form upload, but it sends a single JSON object to the batch form URL
     * and reads one answer object. Every success branch here fetches the next record, so the chain
     * goes on even after a failure status in the answer body.
     */
    private fun updateFormRecordToServerForV2(offlineData: OfflineData, formUrl: String) {
        if (!isDataPause) {
            Logger5.logDebug(TAG, "DataSync_updateFormRecordToServerForV2 : Allow")
            try {
                isDataSyncingInProgress = true

                // A payload that is not a JSON object throws JSONException into the outer catch
                // before any status change.
                val requestObject = JSONObject(offlineData.getOfflineData())

                val keyIdsList = ArrayList<Long>()
                keyIdsList.add(offlineData.getKeyId())

                Logger5.logDebug(TAG, "updateFormRecordToServerForV2 ==> json is $requestObject")
                Logger5.logDebug(TAG, "updateFormRecordToServerForV2 ==> url is $formUrl")

                offlineRepository.updateStatus(offlineData.getKeyId(), OfflineData.STATUS_SYNCING)
                var log =
                    DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                log += " : Request URL : $formUrl : Request Type : " + offlineData.getActionId()
                try {
                    log += " : Shipment Id : " + offlineData.getShipmentId()
                    log += " : keyIds : $keyIdsList"
                } catch (e: java.lang.Exception) {
                    CrashReporter.getInstance().log(e.message!!)
                    CrashReporter.getInstance().recordException(e)
                }

                NorvaLiaLocationService.appendToLogFile(this@DataSyncService,log,"APICallLogs.txt")


                apiDataSource.postRequest(2,
                        true, formUrl, requestObject.toString(),
                        object : ApiResponseListener {
                            public override fun onSuccess(jsonObject: JSONObject) {
                                try {

                                    isDataSyncingInProgress = false

                                    val baseResponse = gson.fromJson<BaseDynamicStructureResponse>(jsonObject.toString(), BaseDynamicStructureResponse::class.java)

                                    // Status mapping for this variant: 200 and 201 mark the record
                                    // SYNCED. 400 to 450 inclusive mark it ERROR and send a
                                    // mobile_exception event. Anything else, for example 302 or
                                    // 500, requeues it as NEW. All three branches then continue
                                    // with the next record.
                                    when (baseResponse.status) {
                                        200, 201 -> {

                                            Logger5.logDebug(TAG, "Success for offline with 201 status" + offlineData.getDataStatus())
                                            var log =
                                                DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                                            log += (" : URL : " + formUrl + " : Status Code : " + baseResponse.status + " : keyIds : " + keyIdsList
                                                    + " : shipmentIds : " + offlineData.getShipmentId())

                                            NorvaLiaLocationService.appendToLogFile(this@DataSyncService,log,"APICallLogs.txt")
                                            offlineRepository.updateStatus(offlineData.getKeyId(), OfflineData.STATUS_SYNCED)

                                            val nextLoadOfflineData = offlineRepository.nextOfflineData
                                            if (nextLoadOfflineData.getOfflineData() != null) {
                                                serviceShouldRun = true
                                                processOfflineRecord(nextLoadOfflineData)
                                            } else {
                                                stopSelf()
                                            }
                                        }
                                        in 400..450 -> {
                                            var log =
                                                DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                                            log += (" : URL : " + formUrl + " : request data : " + requestObject + " : Status Code : " + baseResponse.status
                                                    + " : Message : " + baseResponse.message)
                                            NorvaLiaLocationService.appendToLogFile(this@DataSyncService,log,"APICallLogs.txt")
                                            offlineRepository.updateStatus(offlineData.getKeyId(), OfflineData.STATUS_ERROR)

                                            CommonUtility.sendPropertyChangeEvent(offlineData.getShipmentId(), "Shipment", "mobile_exception", baseResponse.message, "FORM", offlineRepository)
                                            val nextLoadOfflineData = offlineRepository.nextOfflineData
                                            if (nextLoadOfflineData.getOfflineData() != null) {
                                                Logger5.logDebug(TAG, "Success for offline with 200 status" + nextLoadOfflineData.getDataStatus())
                                                serviceShouldRun = true
                                                processOfflineRecord(nextLoadOfflineData)
                                            } else {
                                                stopSelf()
                                            }
                                        }
                                        else -> {

                                            offlineRepository.updateKeyStatus(keyIdsList, OfflineData.STATUS_SYNCING, OfflineData.STATUS_NEW)
                                            var log =
                                                DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                                            log += (" : URL : " + formUrl + " : request data : " + requestObject + " : Status Code : " + baseResponse.status
                                                    + " : Message : " + baseResponse.message)
                                            NorvaLiaLocationService.appendToLogFile(this@DataSyncService,log,"APICallLogs.txt")

                                            val nextLoadOfflineData = offlineRepository.nextOfflineData
                                            if (nextLoadOfflineData.getOfflineData() != null) {
                                                serviceShouldRun = true
                                                processOfflineRecord(nextLoadOfflineData)
                                            } else {
                                                stopSelf()
                                            }
                                        }
                                    }
                                } catch (e: java.lang.Exception) {
                                    // An exception while mapping the answer stops the service. The
                                    // record keeps the status last written, which may still be
                                    // SYNCING.
                                    stopSelf()
                                }
                            }


                            // Error handling matches the array form upload. GenericFailure stops
                            // the service. Network and connection errors requeue and continue.
                            // Auth and client errors end in ERROR. Server errors requeue. The rest
                            // requeue and broadcast SERVER_500.
                            override fun onError(error: ApiError) {
                                isDataSyncingInProgress = false
                                var log =
                                    DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                                log += " : URL : " + formUrl + " : keyIds : " + keyIdsList + " : shipmentIds : " + offlineData.getShipmentId() + " : request data : " + requestObject + " : Error Message : " + error.message
                                NorvaLiaLocationService.appendToLogFile(this@DataSyncService,log,"APICallLogs.txt")

                                if (error is ApiError.GenericFailure) {
                                    offlineRepository.updateKeyStatus(keyIdsList, OfflineData.STATUS_SYNCING, OfflineData.STATUS_NEW)
                                    serviceShouldRun = false
                                    stopSelf()
                                    Logger5.logDebug(TAG, "Service  UnknownHostException stopped")
                                }

                                if (error is ApiError.NetworkError || error is ApiError.ConnectionError) {

                                    offlineRepository.updateKeyStatus(keyIdsList, OfflineData.STATUS_SYNCING, OfflineData.STATUS_NEW)

                                    val nextLoadOfflineData = offlineRepository.nextOfflineData
                                    if (nextLoadOfflineData.getOfflineData() != null) {
                                        processOfflineRecord(nextLoadOfflineData)
                                    } else {
                                        stopSelf()
                                    }

                                } else if (error is ApiError.AuthFailure) {
                                    offlineRepository.updateKeyStatus(keyIdsList, OfflineData.STATUS_SYNCING, OfflineData.STATUS_ERROR)

                                } else {
                                    try {
                                        val isServerTokenExpired = error.message
                                        Logger5.logDebug(TAG, "Error Response -> isServerTokenExpired $isServerTokenExpired")

                                        if (error is ApiError.ClientError || error is ApiError.ServerError) {
                                            if (error is ApiError.ClientError) {
                                                CommonUtility.sendPropertyChangeEvent(offlineData.getShipmentId(), "Shipment", "mobile_exception", isServerTokenExpired, "FORM", offlineRepository)
                                                offlineRepository.updateKeyStatus(keyIdsList, OfflineData.STATUS_SYNCING, OfflineData.STATUS_ERROR)

                                            }

                                            else {

                                                offlineRepository.updateKeyStatus(keyIdsList, OfflineData.STATUS_SYNCING, OfflineData.STATUS_NEW)

                                            }

                                        } else if (error is ApiError.AuthFailure) {
                                            offlineRepository.updateKeyStatus(keyIdsList, OfflineData.STATUS_SYNCING, OfflineData.STATUS_ERROR)

                                        } else {
                                            offlineRepository.updateKeyStatus(keyIdsList, OfflineData.STATUS_SYNCING, OfflineData.STATUS_NEW)

                                            val local = Intent("DASHBOARD_UPDATE")
                                            local.putExtra("NOTIFICATION_TYPE", "SERVER_500")
                                            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(local)

                                        }
                                    } catch (e: Exception) {
                                        offlineRepository.updateKeyStatus(keyIdsList, OfflineData.STATUS_SYNCING, OfflineData.STATUS_NEW)
                                        stopSelf()
                                    }

                                    Logger5.logDebug(TAG, "Error is " + error.message)

                                    try {
                                        Logger5.logDebug(TAG, "updateLoadRecordToServer onError: " + CommonUtility.isConnectedToNetwork(applicationContext))
                                        if (!CommonUtility.isConnectedToNetwork(applicationContext)) {
                                            Logger5.logDebug(TAG, "updateLoadRecordToServer onError: in ")
                                        }
                                    } catch (e: Exception) {
                                        Logger5.logException(e)
                                    }

                                }
                            }
                        })

            } catch (e: Exception) {
                // As in the array variant, a setup failure clears the busy flag, and only an
                // unknown host stops the service.
                if (e is UnknownHostException) {
                    stopSelf()
                }
                isDataSyncingInProgress = false
                Logger5.logException(e)
            }

        } else {
            Logger5.logDebug(TAG, "DataSync_updateFormRecordToServerForV2 : NotAllow")
        }
    }

    /**
     * Generic upload used by most action ids. processOfflineRecord supplies url and method.
     * requestType labels the logs and the exception events, and the values GEOFENCE and TRIP_STOP
     * trigger extra handling. The stored payload string is sent unchanged. The answer is read as a
     * StatusMessageResponse, where only status 200 counts as success.
     */
    private fun updateRecordToServer(offlineData: OfflineData, url: String, method: Int, requestType: String) {
        if (!isDataPause) {
            Logger5.logWarning(TAG, "DataSync_updateRecordToServer : Allow")
            // 2 and 3 are the only method codes this class passes. For both, a payload shorter
            // than ten characters, such as {} with two, is logged as an empty DTO and sent to the
            // crash reporter. The upload still goes ahead.
            if (method == 2 || method == 3) {
                try {
                    if (offlineData.getOfflineData().length < 10) {
                        val log = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : URL : " +
                                url + " : Empty Shipment DTO : " + offlineData
                        NorvaLiaLocationService.appendToLogFile(this@DataSyncService,log,"APICallLogs.txt")
                        CrashReporter.getInstance().log(log)
                    }
                } catch (e: Exception) {
                    CrashReporter.getInstance().log(e.message!!)
                    CrashReporter.getInstance().recordException(e)
                }

            }
            try {
                Logger5.logInfo(TAG, "Data to upload:")
                // Here the status changes before the busy flag is set, the reverse of the form
                // uploads. A failure in either step goes to the outer catch, which stops the
                // service.
                offlineRepository.updateStatus(offlineData.getKeyId(), OfflineData.STATUS_SYNCING)

                isDataSyncingInProgress = true
                val keyIdsList = ArrayList<Long>()
                keyIdsList.add(offlineData.getKeyId())
                var log =
                    DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                log += " : Request URL : $url : Request Type : $requestType"
                try {
                    log += " : Shipment Id : " + offlineData.getShipmentId()
                    log += " : keyIds : $keyIdsList"
                } catch (e: java.lang.Exception) {
                    CrashReporter.getInstance().log(e.message!!)
                    CrashReporter.getInstance().recordException(e)
                }

                NorvaLiaLocationService.appendToLogFile(this@DataSyncService,log,"APICallLogs.txt")

                // Unlike the form uploads, the payload is not parsed before sending, so malformed
                // JSON raises no error at this point.
                apiDataSource.postRequest(method,
                        true, url, offlineData.getOfflineData(),
                        object : ApiResponseListener {
                            // The busy flag is cleared before the answer is parsed, so an answer
                            // that fails to map still lets startSync run again.
                            public override fun onSuccess(jsonObject: JSONObject) {
                                //callback success
                                isDataSyncingInProgress = false

                                try {
                                    val baseResponse = gson.fromJson(jsonObject.toString(), StatusMessageResponse::class.java)
                                    Logger5.logDebug(TAG, "Inside on Success offline $baseResponse")

                                    // Geofence payloads are copied to the location log whatever
                                    // status the answer carries.
                                    if (requestType == "GEOFENCE"){
                                        val log = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : GEOFENCE ALERTS [" + offlineData.getOfflineData() + "]"

                                        NorvaLiaLocationService.appendToLogFile(this@DataSyncService,log, "locationLogger.txt")
                                    }

                                    // Only 200 counts as success here; a 201 falls through to the
                                    // last branch and is requeued.
                                    if (baseResponse.status == 200) {
                                        offlineRepository.updateStatus(offlineData.getKeyId(), OfflineData.STATUS_SYNCED)
                                        var log =
                                            DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                                        log += " : URL : " + url + " : Status Code : " + baseResponse.status + " : keyIds : " + keyIdsList + " : shipmentIds : " + offlineData.getShipmentId()
                                        NorvaLiaLocationService.appendToLogFile(this@DataSyncService,log,"APICallLogs.txt")
                                        Logger5.logInfo(TAG, "Success for offline with 200 status" + offlineData.getDataStatus())

                                        // A successful trip stop sets IS_FIRST_POINT_FL to true
                                        // and six other trip-related preference flags to false,
                                        // then clears tripStarted in the shipment location
                                        // repository.
                                        if (requestType.equals("TRIP_STOP", true)) {
                                            mPreferencesManager.setBoolean("IS_FIRST_POINT_FL", true)
                                            mPreferencesManager.setBoolean("IS_LOW_BATTERY_ALERT_SENT", false)
                                            mPreferencesManager.setBoolean("IS_TRIP_STARTED", false)
                                            mPreferencesManager.setBoolean("DLC_ORDER_DETAILS_DELIVER_FETCHED", false)
                                            mPreferencesManager.setBoolean("DLC_ORDER_DETAILS_PICKUP_FETCHED", false)
                                            mPreferencesManager.setBoolean("IS_ALL_FORM_FETCHED", false)
                                            mPreferencesManager.setBoolean("IS_WEATHER_REQUIRED", false)
                                            shipmentLocationRepository.tripStarted=false

                                        }

                                        val nextLoadOfflineData = offlineRepository.nextOfflineData
                                        if (nextLoadOfflineData.getOfflineData() != null) {
                                            Logger5.logDebug(TAG, "Success for offline with 200 status" + nextLoadOfflineData.getDataStatus())
                                            serviceShouldRun = true
                                            processOfflineRecord(nextLoadOfflineData)
                                        } else {
                                            stopSelf()
                                        }

                                    } else if (baseResponse.status >= 400 && baseResponse.status <= 450) {
                                        // Statuses 400 to 450 inclusive mark the record ERROR,
                                        // report the message as a mobile_exception tagged with
                                        // requestType, and continue with the next record.
                                        offlineRepository.updateStatus(offlineData.getKeyId(), OfflineData.STATUS_ERROR)

                                        var log =
                                            DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                                        log += (" : URL : " + url + " : request data : " + offlineData.getOfflineData()
                                                + " : Status Code : " + baseResponse.status + " : Message : " + baseResponse.message)
                                        NorvaLiaLocationService.appendToLogFile(this@DataSyncService,log,"APICallLogs.txt")
                                        CommonUtility.sendPropertyChangeEvent(offlineData.getShipmentId(), "Shipment", "mobile_exception", baseResponse.message, requestType, offlineRepository)

                                        val nextLoadOfflineData = offlineRepository.nextOfflineData
                                        if (nextLoadOfflineData.getOfflineData() != null) {
                                            Logger5.logDebug(TAG, "Success for offline with 200 status" + nextLoadOfflineData.getDataStatus())
                                            serviceShouldRun = true
                                            processOfflineRecord(nextLoadOfflineData)
                                        } else {
                                            stopSelf()
                                        }

                                    } else {
                                        // Any other status, such as 201 or 500, requeues the
                                        // record as NEW. This branch neither fetches the next
                                        // record nor stops the service, so nothing further is sent
                                        // until another startSync.
                                        offlineRepository.updateKeyStatus(keyIdsList, OfflineData.STATUS_SYNCING, OfflineData.STATUS_NEW)

                                        var log =
                                            DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                                        log += (" : URL : " + url + " : request data : " + offlineData.getOfflineData()
                                                + " : Status Code : " + baseResponse.status + " : Message : " + baseResponse.message)
                                        NorvaLiaLocationService.appendToLogFile(this@DataSyncService,log,"APICallLogs.txt")

                                    }
                                } catch (ex: Exception) {
                                    // A mapping failure is only reported. The record keeps the
                                    // status last set, and the chain does not continue.
                                    CrashReporter.getInstance().log(ex.message!!)
                                    CrashReporter.getInstance().recordException(ex)
                                }

                            }

                            // Same subtype handling as the form uploads, but exception events
                            // carry requestType in place of FORM. A failure inside the handling
                            // requeues the record without stopping the service.
                            public override fun onError(error: ApiError) {
                                isDataSyncingInProgress = false
                                Logger5.logDebug(TAG, "updateRecordToServer - error $error")
                                Logger5.logDebug(TAG, "updateRecordToServer - error.getCause $error")

                                var log =
                                    DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                                log += " : URL : " + url + " : keyIds : " + keyIdsList + " : shipmentIds : " + offlineData.getShipmentId() + " : request data : " + offlineData.getOfflineData() + " : Error : " + error
                                NorvaLiaLocationService.appendToLogFile(this@DataSyncService,log,"APICallLogs.txt")

                                // The geofence copy is guarded separately, so a logging failure
                                // cannot skip the status handling below.
                                try {
                                    if (requestType == "GEOFENCE"){
                                        val log = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : GEOFENCE ALERTS [" + offlineData.getOfflineData() + "]"
                                        NorvaLiaLocationService.appendToLogFile(this@DataSyncService, log, "locationLogger.txt")
                                    }
                                }catch (e:Exception){
                                    e.printStackTrace()
                                }

                                // As in the form uploads, a GenericFailure stops the chain, and
                                // the if/else chain below still runs for it.
                                if (error is ApiError.GenericFailure) {
                                    offlineRepository.updateKeyStatus(keyIdsList, OfflineData.STATUS_SYNCING, OfflineData.STATUS_NEW)
                                    serviceShouldRun = false
                                    stopSelf()
                                    Logger5.logDebug(TAG, "Service  UnknownHostException stopped")
                                }


                                Logger5.logDebug(TAG, "updateRecordToServer - error $error")

                                if (error is ApiError.NetworkError || error is ApiError.ConnectionError) {

                                    offlineRepository.updateKeyStatus(keyIdsList, OfflineData.STATUS_SYNCING, OfflineData.STATUS_NEW)

                                    val nextLoadOfflineData = offlineRepository.nextOfflineData
                                    if (nextLoadOfflineData.getOfflineData() != null) {
                                        processOfflineRecord(nextLoadOfflineData)
                                    } else {
                                        stopSelf()
                                    }
                                } else if (error is ApiError.AuthFailure) {
                                    // An auth failure marks the record ERROR; no next record is
                                    // fetched and the service keeps running.
                                    offlineRepository.updateKeyStatus(keyIdsList, OfflineData.STATUS_SYNCING, OfflineData.STATUS_ERROR)

                                } else {
                                    try {
                                        val isServerTokenExpired = error.message
                                        Logger5.logDebug(TAG, "Error Response -> isServerTokenExpired $isServerTokenExpired")

                                        if (error is ApiError.ClientError || error is ApiError.ServerError) {
                                            if (error is ApiError.ClientError) {
                                                CommonUtility.sendPropertyChangeEvent(offlineData.getShipmentId(), "Shipment", "mobile_exception", isServerTokenExpired, requestType, offlineRepository)
                                                offlineRepository.updateKeyStatus(keyIdsList, OfflineData.STATUS_SYNCING, OfflineData.STATUS_ERROR)

                                            }

                                            else {

                                                offlineRepository.updateKeyStatus(keyIdsList, OfflineData.STATUS_SYNCING, OfflineData.STATUS_NEW)

                                            }

                                        } else {

                                            // Errors that are neither client nor server errors,
                                            // including a GenericFailure that matched nothing
                                            // above, requeue the record. They also broadcast
                                            // SERVER_500 to local receivers.
                                            offlineRepository.updateKeyStatus(keyIdsList, OfflineData.STATUS_SYNCING, OfflineData.STATUS_NEW)
                                            val local = Intent("DASHBOARD_UPDATE")
                                            local.putExtra("NOTIFICATION_TYPE", "SERVER_500")
                                            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(local)
                                        }
                                    } catch (e: Exception) {
                                        offlineRepository.updateKeyStatus(keyIdsList, OfflineData.STATUS_SYNCING, OfflineData.STATUS_NEW)
                                    }

                                    Logger5.logDebug(TAG, "Error is " + error.message)
                                }
                            }
                        })

            } catch (e: Exception) {
                // A failure before the request is posted stops the service and is logged.
                stopSelf()
                Logger5.logException(e)
            }

        } else {
            Logger5.logDebug(TAG, "DataSync_updateRecordToServer : NotAllow")
        }

    }

    /**
     * Decides what to send for one record. Unless the run flag is set, the user is logged in and
     * the device is online, it stops the service. An older stored record for the same shipment and
     * action comes first: if that record is SYNCING the method returns and waits, otherwise it is
     * processed instead of this one. An action id with no case returns without sending anything.
     */
    private fun processOfflineRecord(offlineData: OfflineData) {


        if ( serviceShouldRun && userRepository.isLoggedIn() && CommonUtility.isConnectedToNetwork(this)) {
            var oldOfflineData: OfflineData? = null


            // For model type LM, in any case, a record with action id 300 is checked against the
            // latest trip record instead of the shipment's own record.
            oldOfflineData = if ("LM".equals(mPreferencesManager.getString("MODEL_TYPE"), true) && offlineData.getActionId() == 300) {
                offlineRepository.latestTripOfflineData
            } else {
                offlineRepository.getOfflineDataForShipment(offlineData.getShipmentId(), offlineData.getActionId())
            }

            // A SYNCING older record means its upload is still open. Nothing is sent, and the
            // service keeps running.
            if (oldOfflineData != null && oldOfflineData.getDataStatus() != null && oldOfflineData.getDataStatus() == OfflineData.STATUS_SYNCING) {
                return
            }

            // An older record with a non-empty payload is sent first; the current record stays
            // queued.
            if (oldOfflineData != null && oldOfflineData.getOfflineData() != null && oldOfflineData.getOfflineData().length > 0) {
                processOfflineRecord(oldOfflineData)
                return
            }
            // The action id of the record selects the endpoint, the HTTP method code and the request type
            when (offlineData.getActionId()) {
                // check-in
                80, 150, 280, 400 -> {
                    // All four ids use the same check-in endpoint, with the fixed path_param_url
                    // query parameter and method code 3.
                    val checkinBuilder = Uri.parse(ApiUrls.checkInUrl).buildUpon()
                    checkinBuilder.appendQueryParameter("path_param_url", "1729")
                    val checkinUrl = checkinBuilder.build().toString()
                    updateRecordToServer(offlineData, checkinUrl, 3, resources.getString(R.string.CHECKIN))
                    return
                }
                // check-in, endpoint chosen by the client's mobile API version
                81, 151, 281, 401 -> {

                    val checkinBuilder: Uri.Builder
                    // A property value of v2, in any case, selects the v2 check-in URL with no
                    // extra parameter. Any other value, or a missing property, uses the legacy URL
                    // with path_param_url.
                    if (clientPropertyRepository.getProperty(NorvaLiaConstants.PROPERTY_MOBILEAPIENDPOINTVERSION) != null) {

                        if (clientPropertyRepository.getProperty(NorvaLiaConstants.PROPERTY_MOBILEAPIENDPOINTVERSION)!!.propertyValue.equals("v2", true)) {
                            checkinBuilder = Uri.parse(ApiUrls.checkInV2Url).buildUpon()

                        } else {
                            checkinBuilder = Uri.parse(ApiUrls.checkInUrlLegacy).buildUpon()
                            checkinBuilder.appendQueryParameter("path_param_url", "1729")
                        }
                    } else {
                        checkinBuilder = Uri.parse(ApiUrls.checkInUrlLegacy).buildUpon()
                        checkinBuilder.appendQueryParameter("path_param_url", "1729")
                    }
                    val checkinUrl = checkinBuilder.build().toString()
                    updateRecordToServer(offlineData, checkinUrl, 3, resources.getString(R.string.CHECKIN))
                    return
                }

                // payment
                180, 500, 501 -> {
                    // These payment ids use the URL with path_param_url and method code 3. The ids
                    // in the next case use the plain payment URL with method code 2.
                    val paymentWithParam = Uri.parse(ApiUrls.paymentWithParamUrl).buildUpon()
                    paymentWithParam.appendQueryParameter("path_param_url", "1729")
                    val localChageUrl = paymentWithParam.build().toString()
                    updateRecordToServer(offlineData, localChageUrl, 3, resources.getString(R.string.Payment))


                    return
                }

                181, 502, 699 -> {
                    val localChageUrl = Uri.parse(ApiUrls.paymentUrl).buildUpon().build().toString()
                    updateRecordToServer(offlineData, localChageUrl, 2, resources.getString(R.string.Payment))


                    return
                }


                // delivered / not delivered
                701, 702 -> {
                    var retryOfflineData: OfflineData? = null
                    // Only 701 repeats the lookup for the shipment and action; a stored record
                    // found there is processed instead of this one. 702 goes straight to the
                    // delivery URL.
                    if (701 == offlineData.getActionId()) {
                        retryOfflineData = offlineRepository.getOfflineDataForShipment(offlineData.getShipmentId(), offlineData.getActionId())
                    }

                    if (retryOfflineData != null) {
                        processOfflineRecord(retryOfflineData)
                        return
                    }
                    val deliveryParam = Uri.parse(ApiUrls.deliveryUrl).buildUpon()
                    deliveryParam.appendQueryParameter("path_param_url", "1729")
                    val deliveryUrl = deliveryParam.build().toString()
                    // Both ids share one URL. The id only picks the Not_Delivered or DELIVERED
                    // label used in logs and exception events.
                    if (702 == offlineData.getActionId()) {
                        updateRecordToServer(offlineData, deliveryUrl, 3, resources.getString(R.string.Not_Delivered))
                    } else {
                        updateRecordToServer(offlineData, deliveryUrl, 3, resources.getString(R.string.DELIVERED))
                    }
                    return
                }

                711, 712 -> {
                    var retryOfflineData: OfflineData? = null
                    // Same pattern as 701 and 702, but against deliveredUrl with no query
                    // parameter.
                    if (711 == offlineData.getActionId()) {
                        retryOfflineData = offlineRepository.getOfflineDataForShipment(offlineData.getShipmentId(), offlineData.getActionId())
                    }

                    if (retryOfflineData != null) {
                        processOfflineRecord(retryOfflineData)
                        return
                    }
                    val deliveryParam = Uri.parse(ApiUrls.deliveredUrl).buildUpon()
                    val deliveryUrl = deliveryParam.build().toString()
                    if (712 == offlineData.getActionId()) {
                        updateRecordToServer(offlineData, deliveryUrl, 3, resources.getString(R.string.Not_Delivered))
                    } else {
                        updateRecordToServer(offlineData, deliveryUrl, 3, resources.getString(R.string.DELIVERED))
                    }
                    return
                }

                // pickup
                201 -> {
                    // Each pickup id has its own URL. 201, 202 and 203 add path_param_url, while
                    // 204 and 205 send the URL as parsed.
                    val deliveryParam = Uri.parse(ApiUrls.notPickedUpUrl).buildUpon()
                    deliveryParam.appendQueryParameter("path_param_url", "1729")
                    val deliveryUrl = deliveryParam.build().toString()
                    updateRecordToServer(offlineData, deliveryUrl, 3, resources.getString(R.string.NOT_PICKEDUP))
                    return
                }
                202 -> {
                    val deliveryParam = Uri.parse(ApiUrls.pickedUpUrl).buildUpon()
                    deliveryParam.appendQueryParameter("path_param_url", "1729")
                    val deliveryUrl = deliveryParam.build().toString()
                    updateRecordToServer(offlineData, deliveryUrl, 3, resources.getString(R.string.PICKEDUP))
                    return
                }

                203 -> {
                    val deliveryParam = Uri.parse(ApiUrls.notPickedUpUrl2).buildUpon()
                    deliveryParam.appendQueryParameter("path_param_url", "1729")
                    val deliveryUrl = deliveryParam.build().toString()
                    updateRecordToServer(offlineData, deliveryUrl, 3, resources.getString(R.string.NOT_PICKEDUP))
                    return
                }
                204 -> {
                    val deliveryParam = Uri.parse(ApiUrls.pickedUpUrl2).buildUpon()
                    val deliveryUrl = deliveryParam.build().toString()
                    updateRecordToServer(offlineData, deliveryUrl, 3, resources.getString(R.string.PICKEDUP))
                    return
                }
                205 -> {

                    val deliveryParam = Uri.parse(ApiUrls.notPickedUpUrl3).buildUpon()
                    val deliveryUrl = deliveryParam.build().toString()
                    updateRecordToServer(offlineData, deliveryUrl, 3, resources.getString(R.string.NOT_PICKEDUP))
                    return
                }

                // odometer
                10, 990 -> {
                    Logger5.logDebug(TAG, " : Odometer SAVE_ODOMETER_DATA $offlineData")
                    val log = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + TAG + " Odometer SAVE_ODOMETER_DATA :  " + offlineData
                    NorvaLiaLocationService.appendToLogFile(this@DataSyncService,log,"APICallLogs.txt")

                    // Odometer records are logged in full, then sent with method code 2 to the
                    // odometer image endpoint.
                    val localChageUrl = ApiUrls.ODOMETER_IMAGE_DATA
                    updateRecordToServer(offlineData, localChageUrl, 2, "SAVE_ODOMETER_DATA")
                    return
                }

                // images
                160, 170, 460, 470 -> {
                    // All four image ids share one endpoint and method code 2.
                    val localChageUrl = ApiUrls.SAVE_IMAGE_DATA
                    updateRecordToServer(offlineData, localChageUrl, 2, "SAVE_IMAGE_DATA")
                    return
                }

                // Order updates use method code 2 and the update label from resources.
                50, 99 -> {
                    val localChageUrl = ApiUrls.UPDATE_ORDER
                    updateRecordToServer(offlineData, localChageUrl, 2, getString(R.string.update))
                    return
                }

                // trip stop, only once nothing else of the trip is pending
                1000 -> {

                    // A trip stop is sent only when the tracking records of the record's trip are
                    // synced and both pending lists are empty. Otherwise the method
                    // returns without sending and without stopping the service, and the record
                    // stays queued.
                    if (locationTrackingRepository.isOfflineTripTrackingSynced(offlineData.getShipmentLocationId()) &&
                            formBuilderImageRepository.getImagesByStatus(0, "ALL", "")!!.isEmpty() &&
                            odometerRepository.getOdometersBySyncStatus("ENDED", -1).isEmpty()) {

                        // A 200 answer to this upload is what clears the trip preference flags in
                        // updateRecordToServer, which checks for the TRIP_STOP request type.
                        val localChageUrl = ApiUrls.STOP_TRIP_OFFLINE
                        updateRecordToServer(offlineData, localChageUrl, 2, "TRIP_STOP")
                    }
                    return
                }

                // forms
                900 -> {
                    // Form ids use the dedicated form uploads: 900 goes to the array variant and
                    // 901 to the single-object batch variant.
                    val localChageUrl = ApiUrls.SEND_FORM_URL
                    updateFormRecordToServer(offlineData, localChageUrl)
                    return
                }
                901 -> {
                    val batchSendFormUrl = ApiUrls.BATCH_SEND_FORM_URL
                    updateFormRecordToServerForV2(offlineData, batchSendFormUrl)
                    return
                }

                // GEOFENCE as the request type makes updateRecordToServer copy the payload to the
                // location log on success and on error.
                800 -> {
                    val geofenceUrl = ApiUrls.GEOFENCE_URL_2
                    updateRecordToServer(offlineData, geofenceUrl, 3, "GEOFENCE")
                    return
                }

                720 -> {
                    val sendConfirmAddressAlertUrl = ApiUrls.SEND_CONFIRM_ADDRESS_ALERT
                    updateRecordToServer(offlineData, sendConfirmAddressAlertUrl, 2, "SEND_CONFIRM_ADDRESS_ALERT")
                    return
                }

                // errors reported per module
                704 -> {
                    // Module errors share one endpoint; 704 sends moduleType Shipment and 705
                    // sends moduleType Trip.
                    val moduleBuilder = Uri.parse(ApiUrls.moduleErrorUrl).buildUpon()
                    moduleBuilder.appendQueryParameter("moduleType", "Shipment")
                    val moduleUrl = moduleBuilder.build().toString()
                    updateRecordToServer(offlineData, moduleUrl, 2, "ERROR")
                    return
                }

                705 -> {
                    val moduleBuilder = Uri.parse(ApiUrls.moduleErrorUrl).buildUpon()
                    moduleBuilder.appendQueryParameter("moduleType", "Trip")
                    val moduleUrl = moduleBuilder.build().toString()
                    updateRecordToServer(offlineData, moduleUrl, 2, "ERROR")
                    return
                }

                // load requests carry a trace id
                100, 101 -> {
                    val loadUri = Uri.parse(ApiUrls.loadUrl)
                    // Each attempt gets a new traceID: a random UUID with its four hyphens
                    // removed, so 36 characters become 32 hex digits. A requeued record that is
                    // retried later carries a different id.
                    val uniqueId = UUID.randomUUID().toString()
                    val loadUrl = loadUri.buildUpon().appendQueryParameter("traceID", uniqueId.replace("-", "")).build().toString()
                    Logger5.logWarning(TAG, " new load url = $loadUrl")
                    updateRecordToServer(offlineData, loadUrl, 3, getString(R.string.LOAD))
                    return
                }

                102, 103 -> {
                    // Batch loads use the batch URL with the same kind of fresh trace id.
                    val loadUri = Uri.parse(ApiUrls.batchLoadUrl)
                    val uniqueId = UUID.randomUUID().toString()
                    val loadUrl = loadUri.buildUpon().appendQueryParameter("traceID", uniqueId.replace("-", "")).build().toString()
                    Logger5.logWarning(TAG, " new batch load url = $loadUrl")
                    updateRecordToServer(offlineData, loadUrl, 3, getString(R.string.LOAD))
                    return
                }

                300, 301 -> {
                    // Unload ids send the stored payload with method code 3; 302 and 303 use the
                    // batch unload URL instead.
                    val unloadUrl = ApiUrls.UNLOAD
                    updateRecordToServer(offlineData, unloadUrl, 3, getString(R.string.UNLOAD))
                    return
                }

                302, 303 -> {
                    val unloadUrl = ApiUrls.BATCH_UNLOAD
                    updateRecordToServer(offlineData, unloadUrl, 3, getString(R.string.UNLOAD))
                    return
                }

                else -> return
            }

        } else {
            // The run flag is cleared, the user is logged out or the device is offline: the
            // service stops, and the record keeps its current status.
            stopSelf()
        }
    }

    companion object {

        /**
         * Returns the service object from the most recent start command. It returns null before
         * any start, and after that object has been destroyed.
         */
        @JvmStatic
        fun getInstance(): DataSyncService? {
            return instance
        }

        private val TAG = DataSyncService::class.java.simpleName
        /**
         * Written in onStartCommand and cleared in onDestroy only by the same object.
         */
        private var instance: DataSyncService? = null
    }



}
