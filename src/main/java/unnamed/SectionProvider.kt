/*
 * Looks up a form section by name and seeks by a numeric type.
 */
package unnamed

interface SectionProvider {
    fun getSection(sectionName: String): FormStructureListResponse.FormBean
    fun seek(type: Long)
}
