/*
 * Builds a CheckoutPresenter by calling its no-argument constructor and then setting seventeen
 * dependencies through CheckoutPresenter_MembersInjector, one for each provider field. Each call
 * to get() asks every provider for one value and returns a new presenter. Whether presenters share
 * repositories therefore depends on what the providers return. The factory holds no other state.
 */
package unnamed;

import android.content.Context;

import com.norvalia.tracknext.ui.dlc.checkout.CheckoutPresenter;
import com.norvalia.tracknext.ui.dlc.checkout.CheckoutPresenter_MembersInjector;

import javax.inject.Provider;

public final class CheckoutPresenterFactory implements Provider<CheckoutPresenter> {
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<MenuAccessRepository> menuAccessRepositoryProvider;

    /**
     * Typed for ShipmentCrateDao; its value is what injectShipmentCrateRepository receives.
     */
    private Provider<ShipmentCrateDao> shipmentCrateRepositoryProvider;

    private Provider<ShipmentLocationRepository> shipmentLocationRepositoryProvider;

    private Provider<CompletedOrderRepository> completedOrderRepositoryProvider;

    /**
     * Typed for ShipmentLocationDao2 despite its name; its value is what
     * injectShipmentStatusRepository receives.
     */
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

    /**
     * Supplies the PlaybackListener passed to injectView.
     */
    private Provider<PlaybackListener> mViewProvider;

    private Provider<ApiDataSource> apiDataSourceProvider;

    @Override
    public CheckoutPresenter get() {
        // The presenter starts out bare and has its dependencies only after the injection calls
        // below have run, so nothing should use it before get() returns.
        CheckoutPresenter instance = newCheckoutPresenter();
        // Injections run in the order written, with one provider get() each; a provider that
        // throws stops the remaining injections and the partly set presenter is never returned.
        CheckoutPresenter_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
        CheckoutPresenter_MembersInjector.injectMenuAccessRepository(
            instance, menuAccessRepositoryProvider.get());
        CheckoutPresenter_MembersInjector.injectShipmentLocationRepository(
            instance, shipmentLocationRepositoryProvider.get());
        CheckoutPresenter_MembersInjector.injectCompletedOrderRepository(
            instance, completedOrderRepositoryProvider.get());
        CheckoutPresenter_MembersInjector.injectShipmentStatusRepository(
            instance, shipmentStatusRepositoryProvider.get());
        CheckoutPresenter_MembersInjector.injectShipmentCrateRepository(
            instance, shipmentCrateRepositoryProvider.get());
        CheckoutPresenter_MembersInjector.injectShipmentLineItemRepository(
            instance, shipmentLineItemRepositoryProvider.get());
        CheckoutPresenter_MembersInjector.injectFeedbackRepository(
            instance, feedbackRepositoryProvider.get());
        CheckoutPresenter_MembersInjector.injectOfflineRepository(
            instance, offlineRepositoryProvider.get());
        CheckoutPresenter_MembersInjector.injectFormStatusRepository(
            instance, formStatusRepositoryProvider.get());
        CheckoutPresenter_MembersInjector.injectReasonsRepository(
            instance, reasonsRepositoryProvider.get());
        CheckoutPresenter_MembersInjector.injectContext(instance, mContextProvider.get());
        CheckoutPresenter_MembersInjector.injectPreferencesManager(
            instance, preferencesManagerProvider.get());
        CheckoutPresenter_MembersInjector.injectClientPropertyRepository(
            instance, clientPropertyRepositoryProvider.get());
        CheckoutPresenter_MembersInjector.injectLabelsRepository(
            instance, labelsRepositoryProvider.get());
        CheckoutPresenter_MembersInjector.injectView(instance, mViewProvider.get());
        CheckoutPresenter_MembersInjector.injectApiDataSource(instance, apiDataSourceProvider.get());
        return instance;
    }

    /**
     * Static, so construction works without a factory instance; it injects nothing, so a presenter
     * made here alone has none of its dependencies set.
     */
    public static CheckoutPresenter newCheckoutPresenter() {
        return new CheckoutPresenter();
    }
}
