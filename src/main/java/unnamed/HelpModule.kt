/*
 * Dagger module that supplies HelpContentPresenter as the HelpPresenter and HelpActivity as the
 * HelpView.
 */
package unnamed

import com.norvalia.tracknext.ui.help.HelpActivity
import dagger.Binds
import dagger.Module

@Module
abstract class HelpModule {
    @Binds
    internal abstract fun bindHelpPresenter(presenter: HelpContentPresenter): HelpPresenter

    @Binds
    internal abstract fun bindHelpView(helpActivity: HelpActivity): HelpView
}
