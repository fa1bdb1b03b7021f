package unnamed;

import com.norvalia.tracknext.ui.dlc.esign.fragmentEsign.EsignFragment;

/**
 * Injects the DLC's e-sign step (EsignFragment); implemented by the fragment component.
 */
public interface EsignComponent {
    void inject(EsignFragment fragment);
}
