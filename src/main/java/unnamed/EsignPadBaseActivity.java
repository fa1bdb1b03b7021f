/*
 * Injection is delegated to EsignPadComponent.
 */
package unnamed;

import com.norvalia.tracknext.ui.base.BaseActivity;
import com.norvalia.tracknext.ui.dlc.esign.pad.EsignPadActivity;

/**
 * Injecting base of the signature pad screen.
 */
public abstract class EsignPadBaseActivity extends BaseActivity {

    private boolean injected = false;

    @Override
    public void inject() {
        // The flag makes repeated inject() calls do nothing, so fields are filled only once per
        // instance.
        if (!injected) {
            injected = true;
            ((EsignPadComponent) generatedComponent()).injectEsignPadActivity((EsignPadActivity) ContextUtils.cast(this));
        }
    }
}
