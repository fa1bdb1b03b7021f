package unnamed

interface FormBuilderRepository {
    fun isFormAvailableInTheDb(formID: String): ApiResponse2.FormBean?
    fun getAllFormWithSections(triggerEventKeys: List<String>): List<ApiResponse2.FormBean>
    fun getFormsBySectionName(sectionList: String): List<ApiResponse2.FormBean>
    fun getTripFormsBySectionName(startTripName: String, stopTripName: String): List<ApiResponse2.FormBean>
    fun saveDynamicStructureWithId(entity: ApiResponse2.FormBean): Boolean
    fun saveDynamicStructure(entity: ApiResponse2.FormBean): Boolean
    fun loadDynamicStructure(sectionName: String): ApiResponse2.FormBean?
    fun loadFormStructure(sectionName: String, deliveryType: String, formId: String): ApiResponse2.FormBean?
    fun isFormAvailable(orderType: String, orderLocation: String, deliveryType: String): List<ApiResponse2.FormBean>
    fun getAllForms(): List<ApiResponse2.FormBean>
    fun getFormsForDLC(): List<ApiResponse2.FormBean>
    fun countFormsBySectionName(section: Array<String>): Long

    /** Deletes every stored form. */
    fun clearForms()

    fun countFormsByEvents(section: Array<String>): Long = countFormsBySectionName(section)
    fun fetchEvents(triggerEventKeys: List<String>): List<ApiResponse2.FormBean> = getAllFormWithSections(triggerEventKeys)
    fun findForm(sectionName: String): ApiResponse2.FormBean? = loadDynamicStructure(sectionName)
    fun findFormByName(sectionName: String): ApiResponse2.FormBean? = loadDynamicStructure(sectionName)
    fun findSection(sectionName: String): ApiResponse2.FormBean? = loadDynamicStructure(sectionName)
    fun getFormBySection(sectionName: String): ApiResponse2.FormBean? = loadDynamicStructure(sectionName)
    fun getFormSection(sectionName: String): ApiResponse2.FormBean? = loadDynamicStructure(sectionName)
    fun getFormStructure(sectionName: String): ApiResponse2.FormBean? = loadDynamicStructure(sectionName)
    fun findFormBean(formID: String): ApiResponse2.FormBean? = isFormAvailableInTheDb(formID)
    fun getFormById(formID: String): ApiResponse2.FormBean? = isFormAvailableInTheDb(formID)
    fun getFormBean(sectionName: String, deliveryType: String, formId: String): ApiResponse2.FormBean? =
        loadFormStructure(sectionName, deliveryType, formId)
    fun getFormBean(sectionName: String): ApiResponse2.FormBean? = loadDynamicStructure(sectionName)
    fun getFormsByEvent(sectionList: String): List<ApiResponse2.FormBean> = getFormsBySectionName(sectionList)
    fun getFormsByEvents(startTripName: String, stopTripName: String): List<ApiResponse2.FormBean> =
        getTripFormsBySectionName(startTripName, stopTripName)
    fun saveFormBean(entity: ApiResponse2.FormBean): Boolean = saveDynamicStructure(entity)
}
