/*
 * Fills the five dependency fields of a payment history presenter from providers supplied at
 * construction. The constructor stores the providers. injectMembers then asks each provider for a
 * value and hands it to the matching static setter, which assigns the presenter field. The
 * presenter must already exist, since this code only sets its fields and never creates it.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes each field of the presenter directly, so those fields must be reachable from this
 * package.
 */
public final class ActivityMembersInjector implements MembersInjector<PaymentHistoryPresenter> {

    /**
     * Supplies the presenter's context field. Each of the other providers likewise feeds exactly
     * one presenter field, through the setter with the matching suffix.
     */
    private Provider<Context> mContextProvider;

    private Provider<ApiDataSource> apiDataSourceProvider;

    private Provider<PreferencesManager> preferencesManagerProvider;

    private Provider<PaymentHistoryView> mViewProvider;

    private Provider<LabelsRepository> labelsRepositoryProvider;

    /**
     * Providers are stored as given and none is checked for null, so a null provider fails only
     * when injectMembers calls get on it.
     */
    public ActivityMembersInjector(Provider<Context> mContextProvider,
                                   Provider<ApiDataSource> apiDataSourceProvider,
                                   Provider<PreferencesManager> preferencesManagerProvider,
                                   Provider<PaymentHistoryView> mViewProvider,
                                   Provider<LabelsRepository> labelsRepositoryProvider) {
        this.mContextProvider = mContextProvider;
        this.apiDataSourceProvider = apiDataSourceProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.mViewProvider = mViewProvider;
        this.labelsRepositoryProvider = labelsRepositoryProvider;
    }


    /**
     * Can be called again on the same presenter, and each field is then overwritten with the
     * result of a new get call.
     */
    @Override
    public void injectMembers(PaymentHistoryPresenter paymentHistoryPresenter) {
        // Each provider is queried once per call, in this order: context, API data source,
        // preferences, view, labels.
        injectContext(paymentHistoryPresenter, mContextProvider.get());
        injectApiDataSource(paymentHistoryPresenter, apiDataSourceProvider.get());
        injectPreferencesManager(paymentHistoryPresenter, preferencesManagerProvider.get());
        injectView(paymentHistoryPresenter, mViewProvider.get());
        injectLabelsRepository(paymentHistoryPresenter, labelsRepositoryProvider.get());

    }


    /**
     * Static setters so that one field can be injected without an injector instance.
     */
    public static void injectApiDataSource(PaymentHistoryPresenter paymentHistoryPresenter,
                                           ApiDataSource apiDataSource) {
        // This is a plain assignment: a null argument leaves the field null and replaces any
        // earlier value.
        paymentHistoryPresenter.apiDataSource = apiDataSource;
    }

    public static void injectLabelsRepository(PaymentHistoryPresenter paymentHistoryPresenter,
                                              LabelsRepository labelsRepository) {
        paymentHistoryPresenter.labelsRepository = labelsRepository;
    }

    public static void injectContext(PaymentHistoryPresenter paymentHistoryPresenter,
                                     Context context) {
        paymentHistoryPresenter.context = context;
    }

    public static void injectView(PaymentHistoryPresenter paymentHistoryPresenter,
                                  PaymentHistoryView view) {
        paymentHistoryPresenter.view = view;
    }

    public static void injectPreferencesManager(PaymentHistoryPresenter paymentHistoryPresenter,
                                                PreferencesManager preferencesManager) {
        // Calling this setter on its own leaves the other four presenter fields untouched.
        paymentHistoryPresenter.preferencesManager = preferencesManager;
    }
}
