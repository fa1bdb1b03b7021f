package unnamed;

import com.norvalia.tracknext.ui.payout.activity.EarningActivity;

/**
 * Injection contract that fills the dependencies of EarningActivity.
 */
public interface EarningInjector {
  void inject(EarningActivity activity);
}
