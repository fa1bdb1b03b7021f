/*
 * Contributes each screen presenter to a Dagger map of ViewModel keyed by class, so code holding
 * that map can find the instance, or its Provider, for a requested view model class. Every method
 * has the same shape: @Binds hands the concrete class out as a ViewModel, @IntoMap adds it to the
 * map, and @ClassKey sets its key.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.norvalia.tracknext.ui.dashboard.fragmentCompletedOrder.CompletedOrderPresenter;
import com.norvalia.tracknext.ui.dashboard.transfereedOrder.TransferredOrderPresenter;
import com.norvalia.tracknext.ui.dashboard.fragmentCurrentOrder.CurrentOrderPresenter;
import com.norvalia.tracknext.ui.login.LoginPresenter;
import com.norvalia.tracknext.ui.passwordReset.ResetPasswordPresenter;
import com.norvalia.tracknext.ui.splash.SplashPresenter;

import com.norvalia.tracknext.ui.payout.viewmodel.PayoutViewModel;
import com.norvalia.tracknext.ui.bulkDeliver.BulkOrderPresenter;
import com.norvalia.tracknext.ui.addCrate.AddCratePresenter;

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

    @Binds
    @IntoMap
    @ClassKey(ResetPasswordPresenter.class)
    ViewModel bindResetPasswordPresenter(ResetPasswordPresenter presenter);

    @Binds
    @IntoMap
    @ClassKey(CompletedOrderPresenter.class)
    ViewModel bindCompletedOrderPresenter(CompletedOrderPresenter presenter);

    @Binds
    @IntoMap
    @ClassKey(TransferredOrderPresenter.class)
    ViewModel bindTransferredOrderPresenter(TransferredOrderPresenter presenter);

    @Binds
    @IntoMap
    @ClassKey(PayoutViewModel.class)
    ViewModel bindPayoutViewModel(PayoutViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(BulkOrderPresenter.class)
    ViewModel bindBulkOrderPresenter(BulkOrderPresenter presenter);

    @Binds
    @IntoMap
    @ClassKey(AddCratePresenter.class)
    ViewModel bindAddCratePresenter(AddCratePresenter presenter);

    /**
     * A new screen needs one more method of this shape, with its class used both as the key and as
     * the parameter type.
     */
    @Binds
    @IntoMap
    @ClassKey(com.norvalia.tracknext.ui.dlc.loadUnload.LoadUnloadPresenter.class)
    ViewModel bindLoadUnloadPresenter(com.norvalia.tracknext.ui.dlc.loadUnload.LoadUnloadPresenter presenter);
}
