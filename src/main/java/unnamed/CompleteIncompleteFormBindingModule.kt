/*
 * Dagger bindings for the complete/incomplete form screen: a request for its presenter interface
 * gets CompleteIncompleteFormPresenter, and a request for its view gets the activity.
 */
package unnamed

import com.norvalia.tracknext.ui.completeIncompleteForm.CompleteIncompleteFormActivity
import com.norvalia.tracknext.ui.completeIncompleteForm.CompleteIncompleteFormPresenter
import dagger.Binds
import dagger.Module

@Module
abstract class CompleteIncompleteFormBindingModule {
    @Binds
    abstract fun bindPresenter(impl: CompleteIncompleteFormPresenter): CompleteIncompleteFormMvpPresenter

    /**
     * This binding resolves only if the component can also provide CompleteIncompleteFormActivity
     * itself.
     */
    @Binds
    abstract fun bindView(completeIncompleteFormActivity: CompleteIncompleteFormActivity): CompleteIncompleteFormView
}
