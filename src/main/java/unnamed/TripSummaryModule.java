package unnamed;

import com.norvalia.tracknext.ui.tripsSummary.tripSummary.TripSummaryDataPresenter;

import dagger.Binds;

@dagger.Module
public abstract class TripSummaryModule {
  /**
   * Dagger uses the abstract binding and never instantiates the module.
   */
  private TripSummaryModule() {}

  @Binds
  public abstract BaseViewModel bindTripSummaryPresenter(TripSummaryDataPresenter presenter);
}
