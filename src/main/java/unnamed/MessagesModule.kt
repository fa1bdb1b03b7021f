/*
 * Dagger module that exposes the bound Activity as MessagesActivity through a cast, which throws
 * for any other activity.
 */
package unnamed

import android.app.Activity
import com.norvalia.tracknext.ui.messages.MessagesActivity
import dagger.Module
import dagger.Provides

@Module
object MessagesModule {

    @Provides
    fun provideMessagesActivity(activity: Activity): MessagesActivity {
        return activity as MessagesActivity
    }
}
