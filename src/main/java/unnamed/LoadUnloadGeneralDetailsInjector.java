/*
 * Injection entry point that fills the dependencies of a LoadUnloadGeneralDetailsFragment.
 */
package unnamed;

import com.norvalia.tracknext.ui.orderDetails.fragmentOrderCrateSummary.LoadUnloadGeneralDetailsFragment;

public interface LoadUnloadGeneralDetailsInjector {
    void inject(LoadUnloadGeneralDetailsFragment fragment);
}
