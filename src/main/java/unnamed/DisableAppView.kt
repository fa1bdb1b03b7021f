/*
 * A presenter that the injector builds through its @Inject constructor, with context, labels
 * repository and view contract supplied as nullable field injections. Construction logs that
 * initialization started and whether the controller is set.
 */
package unnamed

import android.content.Context
import javax.inject.Inject

class DisableAppView @Inject constructor() : DisableAppPresenter {

    @JvmField
    @Inject
    var context: Context? = null

    @JvmField
    @Inject
    var helper: LabelsRepository? = null

    @JvmField
    @Inject
    var controller: DisableAppViewContract? = null

    init {
        Logger5.log(TAG, "Initializing DisableAppView")
        if (controller==null){
            Logger5.log(TAG,"DisableAppView is null")
        }else Logger5.log(TAG,"DisableAppView is initialized")
    }

    companion object {
        private val TAG = DisableAppView::class.java.simpleName
    }

}
