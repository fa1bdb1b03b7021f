package unnamed;

import com.norvalia.tracknext.ui.punchedOrders.fragmentPunchedOrders.PunchedOrderFragment;

/**
 * Fills the injectable fields of the given PunchedOrderFragment instance.
 */
public interface PunchedOrderFragmentInjector {
    void inject(PunchedOrderFragment fragment);
}
