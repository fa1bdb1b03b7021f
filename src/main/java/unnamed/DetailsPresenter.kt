/*
 * Presenter contract for elapsed-time updates and looking up sections by name.
 */
package unnamed

interface DetailsPresenter {
    fun updateElapsed(elapsedTime: Long)
    fun getSection(sectionName: String): FormSection?
}
