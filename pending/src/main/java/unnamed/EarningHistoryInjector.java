package unnamed;

import com.norvalia.tracknext.ui.payout.activity.EarningHistoryActivity;

/**
 * Injection contract that fills the dependencies of EarningHistoryActivity.
 */
public interface EarningHistoryInjector {
  void inject(EarningHistoryActivity activity);
}
