/*
 * Fills the dependency fields of a CommentFragment under Dagger's MembersInjector contract. Seven
 * providers are taken once, through the constructor or create, and kept for the injector's life.
 * Each injectMembers call asks every provider for a value and hands it to a matching static
 * setter, which writes one public field of the fragment. The setters can also be called on their
 * own with values obtained elsewhere.
 */
package unnamed;

import com.norvalia.tracknext.ui.dashboard.fragmentInbox.fragmentComment.CommentFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * CommentFragment is in another package, so every assigned field there must be public.
 */
public final class CommentFragmentMembersInjector implements MembersInjector<CommentFragment> {
  /**
   * Providers are only stored here and get() is deferred until injectMembers, so each injection
   * asks every provider afresh rather than reusing a value held by this class.
   */
  private Provider<AnalyticsUtility> analyticsUtilityProvider;

  private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;

  private Provider<FirebaseUtility> firebaseUtilityProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider;

  private Provider<CommentPresenter> mPresenterProvider;

  private Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  /**
   * Arguments are kept without checks, so a null provider only shows up when injectMembers calls
   * get() on it.
   */
  public CommentFragmentMembersInjector(Provider<AnalyticsUtility> analyticsUtilityProvider,
      Provider<ClientPropertyRepository> clientPropertyRepositoryProvider,
      Provider<FirebaseUtility> firebaseUtilityProvider,
      Provider<LabelsRepository> labelsRepositoryProvider,
      Provider<CommentPresenter> mPresenterProvider,
      Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.analyticsUtilityProvider = analyticsUtilityProvider;
    this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
    this.firebaseUtilityProvider = firebaseUtilityProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.shipmentLocationRepositoryProvider = shipmentLocationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Static factory that matches the constructor argument for argument and returns the injector
   * through its interface type.
   */
  public static MembersInjector<CommentFragment> create(
      Provider<AnalyticsUtility> analyticsUtilityProvider,
      Provider<ClientPropertyRepository> clientPropertyRepositoryProvider,
      Provider<FirebaseUtility> firebaseUtilityProvider,
      Provider<LabelsRepository> labelsRepositoryProvider,
      Provider<CommentPresenter> mPresenterProvider,
      Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new CommentFragmentMembersInjector(analyticsUtilityProvider,
        clientPropertyRepositoryProvider, firebaseUtilityProvider, labelsRepositoryProvider,
        mPresenterProvider, shipmentLocationRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Because each get() runs just before its own setter, a provider that throws part way, say the
   * user repository, leaves presenter, labels and client property already set and the remaining
   * three fields untouched.
   */
  @Override
  public void injectMembers(CommentFragment instance) {
    // Presenter is set first and the analytics utility last, so fields are set one at a time in
    // this order.
    injectPresenter(instance, mPresenterProvider.get());
    injectLabelsRepository(instance, labelsRepositoryProvider.get());
    injectClientPropertyRepository(instance, clientPropertyRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectShipmentLocationRepository(instance, shipmentLocationRepositoryProvider.get());
    injectFirebaseUtility(instance, firebaseUtilityProvider.get());
    injectAnalyticsUtility(instance, analyticsUtilityProvider.get());
  }

  /**
   * Static setters allow a single field to be set without holding the providers.
   */
  public static void injectAnalyticsUtility(CommentFragment instance,
      AnalyticsUtility analyticsUtility) {
    // Plain assignment: a null value is stored as is and replaces whatever the field held before.
    instance.analyticsUtility =  analyticsUtility;
  }

  public static void injectClientPropertyRepository(CommentFragment instance,
      ClientPropertyRepository clientPropertyRepository) {
    instance.clientPropertyRepository =  clientPropertyRepository;
  }

  public static void injectFirebaseUtility(CommentFragment instance,
      FirebaseUtility firebaseUtility) {
    instance.firebaseUtility =  firebaseUtility;
  }

  public static void injectLabelsRepository(CommentFragment instance,
      LabelsRepository labelsRepository) {
    instance.labelsRepository =  labelsRepository;
  }

  /**
   * The value lands in the field mPresenter, whose name differs from this setter's parameter.
   */
  public static void injectPresenter(CommentFragment instance, CommentPresenter presenter) {
    instance.mPresenter =  presenter;
  }

  public static void injectShipmentLocationRepository(CommentFragment instance,
      ShipmentLocationRepository2 shipmentLocationRepository) {
    // A ShipmentLocationRepository2 is stored in the field named shipmentLocationRepository.
    instance.shipmentLocationRepository =  shipmentLocationRepository;
  }

  public static void injectUserRepository(CommentFragment instance,
      UserRepository userRepository) {
    instance.userRepository =  userRepository;
  }
}
