/*
 * Builds the dependency graph for one activity. Dagger generates a subcomponent that combines the
 * listed modules' bindings with the parent's and implements the methods declared in every extended
 * interface. An activity creates it through the Factory, passing itself in, then injects its
 * fields. Fragments build their own child graph from fragmentComponentFactory, and that graph sees
 * everything bound here. Two listed modules that bind the same type, or an injection needing a
 * type nothing binds, stop the build.
 */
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
        OrderDetailsTabModule.class,
        CustomerOrderDetailsActivityModule.class,
        CustomerOrderFormModule.class,
        IncompleteOrderModule.class,
        UpdateOrderViewDetailsModule.class,
        CompleteIncompleteFormModule.class,
        CompleteIncompleteFormBindingModule.class,
        OrderDashboardModule.class,
        OrderDashboardActivityModule.class,
        PunchedOrderModule.class,
        TripsBindingModule.class,
        TripDetailsBindingModule.class,
        TripDetailsTabModule.class,
        OdometerHistoryModule.class,
        PaymentHistoryModule.class,
        CashTransactionModule.class,
        CashTransactionActivityModule.class,
        TransactionDetailsActivityModule.class,
        OrderTransferModule.class,
        RelayModule.class,
        SearchOpsManagerModule.class,
        SearchOpsManagerBindingsModule.class,
        CreateOrderActivityModule.class,
        BarcodeActivityModule.class,
        NotificationHistoryModule.class,
        NotificationHistoryBindingsModule.class,
        HelpActivityModule.class,
        HelpModule.class,
        AboutUsModule.class,
        IncognitoModule.class,
        LeaderboardActivityModule.class,
        DMProfileActivityModule.class,
        DLCActivityModule.class,
        DlcBindingsModule.class,
        HotspotModule.class,
        EsignPadActivityModule.class,
        EsignPadModule.class,
        AddNewOrderODActivityModule.class,
        OrderBindingModule.class,
        BarcodeScannerActivityModule.class,
        OrderScanModule.class,
        GroupReasonsModule.class,
        GalleryActivityModule.class,
        GalleryModule.class,
        AdditionalDetailsActivityModule.class,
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
        OrderDetailsComponent,
        CustomerOrderDetailsActivityInjector,
        UpdateOrderComponent,
        IncompleteOrderActivityInjector,
        CompleteIncompleteFormActivityInjector,
        OrderDashboardComponent,
        PunchedOrderActivity_GeneratedInjector,
        TripsActivityInjector,
        TripDetailsTabActivityInjector,
        OdometerHistoryInjector,
        TripSummaryInjector,
        RelayOrderListActivity_GeneratedInjector,
        OrderTransferActivity_GeneratedInjector,
        RelayDaActivity_GeneratedInjector,
        SearchOpsManagerActivityInjector,
        BarcodeActivityInjector,
        BulkOrderComponent,
        CreateOrderComponent,
        AddCrateComponent,
        MessagesInjector,
        PaymentHistoryComponent,
        CashTransactionComponent,
        TransactionDetailsComponent,
        EarningInjector,
        PayoutDetailsComponent,
        PayoutDetailsInjector,
        BonusDetailsInjector,
        NotificationHistoryInjector,
        SettingsActivityInjector,
        HelpActivityComponent,
        AboutUsActivityInjector,
        IncognitoActivityInjector,
        LeaderboardActivityInjector,
        ProfileInjector,
        ConsentFormDetailsActivityInjector,
        ConsentFormListActivityInjector,
        PromoDialogActivityInjector,
        BrowserActivityInjector,
        DMProfileActivityInjector,
        DlcActivityInjector,
        HotspotTabActivityInjector,
        EsignPadComponent,
        AddNewOrderODComponent,
        OrderScanComponent,
        BarcodeScannerActivityInjector,
        GroupReasonsComponent,
        LoadUnloadComponent,
        GalleryComponent,
        CimbPaymentHandler,
        EpodPreviewActivityInjector,
        AdditionalDetailsActivityInjector {

    // Fills LoginActivity's @Inject fields from this graph. It must run before the activity reads
    // any of them. A binding that no listed module or parent provides fails the build rather than
    // this call.
    void injectLoginActivity(LoginActivity activity);

    // Returns the factory for the fragment subcomponent. Fragment graphs made from it inherit this
    // component's bindings, including the Activity, so the fragments of one activity share any
    // objects scoped to this component.
    AppFragmentComponent.Factory fragmentComponentFactory();

    // Dagger generates this factory. Each create call returns a new component with its own scoped
    // instances, so one activity's component is not reused by another.
    @Subcomponent.Factory
    interface Factory {
        AppActivityComponent create(@BindsInstance Activity activity);
    }
}
