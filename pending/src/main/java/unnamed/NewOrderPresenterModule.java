package unnamed;

import com.norvalia.tracknext.ui.dashboard.fragmentNewOrder.NewOrderPresenter;

import dagger.Binds;

@dagger.Module
public abstract class NewOrderPresenterModule {
    /**
     * Requests for BasePresenter in this module's graph resolve to NewOrderPresenter.
     */
    @Binds
    public abstract BasePresenter bindNewOrderPresenter(NewOrderPresenter newOrderPresenter);

    /**
     * Holds only abstract bindings, so it is never instantiated.
     */
    private NewOrderPresenterModule() {
    }
}
