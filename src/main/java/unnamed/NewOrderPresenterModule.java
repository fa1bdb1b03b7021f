/*
 * Abstract Dagger module that binds the injected NewOrderPresenter as a ViewModel; @IntoMap with
 * @ClassKey adds it to a Map keyed by its Class.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.norvalia.tracknext.ui.dashboard.fragmentNewOrder.NewOrderPresenter;

import dagger.Binds;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class NewOrderPresenterModule {
    /**
     * The view-model map's entry for NewOrderPresenter (DefaultViewModelFactories builds it from there).
     */
    @Binds
    @IntoMap
    @ClassKey(NewOrderPresenter.class)
    public abstract ViewModel bindNewOrderPresenter(NewOrderPresenter newOrderPresenter);

    private NewOrderPresenterModule() {
    }
}
