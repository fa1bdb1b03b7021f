package unnamed;

import com.norvalia.tracknext.ui.dlc.epod.gallery.GalleryActivity;

/**
 * Injector interface GalleryBaseActivity casts the activity component to.
 */
public interface GalleryComponent {
    void injectGalleryActivity(GalleryActivity activity);
}
