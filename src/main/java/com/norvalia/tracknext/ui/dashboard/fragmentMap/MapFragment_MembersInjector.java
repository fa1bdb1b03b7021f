/*
 * Copies dependencies from six Provider fields into a MapFragment's fields. injectMembers asks
 * each provider for a value and hands it to a matching static setter, which writes straight to the
 * fragment's package-visible field. The static setters can also be called on their own. Two pairs
 * of them write the same field, so whichever setter of a pair runs last decides the value. Every
 * provider must be set before injectMembers runs, because each one is dereferenced without a
 * check.
 */
package com.norvalia.tracknext.ui.dashboard.fragmentMap;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.ApiDataSource;
import unnamed.LabelsRepository;
import unnamed.MapPresenterContract;
import unnamed.PreferencesManager;
import unnamed.MenuAccessRepository;
import unnamed.ClientPropertyRepository;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  private Provider<MapPresenterContract> mMapPresenterProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider;

  private Provider<ApiDataSource> apiDataSourceProvider;

  private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;

  private Provider<MenuAccessRepository> menuAccessRepositoryProvider;

  private Provider<PreferencesManager> preferencesManagerProvider;

  @Override
  public void injectMembers(MapFragment instance) {
    // The presenter is set first and the preferences manager last. Each get() is called once per
    // injectMembers call, so a provider that hands out new objects gives each fragment its own.
    injectMapPresenter(instance,mMapPresenterProvider.get());
    injectLabelsRepository(instance,labelsRepositoryProvider.get());
    injectApiDataSource(instance,apiDataSourceProvider.get());
    injectClientPropertyRepository(instance,clientPropertyRepositoryProvider.get());
    injectMenuAccessRepository(instance,menuAccessRepositoryProvider.get());
    injectPreferencesManager(instance,preferencesManagerProvider.get());
  }

  public static void injectApiDataSource(MapFragment instance, ApiDataSource apiDataSource) {
    instance.apiDataSource = apiDataSource;
  }

  public static void injectClientPropertyRepository(MapFragment instance,
      ClientPropertyRepository clientPropertyRepository) {
    instance.clientPropertyRepository = clientPropertyRepository;
  }

  /**
   * Writes the translator field, which injectTranslator also writes, so the two are
   * interchangeable.
   */
  public static void injectLabelsRepository(MapFragment instance, LabelsRepository translator) {
    instance.translator = translator;
  }

  public static void injectMapPresenter(MapFragment instance, MapPresenterContract mapPresenter) {
    instance.mapPresenter = mapPresenter;
  }

  public static void injectMenuAccessRepository(MapFragment instance,
      MenuAccessRepository menuAccessRepository) {
    instance.menuAccessRepository = menuAccessRepository;
  }

  /**
   * Writes sharedPreferences, the same field injectSharedPreferences writes.
   */
  public static void injectPreferencesManager(MapFragment instance,
      PreferencesManager sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectTranslator(MapFragment instance, LabelsRepository translator) {
    instance.translator = translator;
  }

  public static void injectSharedPreferences(MapFragment instance, PreferencesManager sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
