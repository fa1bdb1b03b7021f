/*
 * Fills the @Inject labelsRepository field of HotspotBottomSheetDialog for Dagger. injectMembers
 * takes a value from the provider on each call and assigns it through the static helper, which
 * other generated code can also call directly.
 */
package com.norvalia.tracknext.ui.hotspots.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.LabelsRepository;

public final class HotspotBottomSheetMembersInjector implements MembersInjector<HotspotBottomSheetDialog> {

  private Provider<LabelsRepository> labelsRepositoryProvider;

  public HotspotBottomSheetMembersInjector(Provider<LabelsRepository> labelsRepositoryProvider) {
    this.labelsRepositoryProvider = labelsRepositoryProvider;
  }

  @Override
  public void injectMembers(HotspotBottomSheetDialog instance) {
    injectLabelsRepository(instance, labelsRepositoryProvider.get());
  }

  public static void injectLabelsRepository(HotspotBottomSheetDialog instance, LabelsRepository labelsRepository) {
    instance.labelsRepository = labelsRepository;
  }
}
