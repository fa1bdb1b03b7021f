package unnamed;

import com.norvalia.tracknext.ui.dlc.esign.pad.EsignPadActivity;

/**
 * Injector of the signature pad screen (cast from the activity component).
 */
public interface EsignPadComponent {

    void injectEsignPadActivity(EsignPadActivity activity);
}
