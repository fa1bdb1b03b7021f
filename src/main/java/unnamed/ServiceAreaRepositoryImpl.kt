/*
 * Answers service-area lookups from the AppDatabase DAO as synchronous calls: each read blocks the
 * calling thread with runBlocking on Dispatchers.IO until the DAO returns. saveVendors converts
 * DTOs to entities and inserts them on a detached background coroutine without waiting.
 */
package unnamed

import android.content.Context
import com.norvalia.tracknext.dataSource.data.local.database.AppDatabase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class ServiceAreaRepositoryImpl @Inject constructor(context: Context, apiDataSource: ApiDataSource, appDatabase: AppDatabase) :
    VendorBranchSource {

    private val serviceAreaDao = appDatabase.serviceAreaDao()

    override fun getAllBranchNames(): List<String> {
        return runBlocking(Dispatchers.IO) {
            serviceAreaDao.getAllEntities().map { it.vendorName }
        }
    }
    override fun getBranchNamesByVendor(vendorName: String): List<String> {

        return runBlocking(Dispatchers.IO) {
            // Null branch names become empty strings, so the list keeps one entry per row.
            serviceAreaDao.getBranchesByVendor(vendorName).map { it.branchName ?: "" }
        }
    }


    override fun getNamesByLocality(
        locality: String,
        branchId: Int
    ): List<String> {

        return runBlocking(Dispatchers.IO) {
            serviceAreaDao.getEntitiesByLocality(locality, branchId).map { it.subLocality ?: "" }
        }
    }

    override fun getLastSyncTime(): Long {
        return runBlocking(Dispatchers.IO) {
            serviceAreaDao.count().toLong()
        }
    }

    override fun saveVendors(serviceAreas:  ArrayList<unnamed.ServiceAreaDto?>) {
        // Null DTOs are dropped, and the conversion runs on the caller's thread before the insert
        // is launched.
        val serviceAreaEntityPublicList = serviceAreas.mapNotNull { it?.toServiceAreaEntity() }
        // The new Job is not kept, so the insert cannot be awaited or cancelled, and a read right
        // after saveVendors may not see the rows yet.
        CoroutineScope(Job()).launch(Dispatchers.IO) {
            serviceAreaDao.insertAll(serviceAreaEntityPublicList)
        }
    }

    override fun getVendorId(vendorName: String): Int {
        return runBlocking(Dispatchers.IO) { serviceAreaDao.getVendorId(vendor = vendorName) }
    }

    override fun getBranchId(branchName: String): Int {
        return runBlocking(Dispatchers.IO) { serviceAreaDao.getBranchId(branch = branchName) }
    }

    fun unnamed.ServiceAreaDto.toServiceAreaEntity(): ServiceAreaEntity {
        // Null text fields become empty strings, and ids are copied unchanged.
        return ServiceAreaEntity(serviceAreaId = this.serviceAreaId, branchId = this.branchId, branchName = this.branchName ?: "", vendorId = this.vendorId, vendorName = this.vendorName ?: "", locality = this.locality ?: "", subLocality = this.subLocality ?: "")
    }

    override fun getLocalityNamesById(branchId: Int): List<String> {
        return runBlocking(Dispatchers.IO) { serviceAreaDao.getLocalityNamesById(branchId) }
    }

}
