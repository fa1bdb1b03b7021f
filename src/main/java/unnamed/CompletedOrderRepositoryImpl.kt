package unnamed

import android.content.Context
import androidx.paging.DataSource
import com.norvalia.tracknext.dataSource.data.local.database.AppDatabase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class CompletedOrderRepositoryImpl @Inject constructor(
    context: Context,
    apiDataSource: ApiDataSource,
    appDatabase: AppDatabase

) : CompletedOrderRepository {
    /**
     * Fetched once at construction and shared by every query and write below.
     */
    private val completedOrderDao: CompletedOrderDao = appDatabase.completedOrderDao()
    /**
     * Converts the entity's mobile-number list into the bean's string form and back; the same
     * instance serves both mapping directions.
     */
    private val databaseTypeConverters : DatabaseTypeConverters = DatabaseTypeConverters()

    /**
     * Blocks the calling thread until the whole table has been read on the IO dispatcher, then
     * maps each entity to a bean; an empty table gives an empty list.
     */
    override fun getAllCompletedOrders(): List<ShipmentDataBean> {
        return runBlocking(Dispatchers.IO) {
            completedOrderDao.getAll().map { it.toDomainModel() }
        }
    }

    /**
     * No query runs here: the returned factory maps each entity to a bean only as the paging
     * library loads pages, so conversion happens page by page.
     */
    override fun getCompletedShipmentsPaging(): DataSource.Factory<Int, ShipmentDataBean> {
        return completedOrderDao.getAllFactory().map {
            it.toDomainModel()
        }
    }

    override fun saveAttendedOrderData(dataBean: ShipmentDataBean): Boolean {
        return runBlocking(Dispatchers.IO) {
            val orderId = completedOrderDao.insert(dataBean.toEntityModel())

            // The DAO returns the new row id, and any id above zero counts as saved, so a returned
            // 0 or -1 yields false.
            orderId > 0
        }
    }

    /**
     * Null entries are dropped before insertion, so a list of [bean, null, bean] inserts two rows;
     * an empty or all-null list inserts nothing.
     */
    override fun addCompletedShipmentLocationDetails(shipmentLocationDTOsBeanListOuter: List<ShipmentDataBean?>): Boolean {
        return runBlocking(Dispatchers.IO) {
            val shipmentLocationBeanListTemp =
                shipmentLocationDTOsBeanListOuter.mapNotNull { it?.toEntityModel() }
            val ids = completedOrderDao.insertAll(shipmentLocationBeanListTemp)
            // True whenever the DAO reports at least one id; individual ids are not checked,
            // unlike the id > 0 test in saveAttendedOrderData.
            ids.isNotEmpty()
        }
    }

    /**
     * The three strings reach the DAO unchanged and no case conversion happens here, so callers
     * must supply the upper- and lower-case variants themselves.
     */
    override fun getAllSearchShipment(
        displayValue: String,
        upperCaseSearchText: String,
        lowerCaseSearchText: String
    ): List<ShipmentDataBean> {
        return runBlocking(Dispatchers.IO) {
            completedOrderDao.search(
                displayValue,
                upperCaseSearchText,
                lowerCaseSearchText
            ).map { it.toDomainModel() }
        }
    }



    /**
     * searchQuery is passed on as given, with no wildcards or trimming added here; matching rows
     * are mapped lazily, as in getCompletedShipmentsPaging.
     */
    override fun searchShipments(searchQuery: String): DataSource.Factory<Int, ShipmentDataBean> {
        return completedOrderDao.searchFactory(searchQuery)
            .map {
                it.toDomainModel()
            }
    }

    /**
     * Nullable numeric columns fall back to 0 or 0.0, so the bean's numeric fields are always
     * filled; string columns are copied as they are, nulls included.
     */
    private fun CompletedOrderEntity.toDomainModel(): ShipmentDataBean {
        return ShipmentDataBean().apply {
            shipmentLocationId = this@toDomainModel.shipmentLocationId
            shipmentDetailsId = this@toDomainModel.shipmentDetailsId
            deliveryOrder = this@toDomainModel.deliveryOrder
            locationStatusCd = this@toDomainModel.locationStatusCd
            serviceTimeInMins = this@toDomainModel.serviceTimeInMins ?: 0
            startTimeWindow = this@toDomainModel.startTimeWindow ?: 0
            endTimeWindow = this@toDomainModel.endTimeWindow ?: 0
            packageValue = this@toDomainModel.packageValue ?: 0.0
            shipmentOrderTypeCd = this@toDomainModel.shipmentOrderTypeCd
            // The entity stores this date as text: "12345" becomes 12345L, while null or
            // non-numeric text such as "abc" becomes 0L.
            startDt = (this@toDomainModel.startDt)?.toLongOrNull() ?: 0L
            // The end date stays as text and is handed to the bean's setter instead of being
            // parsed here.
            setEndDtString(this@toDomainModel.endDt)
            deliveryTypeCd = this@toDomainModel.deliveryTypeCd
            paymentType = this@toDomainModel.paymentType
            originClientNodeId = this@toDomainModel.originClientNodeId ?: 0
            destClientNodeId = this@toDomainModel.destClientNodeId ?: 0
            clientNodeName = this@toDomainModel.clientNodeName
            clientShipmentId = this@toDomainModel.clientShipmentId
            awbNumber = this@toDomainModel.awbNumber
            serviceTypeDesc = this@toDomainModel.serviceTypeDesc
            clientNodeId = this@toDomainModel.clientNodeId ?: 0
            address = this@toDomainModel.address
            latitude = this@toDomainModel.latitude ?: 0.0
            longitude = this@toDomainModel.longitude ?: 0.0
            clientNodePhone = this@toDomainModel.clientNodePhone
            orderType = this@toDomainModel.orderType
            packageStatusCd = this@toDomainModel.packageStatusCd
            isPartialDeliveryAllowedFl = this@toDomainModel.isPartialDeliveryAllowedFl
            setCalculatedEndDate(this@toDomainModel.calculatedEndDate)
            // Parsed the same way as startDt, after the raw text was passed to
            // setCalculatedEndDate above: "500" gives 500L, and null or unparsable text gives 0L.
            calculatedEndDt = this@toDomainModel.calculatedEndDate?.toLongOrNull() ?: 0L
            // Reverses the stringToList call in toEntityModel, so mobile numbers survive a save
            // and a later read in the converter's string format.
            nodeMobileNumbers = databaseTypeConverters.listToString(this@toDomainModel.nodeMobileNumbers)
            noOfAttempts = this@toDomainModel.noOfAttempts ?: 0
            locationCustomFormCount = this@toDomainModel.locationCustomFormCount ?: 0
            noOfAttemptsForCustomForm = this@toDomainModel.noOfAttemptsForCustomForm ?: 0
            clientName = this@toDomainModel.clientName
            deliveryLocationType = this@toDomainModel.deliveryLocationType
            branchName = this@toDomainModel.branchName
            noOfItems = this@toDomainModel.noOfItems
            packageVolume = this@toDomainModel.packageVolume
            addressLine1 = this@toDomainModel.addressLine1
            addressLine2 = this@toDomainModel.addressLine2
            apartment = this@toDomainModel.apartment
            streetName = this@toDomainModel.streetName
            landmark = this@toDomainModel.landmark
            locality = this@toDomainModel.locality
            city = this@toDomainModel.city
            state = this@toDomainModel.state
            country = this@toDomainModel.country
            packageWeight = this@toDomainModel.packageWeight
            cashAmount = this@toDomainModel.cashAmount
            estimatedDeliveryFee = this@toDomainModel.estimatedDeliveryFee
            deliveryType = this@toDomainModel.deliveryType
        }

    }

    private fun ShipmentDataBean.toEntityModel(): CompletedOrderEntity {
        return ShipmentDataBean().apply {
            shipmentLocationId = this@toEntityModel.shipmentLocationId
        }.let {
            // Arguments follow the entity's constructor order; unnamed ones are fixed placeholder values
            CompletedOrderEntity(
                shipmentLocationId = this@toEntityModel.shipmentLocationId,
                shipmentDetailsId = this@toEntityModel.shipmentDetailsId,
                deliveryOrder = this@toEntityModel.deliveryOrder ?: "",
                locationStatusCd = this@toEntityModel.locationStatusCd ?: "",
                0,
                0.0,
                0.0,
                serviceTimeInMins = this@toEntityModel.serviceTimeInMins,
                startTimeWindow = this@toEntityModel.startTimeWindow,
                endTimeWindow = this@toEntityModel.endTimeWindow,
                packageValue = this@toEntityModel.packageValue,
                shipmentOrderTypeCd = this@toEntityModel.shipmentOrderTypeCd ?: "",
                startDt = this@toEntityModel.startDt.toString(),
                endDt = this@toEntityModel.endDt ?: "",
                deliveryTypeCd = this@toEntityModel.deliveryTypeCd ?: "",
                paymentType = this@toEntityModel.paymentType ?: "",
                originClientNodeId = this@toEntityModel.originClientNodeId,
                destClientNodeId = this@toEntityModel.destClientNodeId,
                clientNodeName = this@toEntityModel.clientNodeName ?: "",
                clientShipmentId = this@toEntityModel.clientShipmentId ?: "",
                0,
                clientNodeId = this@toEntityModel.clientNodeId,
                address = this@toEntityModel.address ?: "",
                latitude = this@toEntityModel.latitude,
                longitude = this@toEntityModel.longitude,
                clientNodePhone = this@toEntityModel.clientNodePhone ?: "",
                orderType = this@toEntityModel.orderType ?: "",
                "",
                "",
                "",
                0,
                isPartialDeliveryAllowedFl = this@toEntityModel.isPartialDeliveryAllowedFl ?: "",
                calculatedEndDate = this@toEntityModel.calculatedEndDt.toString(),
                nodeMobileNumbers = databaseTypeConverters.stringToList(this@toEntityModel.nodeMobileNumbers ?: ""),
                packageStatusCd = this@toEntityModel.packageStatusCd ?: "",
                noOfAttempts = this@toEntityModel.noOfAttempts,
                locationCustomFormCount = this@toEntityModel.locationCustomFormCount,
                noOfAttemptsForCustomForm = this@toEntityModel.noOfAttemptsForCustomForm,
                clientName = this@toEntityModel.clientName ?: "",
                deliveryLocationType = this@toEntityModel.deliveryLocationType ?: "",
                branchName = this@toEntityModel.branchName ?: "",
                noOfItems = this@toEntityModel.noOfItems,
                packageVolume = this@toEntityModel.packageVolume,
                addressLine1 = this@toEntityModel.addressLine1 ?: "",
                addressLine2 = this@toEntityModel.addressLine2 ?: "",
                apartment = this@toEntityModel.apartment ?: "",
                streetName = this@toEntityModel.streetName ?: "",
                landmark = this@toEntityModel.landmark ?: "",
                locality = this@toEntityModel.locality ?: "",
                city = this@toEntityModel.city ?: "",
                state = this@toEntityModel.state ?: "",
                country = this@toEntityModel.country ?: "",

                packageWeight = this@toEntityModel.packageWeight,
                cashAmount = this@toEntityModel.cashAmount,
                estimatedDeliveryFee = this@toEntityModel.estimatedDeliveryFee,
                deliveryType = this@toEntityModel.deliveryType,
                awbNumber = this@toEntityModel.awbNumber ?: "",
                serviceTypeDesc = this@toEntityModel.serviceTypeDesc ?: ""
            )
        }


    }
}
