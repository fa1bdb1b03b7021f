/*
 * Dagger module that maps the inbox implementations to the interfaces that injection sites
 * request.
 */
package unnamed

import com.norvalia.tracknext.ui.dashboard.fragmentInbox.InboxFragment
import dagger.Binds
import dagger.Module

@Module
abstract class InboxBindingsModule {

    /**
     * Anything that injects InboxPresenterContract gets the InboxPresenter that the graph builds.
     */
    @Binds
    abstract fun bindInboxPresenter(inboxPresenter: InboxPresenter): InboxPresenterContract

    /**
     * Requests for FragmentCallbacks get the InboxFragment that the graph supplies.
     */
    @Binds
    abstract fun bindInboxFragment(inboxFragment: InboxFragment): FragmentCallbacks

}
