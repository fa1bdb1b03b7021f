package unnamed;

import androidx.lifecycle.ViewModel;

import com.norvalia.tracknext.ui.dashboard.fragmentCurrentOrder.CurrentOrderPresenter;
import com.norvalia.tracknext.ui.login.LoginPresenter;
import com.norvalia.tracknext.ui.splash.SplashPresenter;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The view models that the screens get through `by viewModels()`.
 */
@Module
public interface BindingsModule {
    @Binds
    @IntoMap
    @ClassKey(SplashPresenter.class)
    ViewModel bindSplashPresenter(SplashPresenter presenter);

    @Binds
    @IntoMap
    @ClassKey(LoginPresenter.class)
    ViewModel bindLoginPresenter(LoginPresenter presenter);

    @Binds
    @IntoMap
    @ClassKey(CurrentOrderPresenter.class)
    ViewModel bindCurrentOrderPresenter(CurrentOrderPresenter presenter);
}
