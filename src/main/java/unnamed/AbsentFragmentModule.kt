/*
 * Dagger bindings that inject AbsentFragment wherever AbsentView is requested and AbsentPresenter
 * wherever ResultCallback5 is requested.
 */
package unnamed

import com.norvalia.tracknext.ui.dashboard.fragmentAbsent.AbsentFragment
import dagger.Binds
import dagger.Module

@Module
abstract class AbsentFragmentModule {
    @Binds
    abstract fun bindAbsentView(absentFragment: AbsentFragment): AbsentView

    @Binds
    abstract fun bindAbsentPresenter(absentPresenterImpl: AbsentPresenter): ResultCallback5
}
