package unnamed;

import com.norvalia.tracknext.ui.dlc.epod.fragmentEpod.EpodFragment;

/**
 * Injects EpodFragment; implemented by the fragment component.
 */
public interface FragmentComponent {
    void inject(EpodFragment fragment);
}
