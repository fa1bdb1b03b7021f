package unnamed;

import android.content.Context;

import com.norvalia.tracknext.ui.dlc.checkout.CheckoutPresenter;
import com.norvalia.tracknext.ui.dlc.checkout.CheckoutPresenter_MembersInjector;

import javax.inject.Provider;

/**
 * Builds each CheckoutPresenter with its no-argument constructor and then fills every dependency
 * through member-injection setters. Each provider is asked once per get() call, so every presenter
 * gets whatever instance its provider returns at that moment.
 */
public final class CheckoutPresenterFactory implements Provider<CheckoutPresenter> {
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<MenuAccessRepository> menuAccessRepositoryProvider;

    private Provider<ShipmentCrateDao> shipmentCrateRepositoryProvider;

    private Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider;

    private Provider<CompletedOrderRepository> completedOrderRepositoryProvider;

    private Provider<ShipmentLocationDao2> shipmentStatusRepositoryProvider;

    private Provider<ShipmentLineItemRepository> shipmentLineItemRepositoryProvider;

    private Provider<FeedbackRepository> feedbackRepositoryProvider;

    private Provider<OfflineRepository> offlineRepositoryProvider;

    private Provider<FormStatusRepository> formStatusRepositoryProvider;

    private Provider<ReasonsRepository> reasonsRepositoryProvider;

    private Provider<Context> mContextProvider;

    private Provider<PreferencesManager> preferencesManagerProvider;

    private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;

    private Provider<LabelsRepository> labelsRepositoryProvider;

    private Provider<PlaybackListener> mViewProvider;

    private Provider<ApiDataSource> apiDataSourceProvider;

    @Override
    public CheckoutPresenter get() {
        // The presenter exists before any dependency is set, so its constructor must not rely on
        // injected fields.
        CheckoutPresenter instance = newCheckoutPresenter();
        // A provider that throws stops injection partway and get() returns nothing, so no
        // half-filled presenter escapes.
        CheckoutPresenter_MembersInjector.setUserRepository(instance, userRepositoryProvider.get());
        CheckoutPresenter_MembersInjector.setMenuAccessRepository(
            instance, menuAccessRepositoryProvider.get());
        CheckoutPresenter_MembersInjector.setShipmentLocationRepository(
            instance, shipmentLocationRepositoryProvider.get());
        CheckoutPresenter_MembersInjector.setCompletedOrderRepository(
            instance, completedOrderRepositoryProvider.get());
        CheckoutPresenter_MembersInjector.setShipmentStatusRepository(
            instance, shipmentStatusRepositoryProvider.get());
        CheckoutPresenter_MembersInjector.setShipmentCrateRepository(
            instance, shipmentCrateRepositoryProvider.get());
        CheckoutPresenter_MembersInjector.setShipmentLineItemRepository(
            instance, shipmentLineItemRepositoryProvider.get());
        CheckoutPresenter_MembersInjector.setFeedbackRepository(
            instance, feedbackRepositoryProvider.get());
        CheckoutPresenter_MembersInjector.setOfflineRepository(
            instance, offlineRepositoryProvider.get());
        CheckoutPresenter_MembersInjector.setFormStatusRepository(
            instance, formStatusRepositoryProvider.get());
        CheckoutPresenter_MembersInjector.setReasonsRepository(
            instance, reasonsRepositoryProvider.get());
        CheckoutPresenter_MembersInjector.setContext(instance, mContextProvider.get());
        CheckoutPresenter_MembersInjector.setPreferencesManager(
            instance, preferencesManagerProvider.get());
        CheckoutPresenter_MembersInjector.setClientPropertyRepository(
            instance, clientPropertyRepositoryProvider.get());
        CheckoutPresenter_MembersInjector.setLabelsRepository(
            instance, labelsRepositoryProvider.get());
        CheckoutPresenter_MembersInjector.setView(instance, mViewProvider.get());
        CheckoutPresenter_MembersInjector.setApiDataSource(instance, apiDataSourceProvider.get());
        return instance;
    }

    /**
     * Static so a bare presenter can be built without any providers. Its dependencies are all
     * still unset.
     */
    public static CheckoutPresenter newCheckoutPresenter() {
        return new CheckoutPresenter();
    }
}
