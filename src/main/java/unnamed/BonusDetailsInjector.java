/*
 * Declares a single inject entry point for the bonus details activity.
 */
package unnamed;

import com.norvalia.tracknext.ui.payout.activity.BonusDetailsActivity;

public interface BonusDetailsInjector {
  void inject(BonusDetailsActivity activity);
}
