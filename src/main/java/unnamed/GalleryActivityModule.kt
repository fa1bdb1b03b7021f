/*
 * Dagger module that exposes the bound Activity as a GalleryActivity by downcasting it.
 */
package unnamed

import android.app.Activity
import com.norvalia.tracknext.ui.dlc.epod.gallery.GalleryActivity
import dagger.Module
import dagger.Provides

@Module
object GalleryActivityModule {
    @Provides
    fun provideGalleryActivity(activity: Activity): GalleryActivity {
        // Unchecked cast: any other Activity type throws ClassCastException.
        return activity as GalleryActivity
    }
}
