package unnamed;

import com.norvalia.tracknext.ui.consentForm.details.ConsentFormDetailsActivity;

/**
 * Injector interface InjectableConsentFormDetailsActivity casts its generated component to.
 */
public interface ConsentFormDetailsActivityInjector {
    void injectConsentFormDetailsActivity(ConsentFormDetailsActivity activity);
}
