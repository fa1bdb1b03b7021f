package unnamed;

/**
 * The image pick screen (GalleryActivity) as GalleryModule binds it.
 */
public interface GalleryView {
}
