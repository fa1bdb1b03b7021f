package unnamed;

import com.norvalia.tracknext.ui.dlc.load_unload.fragment.LoadDLCFragment;

/**
 * Injects the DLC's load / unload step (LoadDLCFragment); implemented by the fragment component.
 */
public interface LoadDLCFragmentInjector {
    void injectLoadDLCFragment(LoadDLCFragment fragment);
}
