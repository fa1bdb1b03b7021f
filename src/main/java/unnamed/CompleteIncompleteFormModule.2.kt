package unnamed

import com.norvalia.tracknext.ui.completeIncompleteForm.CompleteIncompleteFormActivity
import com.norvalia.tracknext.ui.completeIncompleteForm.CompleteIncompleteFormPresenterImpl
import dagger.Binds
import dagger.Module

/**
 * Dagger supplies these concrete classes wherever the presenter or view interface is injected.
 */
@Module
abstract class CompleteIncompleteFormModule {
    @Binds
    abstract fun bindPresenter(impl: CompleteIncompleteFormPresenterImpl): CompleteIncompleteFormPresenter

    @Binds
    abstract fun bindView(completeIncompleteFormActivity: CompleteIncompleteFormActivity): CompleteIncompleteFormView
}
