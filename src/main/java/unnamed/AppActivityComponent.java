package unnamed;

import android.app.Activity;

import com.norvalia.tracknext.ui.login.LoginActivity;
import com.norvalia.tracknext.ui.splash.SplashActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;

/**
 * One component per activity, child of AppComponent2: the activity's injector interfaces are cast from it.
 * A screen's injector interface goes in the extends list, its activity module in modules.
 */
@Subcomponent(modules = {
        // one activity module a line
        DashboardActivityModule.class,
        DisableAppModule.class,
        UpdatePasswordModule.class,
        TripFormModule.class,
        MessagesModule.class,
        CompletePartialModule.class,
        DLCActivityModule.class,
        DlcBindingsModule.class,
})
public interface AppActivityComponent extends ActivityComponentBuilder,
        // one injector interface a line
        ActivityComponent,
        ResetPasswordActivityInjector,
        UpdatePasswordComponent,
        AccountExpiryActivityInjector,
        DisableAppActivityComponent,
        AppUpdateActivityComponent,
        TripFormInjector,
        SplashActivityInjector,
        TransferredOrderActivityComponent,
        CompletePartialComponent,
        DlcActivityInjector,
        MessagesInjector {

    void injectLoginActivity(LoginActivity activity);

    AppFragmentComponent.Factory fragmentComponentFactory();

    @Subcomponent.Factory
    interface Factory {
        AppActivityComponent create(@BindsInstance Activity activity);
    }
}
