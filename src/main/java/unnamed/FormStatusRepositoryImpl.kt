/*
 * Turns form-status rows from the DAO into FormStatusModel objects, and turns writes into Boolean
 * or Long results. Every public call wraps its DAO work in runBlocking on Dispatchers.IO, so the
 * caller's thread waits until the query finishes. Reads convert rows through toFormStatusModel,
 * and writes go through toFormStatusEntity. Together these two map null strings to empty strings
 * and Booleans to 1/0 integers. Several writes also append a timestamped line to APICallLogs.txt,
 * using the context kept from the constructor.
 */
package unnamed

import android.content.Context
import android.database.sqlite.SQLiteConstraintException
import com.norvalia.tracknext.dataSource.data.local.database.AppDatabase
import com.norvalia.tracknext.dataSource.domain.FormStatusModel
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService
import java.util.ArrayList
import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * Repository built by constructor injection. The DAO is taken from the database once, when the
 * object is created, and reused by every method.
 */
class FormStatusRepositoryImpl
@Inject
constructor(context: Context, apiDataSource: ApiDataSource, appDatabase: AppDatabase) : FormStatusRepository {

    private val formStatusDao: FormStatusDao = appDatabase.formStatusDao()

    // A val with no initializer, so Kotlin requires the init block to assign it. It is read only
    // when lines are appended to the log file.
    val context: Context

    // Looks up one row by location and form name. Returns null when the DAO finds nothing, so
    // callers must handle a missing form.
    override fun getFormStatus(shipmentLocationId: Long, formName: String): FormStatusModel? {
        return runBlocking(Dispatchers.IO) {
            val formStatus = formStatusDao.getByLocationAndName(shipmentLocationId, formName)
            if (formStatus != null) toFormStatusModel(formStatus) else null
        }
    }

    // Returns either the delivery-typed forms or a single fallback form. With rows whose
    // deliveryType is "A", "" and "B", the result is A and B sorted. With rows "" and "", the
    // result is just the first one. With no rows, the result is an empty list.
    override fun getFormStatusList(shipmentLocationId: Long, formName: String): List<FormStatusModel?>? {
        return runBlocking(Dispatchers.IO) {
            val formStatusModelArrayList = ArrayList<FormStatusModel>()
            var deliveryFormStatusModelArrayList = ArrayList<FormStatusModel>()
            val nonDeliveryFormStatusModelArrayList = ArrayList<FormStatusModel>()
            val formStatusList = formStatusDao.getListByLocationAndName(shipmentLocationId, formName)
            for (formStatus in formStatusList) {
                if (formStatus != null) {
                    formStatusModelArrayList.add(toFormStatusModel(formStatus))
                }
            }
            if (formStatusModelArrayList.size > 0) {
                for (i in 0 until formStatusModelArrayList.size) {
                    // Only a deliveryType exactly equal to the empty string counts as
                    // non-delivery. toFormStatusEntity stores a null deliveryType as "", so such
                    // rows read back in this group.
                    if (!formStatusModelArrayList[i].deliveryType.equals("")) {
                        deliveryFormStatusModelArrayList.add(formStatusModelArrayList[i])
                    } else {
                        nonDeliveryFormStatusModelArrayList.add(formStatusModelArrayList[i])
                    }
                }
            }
            if (deliveryFormStatusModelArrayList.size > 0) {
                // Sorts by FormStatusModel's own natural ordering, so that type must stay
                // Comparable for this call to compile.
                Collections.sort(deliveryFormStatusModelArrayList)
            } else {
                // Starts a fresh list. Its only possible element is the first non-delivery row in
                // DAO order, so changing the DAO's ordering changes which form is chosen.
                deliveryFormStatusModelArrayList = ArrayList()
                if (nonDeliveryFormStatusModelArrayList.size > 0) {
                    deliveryFormStatusModelArrayList.add(nonDeliveryFormStatusModelArrayList[0])
                }
            }
            deliveryFormStatusModelArrayList
        }
    }

    // Same as the location-and-name lookup, but also matches formId, which separates several forms
    // that share one name at a location.
    override fun getFormStatusWithFormId(shipmentLocationId: Long, formName: String, formId: String): FormStatusModel? {
        return runBlocking(Dispatchers.IO) {
           val formStatus = formStatusDao.getByLocationNameAndFormId(shipmentLocationId, formName, formId)
            if (formStatus != null) toFormStatusModel(formStatus) else null
        }
    }

     // Null entities from the DAO are skipped. The returned list is therefore empty, never null,
     // when nothing matches.
     override fun getFormStatusByShipmentLocationIdFormId(shipmentLocationId: Long, formID: String): List<FormStatusModel> {
        return runBlocking(Dispatchers.IO) {
            val formStatusModelArrayList = ArrayList<FormStatusModel>()
            val formStatusList = formStatusDao.getListByLocationAndFormId(shipmentLocationId, formID)
            for (formStatus in formStatusList) {
                if (formStatus != null) {
                    formStatusModelArrayList.add(toFormStatusModel(formStatus))
                }
            }
            formStatusModelArrayList
        }
    }

    // The when covers every FormFilter value and has no else branch. Adding a new enum constant
    // stops compilation until this branch is extended.
    override fun getFormCountWithDeliveryType(shipmentLocationId: Long, formName: String, flavor: FormFilter, deliveryType: String): Long {
        return runBlocking(Dispatchers.IO) {
            val countValue = when (flavor) {
                // FILLED passes status 1 and NOTFILLED passes status 0. ALL uses a count with no
                // status argument, so with statuses 1, 0, 1 the three filters give 2, 1 and 3.
                FormFilter.FILLED -> formStatusDao.countByLocationNameDeliveryTypeStatus(shipmentLocationId, formName, deliveryType, 1)
                FormFilter.NOTFILLED -> formStatusDao.countByLocationNameDeliveryTypeStatus(shipmentLocationId, formName, deliveryType, 0)
                FormFilter.ALL -> formStatusDao.countByLocationNameAndDeliveryType(shipmentLocationId, formName, deliveryType)
            }
            // The DAO count is widened to Long to match the interface's return type.
            countValue.toLong()
        }
    }

    // Logs the key identifying fields before inserting. The log line is written even if the insert
    // then fails.
    override fun addFormStatusDetails(formStatusModels: FormStatusModel): Boolean {
        return runBlocking(Dispatchers.IO) {
            val formStatusEntity = toFormStatusEntity(formStatusModels)
            NorvaLiaLocationService.appendToLogFile(context, DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")+ " :  FormStatusRepository addFormStatusDetails shipmentLocationId :"+formStatusEntity.shipmentLocationId +" , formName :"
            +formStatusEntity.formName+ " , formId :"+formStatusEntity.formId+ " , isMandatory :"+formStatusEntity.isMandatory,"APICallLogs.txt")
            // Success means the DAO returned a positive row id. Any non-positive id is reported as
            // false.
            formStatusDao.insert(formStatusEntity) > 0
        }
    }

    // Null elements are dropped before insertAll, but the result is compared with the original
    // list size. For example, three inputs with one null produce two ids, and 2 != 3 returns
    // false.
    override fun addFormStatusDetails(formStatusModels: ArrayList<FormStatusModel>): Boolean {        //Insert form in formStatus Table
        return runBlocking(Dispatchers.IO) {
            val formStatusEntityList = ArrayList<FormStatusEntity>()
            // Start time for the TimeTaken log line. It covers the conversion and the insert.
            val currentLongTime = System.currentTimeMillis()
            for (orderModel in formStatusModels) {
                if (orderModel != null) {
                    formStatusEntityList.add(toFormStatusEntity(orderModel))
                }
            }
            val insertCount = formStatusDao.insertAll(formStatusEntityList)
            Logger.log("FormStatusRepository", "FormStatusRepository TimeTaken: " + (System.currentTimeMillis() - currentLongTime) + " ")
            Logger.log("FormStatusRepository", "FormStatusRepository insertCount: " + insertCount.size + " input size " + formStatusModels.size + " ")
            NorvaLiaLocationService.appendToLogFile(context, (DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " :  FormStatusRepository insertCount: " + insertCount.size + " input size " + formStatusEntityList.size), "APICallLogs.txt")
            // True only when insertAll returned one row id for each element of the input list.
            insertCount.size == formStatusModels.size
        }
    }

    // Inserts entities as given, with no model conversion. Success again requires one returned id
    // per input entity.
    override fun addFormStatusEntityDetails(formStatusEntityList: ArrayList<FormStatusEntity>): Boolean {
        return runBlocking(Dispatchers.IO) {
            val currentLongTime = System.currentTimeMillis()
            val insertCount = formStatusDao.insertAll(formStatusEntityList)
            Logger.log("FormStatusRepository", "FormStatusRepository insertCount: " + insertCount.size + " input size " + formStatusEntityList.size + " ")
            Logger.log("FormStatusRepository", "FormStatusRepository TimeTaken: " + (System.currentTimeMillis() - currentLongTime) + " ")
            NorvaLiaLocationService.appendToLogFile(context, (DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : FormStatusRepository insertCount: " + insertCount.size + " input size " + formStatusEntityList.size), "APICallLogs.txt")
            insertCount.size == formStatusEntityList.size
        }
    }

    // Returns the DAO's id list directly, so any ordering or duplicates come from the query.
    override fun getAllFormStatusDetailShipmentLocation(): List<Long> {
        return runBlocking(Dispatchers.IO) {
            return@runBlocking formStatusDao.getShipmentLocationIds()
        }
    }

    // True when at least one row matched all four keys and had its formData replaced.
    override fun updateFormData(shipmentLocationId: Long, formName: String, formId: String, deliveryType: String, formData: String): Boolean {
        return runBlocking(Dispatchers.IO) {
            formStatusDao.updateFormData(shipmentLocationId, formName, formId, deliveryType, formData) > 0
        }
    }

    // Writes the same form data to many locations and returns nothing. Callers get no count or
    // success flag.
    override fun updateClubbedOrderFormData(shipmentLocationIdArray: LongArray, formName: String, formId: String, deliveryType: String, formData: String) {
        runBlocking(Dispatchers.IO) {
            val startTime = System.currentTimeMillis()
            Logger.e("FormStatusRepositoryImpl", "FormStatusRepositoryImpl TimeTaken updateClubbedOrderFormData 1" + (System.currentTimeMillis() - startTime))
            // Keeps only requested ids that already exist in the table. For example, a request for
            // 5, 7 and 9 against stored ids 5, 9 and 12 updates only 5 and 9.
            val formStatusArray= formStatusDao.getShipmentLocationIds().filter { shipmentLocationIdArray.contains(it) }
            // Updates are split into chunks of at most 990 ids
            formStatusArray.chunked(990).forEach {
                val formSLIList=it.toLongArray()
                formStatusDao.updateFormDataByLocations(formSLIList, formName, formId, deliveryType, formData)
            }

            Logger.e("FormStatusRepositoryImpl", "FormStatusRepositoryImpl TimeTaken updateClubbedOrderFormData 2" + (System.currentTimeMillis() - startTime))
        }
    }

    // The attempt is logged before the update, so the log does not show whether any row changed.
    // The Boolean result is true when at least one row was updated.
    override fun updateForm(shipmentLocationId: Long, formName: String, statusCode: Int, deliveryType: String): Boolean {
        return runBlocking(Dispatchers.IO) {
        NorvaLiaLocationService.appendToLogFile(context, DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " :  FormStatusRepositoryImpl- updateForm " + "formName : $formName"
                + ", shipmentLocationId:  $shipmentLocationId"
                + ", statusCode: $statusCode"
                + " deliveryType: $deliveryType", "APICallLogs.txt")
            formStatusDao.updateForm(shipmentLocationId, formName, statusCode, deliveryType) > 0
        }
    }

    // Same key set and row-count rule as updateForm, applied to the custom-data flag instead of
    // the status.
    override fun updateIsCustomFormDataExist(shipmentLocationId: Long, formName: String, statusCode: Int, deliveryType: String): Boolean {
        return runBlocking(Dispatchers.IO) {
            formStatusDao.updateIsCustomFormDataExist(shipmentLocationId, formName, statusCode, deliveryType) > 0
        }
    }

    // Matches on form name alone, across all locations. Which row wins among several matches
    // depends on the DAO query.
    override fun getFormStatus(formName: String): FormStatusModel? {
        return runBlocking(Dispatchers.IO) {
            val formStatus = formStatusDao.getByName(formName)
            if (formStatus != null) toFormStatusModel(formStatus) else null
        }
    }

    // Writes the given location into the row named TRIPEND_AFTER. Any exception, not just a
    // constraint failure, makes the method return false.
    override fun updateTripId(shipmentLocationId: Long): Boolean {
        return runBlocking(Dispatchers.IO) {
            var isSuccess = false
            try {
                if (formStatusDao.updateTripId(shipmentLocationId, "TRIPEND_AFTER") > 0) {
                    isSuccess = true
                }
                isSuccess
            } catch (sqLiteConstraintException: Exception) {
                isSuccess
            }
        }
    }

    // Returns true without writing when a TRIPSTART_AFTER row already exists for this location. It
    // writes the id only when no such row is found. Constraint failures and other exceptions are
    // reported to CrashReporter, logged to the file, and return false.
    override fun updateShipmentId(shipmentLocationId: Long): Boolean {
        return runBlocking(Dispatchers.IO) {
            try {
                val formStatus = formStatusDao.getByLocationAndName(shipmentLocationId, "TRIPSTART_AFTER")
                Logger.log("", "updateShipmentId formStatus == null " + (formStatus == null))
                Logger.log("", "updateShipmentId shipmentLocationId $shipmentLocationId")

                NorvaLiaLocationService.appendToLogFile(context, (DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " :  FormStatusRepositoryImpl TRIP_BEFORE updateShipmentId formStatus == null : " + (formStatus == null) + ", " +
                        " shipmentLocationId : " + shipmentLocationId), "APICallLogs.txt")
                // The DAO is queried by this same id, so a non-null row normally matches here. The
                // else branch also returns true, without writing.
                if (formStatus != null && formStatus.shipmentLocationId == shipmentLocationId) {
                    true
                } else if (formStatus == null) {
                    formStatusDao.updateShipmentId(shipmentLocationId, "TRIPSTART_AFTER") > 0
                } else {
                    true
                }
            } catch (sqLiteConstraintException: SQLiteConstraintException) {
                CrashReporter.getInstance().log(sqLiteConstraintException.message ?: "")
                CrashReporter.getInstance().logException(sqLiteConstraintException)
                NorvaLiaLocationService.appendToLogFile(context, (DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : FormStatusRepositoryImpl  SQLiteConstraintException : " + sqLiteConstraintException.message), "APICallLogs.txt")
                false
            } catch (exception: Exception) {
                CrashReporter.getInstance().log(exception.message ?: "")
                CrashReporter.getInstance().logException(exception)
                NorvaLiaLocationService.appendToLogFile(context, (DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : FormStatusRepositoryImpl  Exception : " + exception.message), "APICallLogs.txt")
                false
            }
        }
    }

    // Deletes both trip marker forms in one call. It returns false when neither existed, so an
    // empty table reads as failure.
    override fun deleteFormAfterStopTrip(): Boolean {
        return runBlocking(Dispatchers.IO) {
            formStatusDao.deleteByFormNames(arrayOf("TRIPEND_AFTER", "TRIPSTART_AFTER")) > 0
        }
    }

    // Fetches rows for every listed location in one query. Null entities are dropped, so the
    // nullable element type never actually holds null here.
    override fun getListFromLocation(shipmentLocationIdArray: List<Long>): List<FormStatusModel?> {
        return runBlocking(Dispatchers.IO) {
            val formStatusModelArrayList = ArrayList<FormStatusModel?>()
            val formStatusList = formStatusDao.getListByShipmentLocations(shipmentLocationIdArray)
            for (formStatus in formStatusList) {
                if (formStatus != null) {
                    formStatusModelArrayList.add(toFormStatusModel(formStatus))
                }
            }
            formStatusModelArrayList
        }
    }

    // Any stored integer other than 1 becomes false for isMandatory and isCustomFormDataExist. A
    // null formStatus becomes 0.
    fun toFormStatusModel(input: FormStatusEntity): FormStatusModel {
        val formStatus = FormStatusModel()
        formStatus.shipmentLocationId = input.shipmentLocationId
        formStatus.customFormGroupId = input.formGroupShipmentId
        formStatus.deliveryType = input.formDeliveryType
        formStatus.displayName = input.displayName
        formStatus.formId = input.formId
        formStatus.formName = input.formName
        formStatus.formSavedStructure = input.formSavedStructure
        formStatus.isMandatory = input.isMandatory == 1
        formStatus.orderLocation = input.orderLocation
        formStatus.formStatus = input.formStatus ?: 0
        formStatus.orderType = input.orderType
        formStatus.subClientId = input.subClientId
        formStatus.orderState = input.orderState
        formStatus.serviceType = input.serviceType
        formStatus.isCustomFormDataExist = input.isCustomFormDataExist == 1
        return formStatus
    }

    // Null strings become "" and Booleans become 1 or 0, so a stored 2 read back as true is
    // written out as 1. shipmentLocationId, formStatus and subClientId are copied unchanged.
    fun toFormStatusEntity(input: FormStatusModel): FormStatusEntity {
        return FormStatusEntity(
            shipmentLocationId = input.shipmentLocationId,
            formName = input.formName ?: "",
            formDeliveryType = input.deliveryType ?: "",
            formGroupShipmentId = input.customFormGroupId ?: "",
            displayName = input.displayName ?: "",
            formId = input.formId ?: "",
            formSavedStructure = input.formSavedStructure ?: "",
            isMandatory = if (input.isMandatory) 1 else 0,
            formStatus = input.formStatus,
            orderLocation = input.orderLocation ?: "",
            orderType = input.orderType ?: "",
            subClientId = input.subClientId,
            orderState = input.orderState ?: "",
            serviceType = input.serviceType ?: "",
            isCustomFormDataExist = if (input.isCustomFormDataExist) 1 else 0
        )
    }

    // Runs after the formStatusDao initializer, in declaration order. It stores the injected
    // context before any method can use it for logging.
    init {
        this.context = context
    }

    // Selects which count query getFormCountWithDeliveryType runs: filled only, not filled only,
    // or both.
    enum class FormFilter {
        FILLED,
        NOTFILLED,
        ALL
    }
}
