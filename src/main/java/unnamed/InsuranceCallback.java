/*
 * Callback that receives an InsuranceFragment to bind to.
 */
package unnamed;

import com.norvalia.tracknext.ui.dashboard.fragmentInsurance.InsuranceFragment;

public interface InsuranceCallback {
    void bindFragment(InsuranceFragment insuranceFragment);
}
