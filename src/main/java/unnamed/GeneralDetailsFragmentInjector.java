package unnamed;

import com.norvalia.tracknext.ui.orderDetails.fragmentGeneralDetails.GeneralDetailsFragment;

/** Fragment injector that GeneralDetailsFragmentBase casts the fragment component to. */
public interface GeneralDetailsFragmentInjector {
    void injectGeneralDetailsFragment(GeneralDetailsFragment fragment);
}
