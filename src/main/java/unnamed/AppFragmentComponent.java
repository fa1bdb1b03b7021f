/*
 * Declares the Dagger subcomponent that is built once for each fragment. Its modules supply the
 * bindings for fragment screens, and its extends list makes the generated component implement
 * every fragment injector interface, so one object can be cast to whichever injector a fragment
 * needs. Every binding of the parent activity component can be injected here as well. A module
 * here that binds a type already bound by an ancestor causes a duplicate-binding compile error.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import dagger.BindsInstance;
import dagger.Subcomponent;

/**
 * One component per fragment, child of its activity's AppActivityComponent: the fragment's injector interfaces
 * are cast from it. A fragment's injector interface goes in the extends list, its fragment module in modules.
 */
@Subcomponent(modules = {
        // one fragment module a line
        TrackerAppFragmentModule.class,
        PresenterModule.class,
        FragmentHostModule.class,
        CurrentOrderFragmentModule.class,
        FormBuilderFragmentModule.class,
        FormBuilderModule.class,
        MapFragmentModule.class,
        InboxModule.class,
        CommentFragmentModule.class,
        AbsentFragmentModule.class,
        AbsentFragmentProviderModule.class,
        OrderCommentFragmentModule.class,
        GeneralDetailsFragmentModule.class,
        GeneralDetailsModule.class,
        OrderDetailsFragmentModule.class,
        OrderDetailsModule.class,
        PaymentDetailsModule.class,
        LoadUnloadGeneralDetailsFragmentModule.class,
        LoadUnloadGeneralDetailsModule.class,
        CustomerHistoryModule.class,
        TripDetailsFragmentModule.class,
        BreakScheduleFragmentModule.class,
        CheckoutModule.class,
        CheckoutBindingsModule.class,
        HotspotSupplyModule.class,
        HotspotSupplyFragmentModule.class,
        HotspotDemandModule.class,
        AccountDetailsModule.class,
        OrderDetailBindingModule.class,
        CreateOrderFragmentsModule.class,
        LoadDLCModule.class,
        PaymentFragmentModule.class,
        PaymentModule.class,
        EsignFragmentModule.class,
        PunchedOrderFragmentModule.class,
        CustomerOrderCrateSummaryModule.class,
        EpodModule.class,
        EpodFragmentModule.class,
})
public interface AppFragmentComponent extends
        // one injector interface a line
        FragmentInjector,
        CurrentOrderFragmentInjector,
        FormBuilderFragmentInjector,
        NewOrdersFragmentInjector,
        CompletedOrdersFragmentInjector,
        DashboardFragmentsInjector,
        OrderCommentFragmentInjector,
        GeneralDetailsFragmentInjector,
        GeneralNewOrderDetailsFragmentInjector,
        PaymentDetailsFragmentInjector,
        LoadUnloadGeneralDetailsInjector,
        CustomerHistoryFragmentInjector,
        CustomerOrderGeneralDetailsFragmentInjector,
        CustomerOrderFormFragmentInjector,
        TripDetailsInjector,
        BreakScheduleFragmentInjector,
        OdometerComponent,
        EarningFragmentsInjector,
        CheckoutFragmentListener,
        InsuranceCallback,
        HotspotFragmentsInjector,
        AccountDetailsFragmentInjector,
        OrderDetailCOFragmentInjector,
        LoadDLCFragmentInjector,
        PaymentFragmentInjector,
        EsignComponent,
        PunchedOrderFragmentInjector,
        IncognitoSettingsFragmentInjector,
        NotificationFilterFragmentInjector,
        DateTimeDialogFragmentInjector,
        FromDateFragmentInjector,
        ActivityInjectorEntryPoint,
        CustomerOrderCrateSummaryFragmentInjector,
        FragmentComponent {

    // Dagger generates the implementation of this factory, and each call to create yields a new
    // component tied to the fragment it was given.
    @Subcomponent.Factory
    interface Factory {
        AppFragmentComponent create(@BindsInstance Fragment fragment);
    }
}
