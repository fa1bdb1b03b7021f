/*
 * Dagger members injector that fills a BreakScheduleFragment's presenter and labels repository
 * from two providers. injectMembers pulls one value from each provider per call and hands it to
 * the static setters, which can also be called directly with ready values.
 */
package unnamed;

import com.norvalia.tracknext.ui.trips.tripsDetails.FragmentBreakSchedule.BreakScheduleFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BreakScheduleFragmentMembersInjector implements MembersInjector<BreakScheduleFragment> {
  private Provider<SchedulePresenter> iBreakScheduleFragmentPresenterProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider;

  public BreakScheduleFragmentMembersInjector(
      Provider<SchedulePresenter> iBreakScheduleFragmentPresenterProvider,
      Provider<LabelsRepository> labelsRepositoryProvider) {
    this.iBreakScheduleFragmentPresenterProvider = iBreakScheduleFragmentPresenterProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
  }

  @Override
  public void injectMembers(BreakScheduleFragment instance) {
    // The presenter is set before the labels repository, and each provider's get runs once per
    // injection.
    injectBreakSchedulePresenter(instance,iBreakScheduleFragmentPresenterProvider.get());
    injectLabelsRepository(instance,labelsRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so iBreakScheduleFragmentPresenter must be public on the fragment,
   * which lives in another package; injectLabelsRepository below relies on the same.
   */
  public static void injectBreakSchedulePresenter(BreakScheduleFragment fragment, SchedulePresenter presenter) {
    fragment.iBreakScheduleFragmentPresenter = presenter;
  }

  public static void injectLabelsRepository(BreakScheduleFragment fragment, LabelsRepository labelsRepository) {
    fragment.labelsRepository = labelsRepository;
  }
}
