/*
 * Presenter whose collaborators are all field-injected, so none may be used before injection
 * finishes. updateElapsed fetches the custom fields for an id and passes them straight to the
 * view; getSection returns the form bean for a section name, which may be null.
 */
package unnamed

import android.content.Context
import javax.inject.Inject

class AdditionalDetailsActivityPresenter @Inject constructor() : DetailsPresenter {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var customFieldsRepository: CustomFieldsRepository

    @Inject
    lateinit var formBuilderRepository: FormBuilderRepository

    @Inject
    lateinit var navigator: ApiDataSource

    @Inject
    lateinit var preferences: LabelsRepository

    private var TAG = "Additional Details Presenter"

    @Inject
    lateinit var mView: ShipmentsListener


    override fun updateElapsed(id: Long) {
        // The second argument is always passed empty here.
        val fields = customFieldsRepository.getCustomFields(id, "")
        mView.onShipmentsLoaded(fields)

    }

    override fun getSection(sectionName: String): FormSection? {
        return formBuilderRepository.getFormBean(sectionName)
    }

}
