/*
 * Fills the dependency fields of an OrderCommentFragment from nine Providers held by the injector.
 * The constructor, or create, stores the providers. injectMembers then takes one value from each
 * provider and passes it to a static setter that assigns it straight to a fragment field, so those
 * fields cannot be private. The static setters can also be called on their own, without an
 * injector instance. Several setters come in pairs that write the same field under different
 * names, so the last one called decides the value.
 */
package com.norvalia.tracknext.ui.orderDetails.fragmentOrderComment;

import com.norvalia.tracknext.TrackNextApplication;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.AnalyticsUtility;
import unnamed.ClientPropertyRepository;
import unnamed.FirebaseUtility;
import unnamed.OrderCommentPresenterContract;
import unnamed.LabelsRepository;
import unnamed.PreferencesManager;
import unnamed.TransferGateway;
import unnamed.UserRepository;

public final class OrderCommentFragment_MembersInjector implements MembersInjector<OrderCommentFragment> {
    /**
     * Each provider is stored once here and read only in injectMembers. A null provider therefore
     * fails with a NullPointerException on the first injectMembers call, not at construction.
     */
    private Provider<OrderCommentPresenterContract> iOrderCommentPresenterProvider;
    private Provider<PreferencesManager> preferencesManagerProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;
    private Provider<LabelsRepository> labelsRepositoryProvider;
    private Provider<TrackNextApplication> applicationProvider;
    /**
     * Supplies the TransferGateway that injectMembers stores in the fragment's
     * transferUtilityProvider field.
     */
    private Provider<TransferGateway> awsUtilityProvider;
    private Provider<FirebaseUtility> firebaseUtilityProvider;
    private Provider<AnalyticsUtility> analyticsUtilityProvider;

    public OrderCommentFragment_MembersInjector(Provider<OrderCommentPresenterContract> iOrderCommentPresenterProvider,
            Provider<PreferencesManager> preferencesManagerProvider, Provider<UserRepository> userRepositoryProvider,
            Provider<ClientPropertyRepository> clientPropertyRepositoryProvider, Provider<LabelsRepository> labelsRepositoryProvider,
            Provider<TrackNextApplication> applicationProvider, Provider<TransferGateway> awsUtilityProvider,
            Provider<FirebaseUtility> firebaseUtilityProvider, Provider<AnalyticsUtility> analyticsUtilityProvider) {
        this.iOrderCommentPresenterProvider = iOrderCommentPresenterProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
        this.labelsRepositoryProvider = labelsRepositoryProvider;
        this.applicationProvider = applicationProvider;
        this.awsUtilityProvider = awsUtilityProvider;
        this.firebaseUtilityProvider = firebaseUtilityProvider;
        this.analyticsUtilityProvider = analyticsUtilityProvider;
    }

    /**
     * Takes the same arguments, in the same order, as the constructor. Every Provider type
     * argument differs, so swapping any two arguments fails to compile instead of misrouting a
     * dependency.
     */
    public static MembersInjector<OrderCommentFragment> create(Provider<OrderCommentPresenterContract> iOrderCommentPresenterProvider,
            Provider<PreferencesManager> preferencesManagerProvider, Provider<UserRepository> userRepositoryProvider,
            Provider<ClientPropertyRepository> clientPropertyRepositoryProvider, Provider<LabelsRepository> labelsRepositoryProvider,
            Provider<TrackNextApplication> applicationProvider, Provider<TransferGateway> awsUtilityProvider,
            Provider<FirebaseUtility> firebaseUtilityProvider, Provider<AnalyticsUtility> analyticsUtilityProvider) {
        return new OrderCommentFragment_MembersInjector(iOrderCommentPresenterProvider, preferencesManagerProvider,
                userRepositoryProvider, clientPropertyRepositoryProvider, labelsRepositoryProvider, applicationProvider,
                awsUtilityProvider, firebaseUtilityProvider, analyticsUtilityProvider);
    }

    @Override
    public void injectMembers(OrderCommentFragment instance) {
        injectOrderCommentPresenter(instance, iOrderCommentPresenterProvider.get());
        injectPreferencesManager(instance, preferencesManagerProvider.get());
        injectUserRepository(instance, userRepositoryProvider.get());
        injectClientPropertyRepository(instance, clientPropertyRepositoryProvider.get());
        injectLabelsRepository(instance, labelsRepositoryProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectFirebaseUtility(instance, firebaseUtilityProvider.get());
        injectAwsUtility(instance, awsUtilityProvider.get());
        injectAnalyticsUtility(instance, analyticsUtilityProvider.get());
    }

    /**
     * Writes analyticsTracker, the same field that injectAnalyticsTracker sets.
     */
    public static void injectAnalyticsUtility(OrderCommentFragment instance, AnalyticsUtility analyticsUtility) {
        instance.analyticsTracker = analyticsUtility;
    }

    public static void injectApplication(OrderCommentFragment instance, TrackNextApplication application) {
        instance.application = application;
    }

    /**
     * Writes transferUtilityProvider, the same field that injectTransferUtilityProvider sets, so
     * whichever runs last wins.
     */
    public static void injectAwsUtility(OrderCommentFragment instance, TransferGateway transferUtility) {
        instance.transferUtilityProvider = transferUtility;
    }

    public static void injectClientPropertyRepository(OrderCommentFragment instance, ClientPropertyRepository clientPropertyRepository) {
        instance.clientPropertyRepository = clientPropertyRepository;
    }

    /**
     * Writes firebaseProvider, also set by injectFirebaseProvider.
     */
    public static void injectFirebaseUtility(OrderCommentFragment instance, FirebaseUtility firebaseUtility) {
        instance.firebaseProvider = firebaseUtility;
    }

    /**
     * Writes commentPresenter, also set by injectCommentPresenter.
     */
    public static void injectOrderCommentPresenter(OrderCommentFragment instance, OrderCommentPresenterContract orderCommentPresenter) {
        instance.commentPresenter = orderCommentPresenter;
    }

    /**
     * Stores the LabelsRepository in stringTranslator, the field also written by
     * injectStringTranslator.
     */
    public static void injectLabelsRepository(OrderCommentFragment instance, LabelsRepository labelsRepository) {
        instance.stringTranslator = labelsRepository;
    }

    /**
     * Writes preferences, also set by injectPreferences.
     */
    public static void injectPreferencesManager(OrderCommentFragment instance, PreferencesManager preferencesManager) {
        instance.preferences = preferencesManager;
    }

    /**
     * Stores the UserRepository in userSession, the field also written by injectUserSession.
     */
    public static void injectUserRepository(OrderCommentFragment instance, UserRepository userRepository) {
        instance.userSession = userRepository;
    }

  public static void injectTransferUtilityProvider(OrderCommentFragment instance, TransferGateway transferUtilityProvider) {
    instance.transferUtilityProvider = transferUtilityProvider;
  }

  public static void injectUserSession(OrderCommentFragment instance, UserRepository userSession) {
    instance.userSession = userSession;
  }

  public static void injectFirebaseProvider(OrderCommentFragment instance, FirebaseUtility firebaseProvider) {
    instance.firebaseProvider = firebaseProvider;
  }

  public static void injectPreferences(OrderCommentFragment instance, PreferencesManager preferences) {
    instance.preferences = preferences;
  }

  public static void injectStringTranslator(OrderCommentFragment instance, LabelsRepository stringTranslator) {
    instance.stringTranslator = stringTranslator;
  }

  public static void injectCommentPresenter(OrderCommentFragment instance, OrderCommentPresenterContract commentPresenter) {
    instance.commentPresenter = commentPresenter;
  }

  public static void injectAnalyticsTracker(OrderCommentFragment instance, AnalyticsUtility analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
