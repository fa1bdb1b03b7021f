package unnamed;

import com.norvalia.tracknext.ui.odometer.OdometerPresenter;

import dagger.Binds;

@dagger.Module
public abstract class OdometerPresenterModule {

    private OdometerPresenterModule() {
    }

    /**
     * Dagger supplies OdometerPresenter wherever a BaseViewModel is requested.
     */
    @Binds
    public abstract BaseViewModel bindPresenter(OdometerPresenter presenter);
}
