package unnamed;

/**
 * View side of the About Us screen (AboutUsModule binds AboutUsActivity to it).
 */
public interface AboutUsViewContract {
}
