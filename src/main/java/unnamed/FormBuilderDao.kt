/*
 * Declares the lookups, counts and deletes on form builder rows, on top of the BaseDao operations
 * typed to FormBuilderEntity. Single-row queries return a nullable entity, and multi-key queries
 * return a list.
 */
package unnamed

/**
 * Room DAO for TABLE_FORM_BUILDER. Implemented by the generated FormBuilderDaoImpl.
 */
interface FormBuilderDao : BaseDao<FormBuilderEntity> {
    fun insert(formModel: FormBuilderEntity): Long

    fun getByFormId(formId: String): FormBuilderEntity?

    fun getBySectionNames(formName: List<String>): List<FormBuilderEntity>

    fun getBySectionNamesGrouped(formName: Array<String>): List<FormBuilderEntity>

    fun deleteAll()

    fun getBySectionName(formName: String): FormBuilderEntity?

    fun getAll(): List<FormBuilderEntity>

    /**
     * Returns Int, unlike FormBuilderRepository.countFormsBySectionName, which returns Long.
     */
    fun countBySectionNames(sectionNameArray: Array<String>): Int

    fun getByFormSectionAndPage(sectionName: String, pageName: String, formId: String): FormBuilderEntity?

    fun getByOrderTypeLocationAndPage(orderTypeArray: Array<String>, orderLocationArray: Array<String>, pageName: String): List<FormBuilderEntity>
}
