package unnamed;

import androidx.lifecycle.ViewModel;

import com.norvalia.tracknext.ui.odometer.OdometerPresenter;

import dagger.Binds;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class OdometerPresenterModule {

    private OdometerPresenterModule() {
    }

    /**
     * The view-model map's entry for OdometerPresenter (DefaultViewModelFactories builds it from there).
     */
    @Binds
    @IntoMap
    @ClassKey(OdometerPresenter.class)
    public abstract ViewModel bindPresenter(OdometerPresenter presenter);
}
