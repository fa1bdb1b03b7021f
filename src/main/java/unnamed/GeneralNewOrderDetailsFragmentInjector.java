package unnamed;

import com.norvalia.tracknext.ui.orderDetails.fragmentNewOrderGeneralDetails.GeneralNewOrderDetailsFragment;

/** Fragment injector that GeneralNewOrderDetailsFragmentBase casts the fragment component to. */
public interface GeneralNewOrderDetailsFragmentInjector {
    void injectGeneralNewOrderDetailsFragment(GeneralNewOrderDetailsFragment fragment);
}
