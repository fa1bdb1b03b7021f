/*
 * Supplies a single fixed class-name string to the Dagger graph.
 */
package unnamed;

import dagger.Provides;

@dagger.Module
public final class TransferredOrderPresenterModule {

  /**
   * Never instantiated; Dagger calls the static method directly.
   */
  private TransferredOrderPresenterModule() {}

  @Provides
  public static String providePresenterClassName() {
    return "com.norvalia.tracknext.ui.dashboard.transfereedOrder.TransferredOrderPresenter";

  }
}
