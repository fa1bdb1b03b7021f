/*
 * Fills a FormBuilderPresenter's fields for Dagger from nine providers. injectMembers calls get
 * once on each provider and passes the value to a static setter that assigns one field. The
 * setters are public and static, so a single field can be set without the providers. The Context
 * is set first and the view reference fourth, and the other fields follow in the order of
 * injectMembers. Unlike the fragment's injector, this class has no create factory, so it is built
 * only through its constructor.
 */
package com.norvalia.tracknext.ui.formBuilder;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.ApiDataSource;
import unnamed.ClientPropertyRepository;
import unnamed.FormBuilderImageRepository;
import unnamed.FormBuilderRepository;
import unnamed.FormStatusRepository;
import unnamed.LabelsRepository;
import unnamed.OfflineRepository;

public final class FormBuilderPresenter_MembersInjector implements MembersInjector<FormBuilderPresenter> {
    /**
     * Providers are stored and not called until injectMembers, so building this injector creates
     * no dependencies.
     */
    private Provider<ApiDataSource> apiDataSourceProvider;
    private Provider<FormBuilderRepository> formBuilderRepositoryProvider;
    private Provider<FormStatusRepository> formStatusRepositoryProvider;
    private Provider<LabelsRepository> labelsRepositoryProvider;
    private Provider<Context> mContextProvider;
    /**
     * Supplies the FormBuilderFragment that injectMView stores in mView.
     */
    private Provider<FormBuilderFragment> mViewProvider;
    private Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider;
    private Provider<OfflineRepository> offlineRepositoryProvider;
    private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;

    /**
     * The parameter order differs from the order injectMembers reads the providers in; each
     * argument is matched to its field by position, so callers must pass them in the declared
     * order.
     */
    public FormBuilderPresenter_MembersInjector(Provider<ApiDataSource> apiDataSourceProvider,
            Provider<FormBuilderRepository> formBuilderRepositoryProvider,
            Provider<FormStatusRepository> formStatusRepositoryProvider,
            Provider<LabelsRepository> labelsRepositoryProvider,
            Provider<Context> mContextProvider,
            Provider<FormBuilderFragment> mViewProvider,
            Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider,
            Provider<OfflineRepository> offlineRepositoryProvider,
            Provider<ClientPropertyRepository> clientPropertyRepositoryProvider) {
        this.apiDataSourceProvider = apiDataSourceProvider;
        this.formBuilderRepositoryProvider = formBuilderRepositoryProvider;
        this.formStatusRepositoryProvider = formStatusRepositoryProvider;
        this.labelsRepositoryProvider = labelsRepositoryProvider;
        this.mContextProvider = mContextProvider;
        this.mViewProvider = mViewProvider;
        this.formBuilderImageRepositoryProvider = formBuilderImageRepositoryProvider;
        this.offlineRepositoryProvider = offlineRepositoryProvider;
        this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
    }

    @Override
    public void injectMembers(FormBuilderPresenter instance) {
        // If any get throws, the fields set before it stay set and the rest keep their previous
        // values.
        injectMContext(instance, mContextProvider.get());
        injectApiDataSource(instance, apiDataSourceProvider.get());
        injectFormBuilderRepository(instance, formBuilderRepositoryProvider.get());
        // mView points back at a fragment. That fragment's formBuilderPresenter is a
        // FormBuilderContract, so the two objects may reference each other.
        injectMView(instance, mViewProvider.get());
        // The remaining five fields have no dependence on one another here, so their order only
        // matters when a provider throws.
        injectLabelsRepository(instance, labelsRepositoryProvider.get());
        injectFormStatusRepository(instance, formStatusRepositoryProvider.get());
        injectOfflineRepository(instance, offlineRepositoryProvider.get());
        injectFormBuilderImageRepository(instance, formBuilderImageRepositoryProvider.get());
        injectClientPropertyRepository(instance, clientPropertyRepositoryProvider.get());
    }

    public static void injectApiDataSource(FormBuilderPresenter instance, ApiDataSource apiDataSource) {
        instance.apiDataSource = apiDataSource;
    }

    public static void injectClientPropertyRepository(FormBuilderPresenter instance, ClientPropertyRepository clientPropertyRepository) {
        instance.clientPropertyRepository = clientPropertyRepository;
    }

    public static void injectFormBuilderImageRepository(FormBuilderPresenter instance, FormBuilderImageRepository formBuilderImageRepository) {
        instance.formBuilderImageRepository = formBuilderImageRepository;
    }

    public static void injectFormBuilderRepository(FormBuilderPresenter instance, FormBuilderRepository formBuilderRepository) {
        instance.formBuilderRepository = formBuilderRepository;
    }

    public static void injectFormStatusRepository(FormBuilderPresenter instance, FormStatusRepository formStatusRepository) {
        instance.formStatusRepository = formStatusRepository;
    }

    public static void injectLabelsRepository(FormBuilderPresenter instance, LabelsRepository labelsRepository) {
        instance.labelsRepository = labelsRepository;
    }

    /**
     * Each setter is a plain assignment that accepts null as readily as a value.
     */
    public static void injectMContext(FormBuilderPresenter instance, Context mContext) {
        instance.mContext = mContext;
    }

    /**
     * Stores the fragment as the presenter's view reference with no check on its state.
     */
    public static void injectMView(FormBuilderPresenter instance, FormBuilderFragment mView) {
        instance.mView = mView;
    }

    public static void injectOfflineRepository(FormBuilderPresenter instance, OfflineRepository offlineRepository) {
        instance.offlineRepository = offlineRepository;
    }
}
