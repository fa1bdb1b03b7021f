/*
 * Injection contract that supplies dependencies to an OdometerHistoryActivity through inject.
 */
package unnamed;

import com.norvalia.tracknext.ui.odometerHistory.OdometerHistoryActivity;

public interface OdometerHistoryInjector {
  void inject(OdometerHistoryActivity odometerHistoryActivity);
}
