/*
 * Lets a component fill the injected members of a PayoutDetailsActivity.
 */
package unnamed;

import com.norvalia.tracknext.ui.payout.activity.PayoutDetailsActivity;

public interface PayoutDetailsComponent {
    void inject(PayoutDetailsActivity activity);
}
