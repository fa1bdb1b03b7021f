/*
 * Exposes the exception table through the ExceptionRepository interface, wrapping every DAO call
 * in runBlocking on Dispatchers.IO so each public method blocks its caller until the database work
 * is done. The bulk readers share one pattern: load every stored id of one kind, keep those the
 * caller asked for, query in chunks of at most 990 ids and append the chunk results into one list.
 * The write methods report success by comparing counts of inserted, deleted or updated rows with
 * the input size. The two private converters map between ExceptionModelItems and ExceptionEntity,
 * one for updates and one for getAllExceptions.
 */
package unnamed

import android.content.Context
import com.norvalia.tracknext.dataSource.data.local.database.AppDatabase
import com.norvalia.tracknext.dataSource.domain.response.ExceptionModelItems
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class ExceptionRepositoryImpl @Inject constructor(
    context: Context, appDatabase: AppDatabase
) : ExceptionRepository {
    /**
     * The single DAO instance, taken from the database once at construction, is shared by all
     * methods.
     */
    private val exceptionDataDao = appDatabase.exceptionDao()
    private val _tag = ExceptionRepositoryImpl::class.java.simpleName

    /**
     * Saves a list of exception entities to local database in bulk
     */
    override fun saveExceptionDetails(exceptionList: ArrayList<ExceptionEntity>): Boolean {
           // Success requires the insert to return one entry per entity, so 5 entities give true
           // only if 5 come back. An empty list gives 0 == 0 and so true.
           return runBlocking(Dispatchers.IO) {
               exceptionDataDao.insert(exceptionList).size == exceptionList.size
           }

    }

    /**
     * Gets exceptions from database for the given shipment ids and for the given manifest
     * shipment ids, querying the ids in chunks of 990
     */
    override fun getAllExceptionsForShipment(
        exceptionStage: String, listOfShipmentsIds: List<Long>,
        shipmentIdWithManifest: List<String>
    ): List<ExceptionModelItems> {
   return runBlocking(Dispatchers.IO) {
          val pickupExceptionListItemsList: ArrayList<ExceptionModelItems> = ArrayList()

          // Requested ids are filtered in memory against every stored module id, so only ids
          // present in the table reach a query. Each contains call scans the list, so cost grows
          // with stored ids times requested ids.
          val exIds =
              exceptionDataDao.getModuleIds().filter { listOfShipmentsIds.contains(it) }

          // Stored manifest ids are compared through toString because callers pass manifest ids as
          // strings.
          val manifestExIds =
              exceptionDataDao.getManifestIds()
                  .filter { shipmentIdWithManifest.contains(it.toString()) }

          if (exIds.isNotEmpty()) {
              // Chunking limits each query to 990 ids. For example, 2000 matching ids run three
              // queries of 990, 990 and 20 ids.
              for (pickupIds in exIds.chunked(990)) {
                  val custExList: List<ExceptionModelItems> =
                      exceptionDataDao.findByStageAndModuleIds(exceptionStage, pickupIds)

                  pickupExceptionListItemsList.addAll(custExList)
              }
          }

          // Manifest matches are appended after the module-id matches, so results keep that order.
          if (manifestExIds.isNotEmpty()) {
              for (manifestIds in manifestExIds.chunked(990)) {
                  val custExList: List<ExceptionModelItems> =
                      exceptionDataDao.findByStageAndManifestIds(exceptionStage, manifestIds)

                  pickupExceptionListItemsList.addAll(custExList)
              }
          }

          pickupExceptionListItemsList
      }

    }

    /**
     * Works like getAllExceptionsForShipment, except that shipment ids are matched against current
     * milestone ids and fetched with the milestone query.
     */
    override fun getAllExceptionsForShipmentAllMile(
        exceptionStage: String, listOfShipmentsIds: List<Long>,
        shipmentIdWithManifest: List<String>
    ): List<ExceptionModelItems> {
        return runBlocking(Dispatchers.IO) {
            val deliveryExceptionListItemsList: ArrayList<ExceptionModelItems> = ArrayList()

            val exIds = exceptionDataDao.getCurrentMilestoneIds()
                .filter { listOfShipmentsIds.contains(it) }

            val manifestExIds =
                exceptionDataDao.getManifestIds()
                    .filter { shipmentIdWithManifest.contains(it.toString()) }

            if (exIds.isNotEmpty()) {
                for (pickupIds in exIds.chunked(990)) {
                    val custExList: List<ExceptionModelItems> =
                        exceptionDataDao.findByStageAndMilestoneIds(exceptionStage, pickupIds)

                    deliveryExceptionListItemsList.addAll(custExList)
                }
            }

            if (manifestExIds.isNotEmpty()) {
                for (manifestIds in manifestExIds.chunked(990)) {
                    val custExList: List<ExceptionModelItems> =
                        exceptionDataDao.findByStageAndManifestIds(exceptionStage, manifestIds)

                    deliveryExceptionListItemsList.addAll(custExList)
                }
            }

            deliveryExceptionListItemsList
        }
    }

    /**
     * Gets exceptions for the given manifest ids, once per chunk of 990 matching ids
     */
    override fun getAllExceptionForManifestId(
        exceptionStage: String,
        listOfManifestIds: List<String>
    ): List<ExceptionModelItems> {
        return runBlocking(Dispatchers.IO) {
            val exceptionList: ArrayList<ExceptionModelItems> = ArrayList()

            // Stored module ids are compared as strings with the requested manifest ids, and the
            // matching ids, turned into strings, are what the manifest-id query receives.
            val exIds = exceptionDataDao.getModuleIds()
                .filter { listOfManifestIds.contains(it.toString()) }

            // When nothing matches, the loop runs zero times and an empty list is returned.
            for (ids in exIds.map { it.toString() }.chunked(990)) {
                val custExList: List<ExceptionModelItems> =
                    exceptionDataDao.findByStageAndManifestIds(exceptionStage, ids)

                exceptionList.addAll(custExList)
            }

            exceptionList
        }
    }

    override fun getExceptionsForShipment(
        exceptionStage: String,
        orderNo: String
    ): List<ExceptionModelItems> {
        return runBlocking(Dispatchers.IO) {
            // This is a single lookup with no chunking, since only one order number is passed.
            return@runBlocking exceptionDataDao.findByStageAndOrderNo(exceptionStage, orderNo)
        }
    }

    override fun getExceptionForManifestId(
        exceptionStage: String,
        manifestId: String
    ): List<ExceptionModelItems> {
        return runBlocking(Dispatchers.IO) {
            return@runBlocking exceptionDataDao.findByStageAndManifestId(exceptionStage, manifestId)
        }
    }

    override fun getExceptionsForManifestId(
        exceptionStage: String,
        manifestId: String
    ): List<ExceptionModelItems> {
        return runBlocking(Dispatchers.IO) {
            return@runBlocking exceptionDataDao.findByStageAndManifestIdList(exceptionStage, manifestId)
        }
    }

    override fun deleteExceptions(exceptionIds: List<Int>): Boolean {
        return runBlocking(Dispatchers.IO) {
            var noOfDeletedRows = 0
            // Rows are deleted in chunks of 990 ids, and the per-chunk counts are summed.
            for (ids in exceptionIds.chunked(990)) {
                val deletedRows = exceptionDataDao.deleteByRaisedExceptionIds(ids)
                noOfDeletedRows += deletedRows
            }

            // True only when the deleted rows equal the number of ids passed. For example, [1, 2,
            // 2] can delete at most 2 rows, so it returns false, as do ids with no stored row. An
            // empty list returns true.
            noOfDeletedRows == exceptionIds.size
        }

    }

    override fun getAllExceptions(moduleName: String): List<ExceptionModelItems> {
        return runBlocking(Dispatchers.IO) {
            val exceptionList = ArrayList<ExceptionModelItems>()
            val exceptionEntityList = exceptionDataDao.findByModuleName(moduleName)

            for (exceptionEntity in exceptionEntityList) {
                // Null entries in the DAO result are skipped rather than converted.
                if (exceptionEntity != null) {
                    exceptionList.add(exceptionEntity.toModel())

                }

            }
            return@runBlocking exceptionList

        }

    }

    override fun deleteAll() {
        runBlocking(Dispatchers.IO) {
            // Clears every stored exception regardless of module or stage.
            exceptionDataDao.deleteAll()

        }
    }

    override fun updateExceptions(exceptionList: List<ExceptionModelItems>): Boolean {
        return runBlocking(Dispatchers.IO) {
            // map runs every update before all is checked, so each item is attempted even after
            // one fails. A single false makes the result false, and an empty list gives true.
            val status = exceptionList.map {
                updateException(it.toEntity())
            }.all { it }

            return@runBlocking status
        }
    }

    /**
     * Null model fields become an empty string, 0 or an empty list, so the entity always gets a
     * value for those fields. raisedExceptionId, exceptionStatus and exceptionStageValue are
     * copied as they are.
     */
    private fun ExceptionModelItems.toEntity(): ExceptionEntity {
        val data = this
        return ExceptionEntity(
            raisedExceptionId = data.raisedExceptionId,
            moduleName = data.moduleName?:"",
            moduleId = data.moduleId?:0,
            orderNo = data.orderNo?:"",
            manifestId = data.manifestId?:"",
            exceptionGroupId = data.exceptionGroupId?:"",
            exceptionCode = data.exceptionCode?:"",
            exceptionName = data.exceptionName?:"",
            exceptionMessage = data.exceptionMessage?:"",
            exceptionType = data.exceptionType?:"",
            exceptionStage = data.exceptionStage?: emptyList(),
            exceptionStatus = data.exceptionStatus,
            exceptionStageValue = data.exceptionStageValue,
            currentMilestoneId = data.currentMilestoneId?:0,

            )


    }

    private fun ExceptionEntity.toModel(): ExceptionModelItems {
        // Builds a fresh model and copies the entity's fields onto it one by one.
        val model = ExceptionModelItems()
        model.raisedExceptionId = this.raisedExceptionId
        model.moduleId = this.moduleId
        model.orderNo = this.orderNo
        model.manifestId = this.manifestId
        model.exceptionGroupId = this.exceptionGroupId
        model.exceptionCode = this.exceptionCode
        model.exceptionName = this.exceptionName
        model.exceptionMessage = this.exceptionMessage
        model.exceptionType = this.exceptionType
        model.exceptionStage = this.exceptionStage
        model.exceptionStatus = this.exceptionStatus
        model.currentMilestoneId = this.currentMilestoneId
        return model
    }


    /**
     * Update an Exception in the database.
     */
    private fun updateException(exceptionModel: ExceptionEntity): Boolean {
        return runBlocking(Dispatchers.IO) {
            // The stored row is found by raisedExceptionId. If there is none, the elvis branch
            // returns false and nothing is written.
            val storedException = exceptionDataDao.findByRaisedExceptionId(exceptionModel.raisedExceptionId)

            // Fields are copied onto the stored entity rather than writing the incoming one, so
            // columns not assigned here, such as moduleName and exceptionStageValue, keep their
            // stored values.
            storedException?.apply {
                raisedExceptionId = exceptionModel.raisedExceptionId
                moduleId = exceptionModel.moduleId
                orderNo = exceptionModel.orderNo
                manifestId = exceptionModel.manifestId
                exceptionGroupId = exceptionModel.exceptionGroupId
                exceptionCode = exceptionModel.exceptionCode
                exceptionName = exceptionModel.exceptionName
                exceptionMessage = exceptionModel.exceptionMessage
                exceptionType = exceptionModel.exceptionType
                exceptionStage = exceptionModel.exceptionStage
                exceptionStatus = exceptionModel.exceptionStatus
                currentMilestoneId = exceptionModel.currentMilestoneId
            } ?: return@runBlocking false

            // update returns the number of affected rows, so any positive count counts as success.
            exceptionDataDao.update(storedException) > 0
        }
    }

}
