/*
 * Dagger module exposing GalleryActivity as the GalleryView implementation.
 */
package unnamed

import com.norvalia.tracknext.ui.dlc.epod.gallery.GalleryActivity
import dagger.Binds
import dagger.Module

@Module
abstract class GalleryModule {


    @Binds
    abstract fun bindGalleryView(activity: GalleryActivity): GalleryView
}
