package unnamed

import dagger.Binds
import dagger.Module

/** The reasons screen's (CompletePartialActivity) bindings: its presenter, under the view type the screen holds it as. */
@Module
abstract class CompletePartialModule {

    @Binds abstract fun bindReasonsView(impl: ReasonsPresenter): ReasonsView
}
