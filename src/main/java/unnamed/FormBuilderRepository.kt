/*
 * Loads, saves, counts and clears stored form structures, each handed out as a
 * FormStructureListResponse.FormBean. The abstract members do the work. The defaults are alternate
 * names that forward their arguments unchanged, so callers using different names still share one
 * lookup.
 */
package unnamed

interface FormBuilderRepository {
    /**
     * Despite the is prefix, this returns the bean itself or null, not a Boolean.
     */
    fun isFormAvailableInTheDb(formID: String): FormStructureListResponse.FormBean?
    fun getAllFormWithSections(triggerEventKeys: List<String>): List<FormStructureListResponse.FormBean>
    fun getFormsBySectionName(sectionList: String): List<FormStructureListResponse.FormBean>
    fun getTripFormsBySectionName(startTripName: String, stopTripName: String): List<FormStructureListResponse.FormBean>
    fun saveDynamicStructureWithId(entity: FormStructureListResponse.FormBean): Boolean
    fun saveDynamicStructure(entity: FormStructureListResponse.FormBean): Boolean
    fun loadDynamicStructure(sectionName: String): FormStructureListResponse.FormBean?
    fun loadFormStructure(sectionName: String, deliveryType: String, formId: String): FormStructureListResponse.FormBean?
    fun isFormAvailable(orderType: String, orderLocation: String, deliveryType: String): List<FormStructureListResponse.FormBean>
    fun getAllForms(): List<FormStructureListResponse.FormBean>
    fun getFormsForDLC(): List<FormStructureListResponse.FormBean>
    fun countFormsBySectionName(section: Array<String>): Long

    /** Deletes every stored form. */
    fun clearForms()

    fun countFormsByEvents(section: Array<String>): Long = countFormsBySectionName(section)
    fun fetchEvents(triggerEventKeys: List<String>): List<FormStructureListResponse.FormBean> = getAllFormWithSections(triggerEventKeys)
    /**
     * findForm, findFormByName, findSection, getFormBySection, getFormSection and getFormStructure
     * all resolve through loadDynamicStructure by section name alone.
     */
    fun findForm(sectionName: String): FormStructureListResponse.FormBean? = loadDynamicStructure(sectionName)
    fun findFormByName(sectionName: String): FormStructureListResponse.FormBean? = loadDynamicStructure(sectionName)
    fun findSection(sectionName: String): FormStructureListResponse.FormBean? = loadDynamicStructure(sectionName)
    fun getFormBySection(sectionName: String): FormStructureListResponse.FormBean? = loadDynamicStructure(sectionName)
    fun getFormSection(sectionName: String): FormStructureListResponse.FormBean? = loadDynamicStructure(sectionName)
    fun getFormStructure(sectionName: String): FormStructureListResponse.FormBean? = loadDynamicStructure(sectionName)
    fun findFormBean(formID: String): FormStructureListResponse.FormBean? = isFormAvailableInTheDb(formID)
    fun getFormById(formID: String): FormStructureListResponse.FormBean? = isFormAvailableInTheDb(formID)
    /**
     * The three-argument getFormBean uses loadFormStructure with delivery type and form id, while
     * the one-argument overload below uses loadDynamicStructure, so dropping arguments changes the
     * lookup.
     */
    fun getFormBean(sectionName: String, deliveryType: String, formId: String): FormStructureListResponse.FormBean? =
        loadFormStructure(sectionName, deliveryType, formId)
    fun getFormBean(sectionName: String): FormStructureListResponse.FormBean? = loadDynamicStructure(sectionName)
    fun getFormsByEvent(sectionList: String): List<FormStructureListResponse.FormBean> = getFormsBySectionName(sectionList)
    /**
     * getFormsByEvents needs both the start-trip and stop-trip names, while getFormsByEvent above
     * takes a single section string.
     */
    fun getFormsByEvents(startTripName: String, stopTripName: String): List<FormStructureListResponse.FormBean> =
        getTripFormsBySectionName(startTripName, stopTripName)
    fun saveFormBean(entity: FormStructureListResponse.FormBean): Boolean = saveDynamicStructure(entity)
}
