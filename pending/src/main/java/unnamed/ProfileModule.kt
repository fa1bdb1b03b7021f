/*
 * Dagger module that binds ProfileActivity to ProfileActivityInjector and Presenter to
 * ProfileContract, so injection sites can ask for the interfaces.
 */
package unnamed

import com.norvalia.tracknext.ui.profile.ProfileActivity
import com.norvalia.tracknext.ui.profile.ProfileActivityInjector
import dagger.Binds
import dagger.Module

@Module
internal abstract class ProfileModule {

    @Binds
    internal abstract fun bindProfileActivity(activity: ProfileActivity):ProfileActivityInjector

    @Binds
    internal abstract fun bindProfilePresenter(presenter: Presenter): ProfileContract

}
