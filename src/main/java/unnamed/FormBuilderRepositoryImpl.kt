/*
 * Stores and reads form definitions through the form builder DAO, converting between database
 * entities and FormBean objects. Each public method wraps its DAO call in runBlocking on the IO
 * dispatcher, so the calling thread waits until the query finishes before the result is copied out
 * of the block. Read paths pass each entity through toFormStructure, and write paths build an
 * entity with toFormEntity. saveDynamicStructure also appends a line to an API call log file
 * before it inserts.
 */
package unnamed

import android.content.Context
import com.norvalia.tracknext.dataSource.data.local.database.AppDatabase
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class FormBuilderRepositoryImpl @Inject constructor(private val context: Context, apiDataSource: ApiDataSource, appDatabase: AppDatabase) :
    FormBuilderRepository {

    /**
     * Taken once from the database at construction and used by every method below.
     */
    private val formBuilderDao: FormBuilderDao = appDatabase.formBuilderDao()

    override fun isFormAvailableInTheDb(formID: String): FormStructureListResponse.FormBean? {
        var formBuilder: FormBuilderEntity? = null
        // The result is assigned inside the blocking call and read after it returns, which is why
        // formBuilder is a var declared outside the block.
        runBlocking(Dispatchers.IO) {
            formBuilder = formBuilderDao.getByFormId(formID)
        }
        // Checked here because toFormStructure turns null into an empty bean, so without this
        // check a missing form would look like a blank one.
        return if (formBuilder != null) {
            toFormStructure(formBuilder)
        } else {
            null
        }
    }

    override fun getAllFormWithSections(triggerEventKeys: List<String>): List<FormStructureListResponse.FormBean> {
        val forms = ArrayList<FormStructureListResponse.FormBean>()
        runBlocking(Dispatchers.IO) {
            formBuilderDao.getBySectionNames(triggerEventKeys).forEach {
                // toFormStructure never returns null, so the !! cannot throw; rows are added in
                // the order the DAO returns them.
                forms.add(toFormStructure(it)!!)
            }
        }
        return forms
    }

    override fun getFormsBySectionName(sectionList: String): List<FormStructureListResponse.FormBean> {
        val forms = ArrayList<FormStructureListResponse.FormBean>()
        runBlocking(Dispatchers.IO) {
            // The single section name is wrapped in an array so the grouped multi-section query
            // can be reused.
            formBuilderDao.getBySectionNamesGrouped(arrayOf(sectionList)).forEach {
                forms.add(toFormStructure(it)!!)
            }
        }
        return forms
    }

    override fun getTripFormsBySectionName(startTripName: String, stopTripName: String): List<FormStructureListResponse.FormBean> {
        val forms = ArrayList<FormStructureListResponse.FormBean>()
        runBlocking(Dispatchers.IO) {
            // Both trip section names go into one query, so start and stop forms come back in a
            // single list.
            formBuilderDao.getBySectionNamesGrouped(arrayOf(startTripName, stopTripName)).forEach {
                forms.add(toFormStructure(it)!!)
            }
        }
        return forms
    }

    override fun saveDynamicStructureWithId(entity: FormStructureListResponse.FormBean): Boolean {
        var result = false
        runBlocking(Dispatchers.IO) {
            val resultRow = formBuilderDao.insert(toFormEntity(entity))
            // Only a returned row number above 0 counts as a successful save.
            result = resultRow > 0
        }
        return result
    }

    // Writes the save to the API call log before inserting the form
    override fun saveDynamicStructure(entity: FormStructureListResponse.FormBean): Boolean {
        var result = false
        runBlocking(Dispatchers.IO) {
            // The log line is the current time in dd MMM, yyyy HH:mm:ss form, followed by the
            // form's section, ID, page name and mandatory flag.
            var dateTime = "${DateUtils2.format(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")}"
            dateTime += "${":  "}FormBuilderRepository saveDynamicStructure : sectionName : ${entity.sectionName}, ID : ${entity.id}, pageName : ${entity.pageName}, isMandatory : ${entity.isMandatory}"
            // The log is written before the insert, so a save attempt is logged even when the
            // insert then reports no row.
            NorvaLiaLocationService.writeLog(context, dateTime, "APICallLogs.txt")
            val resultRow = formBuilderDao.insert(toFormEntity(entity))
            result = resultRow > 0
        }
        return result
    }

    override fun loadDynamicStructure(sectionName: String): FormStructureListResponse.FormBean? {
        var formBuilder: FormBuilderEntity? = null
        runBlocking(Dispatchers.IO) {
            formBuilder = formBuilderDao.getBySectionName(sectionName)
        }
        return if (formBuilder != null) {
            toFormStructure(formBuilder)
        } else {
            null
        }
    }

    /**
     * Looks up a single form that matches section, delivery type and form ID together, and returns
     * null when none matches.
     */
    override fun loadFormStructure(sectionName: String, deliveryType: String, formId: String): FormStructureListResponse.FormBean? {
        var formBuilder: FormBuilderEntity? = null
        runBlocking(Dispatchers.IO) {
            formBuilder = formBuilderDao.getByFormSectionAndPage(sectionName, deliveryType, formId)
        }
        return if (formBuilder != null) {
            toFormStructure(formBuilder)
        } else {
            null
        }
    }

    override fun isFormAvailable(orderType: String, orderLocation: String, deliveryType: String): List<FormStructureListResponse.FormBean> {
        val forms = ArrayList<FormStructureListResponse.FormBean>()
        runBlocking(Dispatchers.IO) {
            // Forms set up for the given value or for BOTH also match
            val orderTypeList = arrayOf(orderType, "BOTH")
            val orderLocationList = arrayOf(orderLocation, "BOTH")

            // For an orderType of "PICKUP" the DAO gets ["PICKUP", "BOTH"], so a form set to BOTH
            // matches every order type.
            formBuilderDao.getByOrderTypeLocationAndPage(orderTypeList, orderLocationList, deliveryType).forEach {
                forms.add(toFormStructure(it)!!)
            }
        }
        return forms
    }

    override fun getAllForms(): List<FormStructureListResponse.FormBean> {
        val forms = ArrayList<FormStructureListResponse.FormBean>()
        runBlocking(Dispatchers.IO) {
            formBuilderDao.getAll().forEach {
                forms.add(toFormStructure(it)!!)
            }
        }
        return forms
    }

    // Forms of the sections shown after the check-in, load, unload, e-sign, payment, ePOP and ePOD stages
    override fun getFormsForDLC(): List<FormStructureListResponse.FormBean> {
        val forms = ArrayList<FormStructureListResponse.FormBean>()
        runBlocking(Dispatchers.IO) {
            formBuilderDao.getBySectionNamesGrouped(
                arrayOf(
                    "CHECKIN_AFTER",
                    "LOAD_AFTER",
                    "UNLOAD_AFTER",
                    "ESIGN_AFTER",
                    "PAYMENT_AFTER",
                    "EPOP_AFTER",
                    "EPOD_AFTER"
                )
            ).forEach {
                forms.add(toFormStructure(it)!!)
            }
        }
        return forms
    }

    override fun countFormsBySectionName(section: Array<String>): Long {
        var result = 0L
        runBlocking(Dispatchers.IO) {
            val resultRow = formBuilderDao.countBySectionNames(section)
            // The DAO count is widened to Long for the interface.
            result = resultRow.toLong()
        }
        return result
    }

    override fun clearForms() {
        runBlocking(Dispatchers.IO) {
            // Removes every stored form row.
            formBuilderDao.deleteAll()
        }
    }

    /**
     * A null input yields a bean left at its defaults. isMandatory is stored as an int: 1 maps to
     * true and any other value maps to false.
     */
    fun toFormStructure(input: FormBuilderEntity?): FormStructureListResponse.FormBean {
        val output = FormStructureListResponse.FormBean()
        input?.let {
            output.id = it.formID
            output.pageName = it.pageName
            output.sectionName = it.sectionName
            output.formName = it.formName
            output.structure = it.structure
            output.isMandatory = it.isMandatory == 1
            output.orderType = it.orderType
            output.orderLocation = it.orderLocation

            output.customFormGroupId = it.formGroupId
            output.subClientId = it.subClientId

            output.orderState  = it.orderState
            output.serviceType = it.serviceType
        }
        return output
    }

    /**
     * The inverse mapping for inserts: every null string becomes an empty string, moduleName
     * copies pageName, id is always 0, isFormLoaded is always "0", and structure is stored as its
     * toString text.
     */
    fun toFormEntity(input: FormStructureListResponse.FormBean): FormBuilderEntity {
        return FormBuilderEntity(
            id = 0,
            formID = input.id ?: "",
            formGroupId = input.customFormGroupId ?: "",
            pageName = input.pageName ?: "",
            moduleName = input.pageName ?: "",
            sectionName = input.sectionName ?: "",
            formName = input.formName ?: "",
            isFormLoaded = "0",
            structure = input.structure.toString(),
            isMandatory = if (input.isMandatory) 1 else 0,
            orderType = input.orderType ?: "",
            orderLocation = input.orderLocation ?: "",
            subClientId = input.subClientId,
            orderState = input.orderState ?: "",
            serviceType = input.serviceType ?: ""
        )
    }
}
