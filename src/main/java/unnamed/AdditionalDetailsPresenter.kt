/*
 * Loads a feedback's custom fields into the view and looks up form sections by name. All
 * collaborators are field-injected, so injection must finish before seek or getSection runs. Both
 * calls only pass repository results through.
 */
package unnamed

import android.content.Context
import javax.inject.Inject

class AdditionalDetailsPresenter @Inject constructor() : SectionProvider {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var resourceProvider: LabelsRepository

    @Inject
    lateinit var mView: AdditionalDetailsView

    @Inject
    lateinit var analytics: ApiDataSource

    @Inject
    lateinit var formBuilderRepository: FormBuilderRepository

    @Inject
    lateinit var customFieldsRepository: CustomFieldsRepository

    private var TAG = "Additional Details Presenter"


    override fun seek(mFeedbackId: Long) {
        val customFields =
            customFieldsRepository.getCustomFields(mFeedbackId, "")
        mView.showCustomFields(customFields)
    }

    override fun getSection(sectionName: String): FormStructureListResponse.FormBean {
        // The !! throws NullPointerException when the repository has no form bean for sectionName.
        return formBuilderRepository.getFormBean(sectionName)!!
    }


}
