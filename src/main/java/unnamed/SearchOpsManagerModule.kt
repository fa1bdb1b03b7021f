/*
 * Exposes the component's Activity as a SearchOpsManagerActivity and fails with ClassCastException
 * for any other activity.
 */
package unnamed

import android.app.Activity
import com.norvalia.tracknext.ui.addOpsManager.SearchOpsManagerActivity
import dagger.Module
import dagger.Provides

@Module
object SearchOpsManagerModule {
    @Provides
    fun provideSearchOpsManagerActivity(activity: Activity): SearchOpsManagerActivity {
        return activity as SearchOpsManagerActivity
    }
}
