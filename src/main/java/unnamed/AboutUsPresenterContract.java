package unnamed;

/**
 * Presenter side of the About Us screen (AboutUsModule binds AboutUsPresenter to it).
 */
public interface AboutUsPresenterContract {
}
