/*
 * Dagger module that provides the bound Fragment cast to InboxFragment; any other fragment type
 * makes the cast throw.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.norvalia.tracknext.ui.dashboard.fragmentInbox.InboxFragment
import dagger.Module
import dagger.Provides

@Module
object InboxModule {

    @Provides
    fun provideInboxFragment(fragment: Fragment): InboxFragment {
        return fragment as InboxFragment
    }
}
