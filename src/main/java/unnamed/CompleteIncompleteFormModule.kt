/*
 * Dagger module that exposes the injected Activity as a CompleteIncompleteFormActivity.
 */
package unnamed

import android.app.Activity
import com.norvalia.tracknext.ui.completeIncompleteForm.CompleteIncompleteFormActivity
import dagger.Module
import dagger.Provides

@Module
object CompleteIncompleteFormModule {

    /**
     * The cast throws ClassCastException when the bound Activity is any other type.
     */
    @Provides
    fun provideCompleteIncompleteFormActivity(activity: Activity): CompleteIncompleteFormActivity = activity as CompleteIncompleteFormActivity
}
