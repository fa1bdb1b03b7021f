package unnamed

import android.app.Activity
import com.norvalia.tracknext.ui.updatePassword.UpdatePasswordActivity
import dagger.Module
import dagger.Provides

/**
 * The update password screen is the LoginView its presenter reports to.
 */
@Module
object UpdatePasswordModule {

    @Provides
    fun provideLoginView(activity: Activity): LoginView = activity as UpdatePasswordActivity
}
