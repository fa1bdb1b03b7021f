/*
 * Reconciles the locally stored alert statuses with the alert-status list returned by the server.
 * On success the JSON is parsed, and for status 200 the received alerts are matched to local
 * records by shipmentLocationId. Unmatched received alerts are saved as new ShipmentLocation
 * records, matched ones are updated only when geofenceAlertStatus differs, and local records
 * absent from the response are deleted. Errors and non-200 responses are only logged, while parse
 * or repository exceptions are printed and reported to Crashlytics.
 */
package com.norvalia.tracknext.ui.dashboard.fragmentCurrentOrder

import org.json.JSONObject
import com.norvalia.tracknext.dataSource.domain.response.AlertStatusResponse
import unnamed.ApiError
import unnamed.ApiResponseListener
import unnamed.Logger5
import unnamed.ShipmentLocation
import com.google.gson.GsonBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The presenter supplies both the log tag and the alertStatusRepository that every database change
 * in this callback goes through.
 */
class AlertStatusCallback(val presenter: CurrentOrderPresenter) : ApiResponseListener {
    override fun onError(apiError: ApiError) {
        Logger5.log(presenter.tag, "alertStatusResponse = ${apiError.errorMessage}")
    }

    override fun onSuccess(jsonObject: JSONObject) {
        Logger5.log(presenter.tag, "jsonObject = $jsonObject")
        try {
            // Lenient parsing accepts loosely formatted JSON that a strict Gson instance would
            // reject.
            val alertStatusResponse = GsonBuilder().setLenient().create().fromJson(jsonObject.toString(), AlertStatusResponse::class.java)
            Logger5.log(presenter.tag, "alertStatusResponse = ${alertStatusResponse.data}")

            if (alertStatusResponse.status == 200) {
                val receivedAlerts = alertStatusResponse.data
                val localDBAlertStatusModels = presenter.alertStatusRepository.getAlerts().filterNotNull()
                val localDBShipmentLocationIds = localDBAlertStatusModels.map { it.shipmentLocationId }
                val receivedAlertsShipmentLocationIds = receivedAlerts.map { it.shipmentLocationId }
                // The first list holds received alerts whose id already exists locally, and the
                // second holds the rest; for example, local ids {1,2} and received ids {2,3} give
                // update [2], insert [3] and delete [1].
                val (updatableAlerts, insertableAlerts) = receivedAlerts.partition { localDBShipmentLocationIds.contains(it.shipmentLocationId) }
                val deletableAlerts = localDBAlertStatusModels.filter { !receivedAlertsShipmentLocationIds.contains(it.shipmentLocationId) }
                Logger5.log(presenter.tag, "localDBAlertStatusModels keys = ${localDBAlertStatusModels.size}")

                // A null geofenceAlertStatus from the server is stored as 0.
                val newAlerts = insertableAlerts.map { presentAlertStatusModel -> ShipmentLocation().apply { shipmentLocationId = presentAlertStatusModel.shipmentLocationId;shipmentDetailsId = presentAlertStatusModel.shipmentDetailsId;deliveryTypeCd = presentAlertStatusModel.deliveryTypeCd;clientNodeId = presentAlertStatusModel.clientNodeId;shipmentOrderTypeCd = presentAlertStatusModel.shipmentOrderTypeCd;geofenceAlertStatus = presentAlertStatusModel.geofenceAlertStatus ?: 0;latitude = presentAlertStatusModel.latitude;longitude = presentAlertStatusModel.longitude;locationStatusCd = presentAlertStatusModel.locationStatusCd;clientShipmentId = presentAlertStatusModel.clientShipmentId } }
                if (newAlerts.isNotEmpty()) {
                    presenter.alertStatusRepository.saveAlerts(newAlerts)
                }
                // The nested scan compares every local record with every updatable alert, and
                // writes only when the statuses differ, so unchanged alerts cause no database
                // update.
                if (updatableAlerts.isNotEmpty() && localDBAlertStatusModels.isNotEmpty()) {
                    for (alertStatusModel in localDBAlertStatusModels) {
                        for (presenterAlertStatusModel in updatableAlerts) {
                            if (alertStatusModel.shipmentLocationId == presenterAlertStatusModel.shipmentLocationId) {
                                if (alertStatusModel.geofenceAlertStatus != presenterAlertStatusModel.geofenceAlertStatus) {
                                    // Here too a null status becomes 0, so a local non-null status
                                    // with a received null is overwritten with 0.
                                    presenter.alertStatusRepository.updateAlertStatus(presenterAlertStatusModel.shipmentLocationId.toLong(), presenterAlertStatusModel.geofenceAlertStatus ?: 0)

                                }
                            }
                        }
                    }
                }
                if (deletableAlerts.isNotEmpty()) {
                    val noOfLocationAffected =
                            presenter.alertStatusRepository.deleteAlertsStatusFor(deletableAlerts.map { it.shipmentLocationId }.toMutableList())
                    // The count returned by the repository is used only for logging; zero deleted
                    // rows produces no message.
                    if (noOfLocationAffected > 0) {
                        Logger5.log(presenter.tag, "successfully deleted $noOfLocationAffected records from mobile DB")
                    }
                }
            } else {
                Logger5.log(presenter.tag, "alertStatusResponse = ${alertStatusResponse.data}")
            }

        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

}
