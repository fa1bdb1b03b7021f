/*
 * Dagger module that adds three trip summary presenters to the map of ViewModel bindings, each
 * keyed by its own class. The @Binds methods are abstract declarations with no runtime body;
 * Dagger binds the parameter type as the ViewModel for that key.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.norvalia.tracknext.ui.tripsSummary.summaryOrderDetails.SummaryOrderDetailsPresenter;
import com.norvalia.tracknext.ui.tripsSummary.summaryTripDetails.SummaryTripDetailsPresenter;
import com.norvalia.tracknext.ui.tripsSummary.tripSummary.TripSummaryDataPresenter;

import dagger.Binds;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class TripSummaryModule {
  /**
   * The private constructor keeps the module from being instantiated; Dagger only reads its
   * abstract bindings.
   */
  private TripSummaryModule() {}

  /**
   * The view-model map's entries of the trip summary screens (DefaultViewModelFactories builds them from there).
   */
  @Binds
  @IntoMap
  @ClassKey(TripSummaryDataPresenter.class)
  public abstract ViewModel bindTripSummaryPresenter(TripSummaryDataPresenter presenter);

  @Binds
  @IntoMap
  @ClassKey(SummaryTripDetailsPresenter.class)
  public abstract ViewModel bindSummaryTripDetailsPresenter(SummaryTripDetailsPresenter presenter);

  @Binds
  @IntoMap
  @ClassKey(SummaryOrderDetailsPresenter.class)
  public abstract ViewModel bindSummaryOrderDetailsPresenter(SummaryOrderDetailsPresenter presenter);
}
