package unnamed;

import com.norvalia.tracknext.ui.consentForm.list.ConsentFormListActivity;

/**
 * Fills the injectable fields of the consent form list (ConsentFormListActivity).
 */
public interface ConsentFormListActivityInjector {
    void injectConsentFormListActivity(ConsentFormListActivity activity);
}
