package unnamed;

import javax.inject.Inject;

/**
 * Presenter of the About Us screen, bound to AboutUsPresenterContract by AboutUsModule.
 */
public class AboutUsPresenter implements AboutUsPresenterContract {
    @Inject
    public AboutUsPresenter() {
    }
}
