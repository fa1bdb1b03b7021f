package unnamed;

import com.norvalia.tracknext.ui.payout.activity.PayoutDetailsActivity;

/**
 * Injection contract that fills the dependencies of PayoutDetailsActivity.
 */
public interface PayoutDetailsInjector {
  void inject(PayoutDetailsActivity activity);
}
