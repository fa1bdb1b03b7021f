/*
 * Performs field injection for OrderCommentPresenter as a Dagger MembersInjector: the constructor
 * stores one Provider per dependency, and injectMembers asks each provider for a value and assigns
 * it to the matching package-private field of the presenter. Each static setter assigns a single
 * field and can also be called on its own. A call to injectMembers must finish before any
 * presenter request method runs, since those methods read the injected fields.
 */
package com.norvalia.tracknext.ui.orderDetails.fragmentOrderComment;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.ApiDataSource;
import unnamed.ClientPropertyRepository;
import unnamed.FormStatusRepository;
import unnamed.LabelsRepository;
import unnamed.MenuAccessRepository;
import unnamed.OrderCommentView;
import unnamed.PreferencesManager;

public final class OrderCommentPresenterInjector implements MembersInjector<OrderCommentPresenter> {
    private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;
    private Provider<ApiDataSource> apiDataSourceProvider;
    private Provider<MenuAccessRepository> menuAccessRepositoryProvider;
    private Provider<PreferencesManager> preferencesManagerProvider;
    private Provider<Context> contextProvider;
    private Provider<LabelsRepository> labelsRepositoryProvider;
    private Provider<FormStatusRepository> formStatusRepositoryProvider;
    private Provider<OrderCommentView> orderCommentViewProvider;

    /**
     * Stores the providers without calling them; no value is fetched until injectMembers, so a
     * null provider would only fail there.
     */
    public OrderCommentPresenterInjector(Provider<ClientPropertyRepository> clientPropertyRepositoryProvider,
        Provider<ApiDataSource> apiDataSourceProvider,
        Provider<MenuAccessRepository> menuAccessRepositoryProvider,
        Provider<PreferencesManager> preferencesManagerProvider,
        Provider<Context> contextProvider,
        Provider<LabelsRepository> labelsRepositoryProvider,
        Provider<FormStatusRepository> formStatusRepositoryProvider,
        Provider<OrderCommentView> orderCommentViewProvider) {
        this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
        this.apiDataSourceProvider = apiDataSourceProvider;
        this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.contextProvider = contextProvider;
        this.labelsRepositoryProvider = labelsRepositoryProvider;
        this.formStatusRepositoryProvider = formStatusRepositoryProvider;
        this.orderCommentViewProvider = orderCommentViewProvider;
    }

    /**
     * Calls get on every provider for each instance injected, so whether presenters share these
     * objects depends on how each provider is scoped; each setter writes one independent field, so
     * their order affects nothing shown.
     */
    @Override
    public void injectMembers(OrderCommentPresenter instance) {
        OrderCommentPresenterInjector.setContext(instance, contextProvider.get());
        OrderCommentPresenterInjector.setApiDataSource(instance, apiDataSourceProvider.get());
        OrderCommentPresenterInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
        OrderCommentPresenterInjector.setMenuAccessRepository(instance,menuAccessRepositoryProvider.get());
        OrderCommentPresenterInjector.setLabelsRepository(instance, labelsRepositoryProvider.get());
        OrderCommentPresenterInjector.setClientPropertyRepository(instance, clientPropertyRepositoryProvider.get());
        OrderCommentPresenterInjector.setFormStatusRepository(instance, formStatusRepositoryProvider.get());
        OrderCommentPresenterInjector.setOrderCommentView(instance, orderCommentViewProvider.get());
    }

    /**
     * Overwrites the field with no null check, so passing null leaves the presenter with no data
     * source to send requests through.
     */
    public static void setApiDataSource(OrderCommentPresenter instance, ApiDataSource apiDataSource) {
        instance.apiDataSource = apiDataSource;
    }

    public static void setClientPropertyRepository(OrderCommentPresenter instance, ClientPropertyRepository clientPropertyRepository){
        instance.clientPropertyRepository = clientPropertyRepository;
    }

    public static void setContext(OrderCommentPresenter instance, Context context) {
        instance.context = context;
    }

    public static void setFormStatusRepository(OrderCommentPresenter instance, FormStatusRepository formStatusRepository){
        instance.formStatusRepository = formStatusRepository;
    }

    /**
     * The view is assigned like any other dependency; every response callback in the presenter
     * reports through it.
     */
    public static void setOrderCommentView(OrderCommentPresenter instance, OrderCommentView orderCommentView){
        instance.orderCommentView = orderCommentView;
    }

    public static void setLabelsRepository(OrderCommentPresenter instance, LabelsRepository labelsRepository){
        instance.labelsRepository = labelsRepository;
    }

    public static void setMenuAccessRepository(OrderCommentPresenter instance, MenuAccessRepository menuAccessRepository) {
        instance.menuAccessRepository = menuAccessRepository;
    }

    public static void setPreferencesManager(OrderCommentPresenter instance, PreferencesManager preferencesManager) {
        instance.preferencesManager = preferencesManager;
    }
}
