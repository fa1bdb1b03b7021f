/*
 * Injection interface with one method, inject, that takes a PromoDialogActivity.
 */
package unnamed;

import com.norvalia.tracknext.ui.promoDialog.PromoDialogActivity;

public interface PromoDialogActivityInjector {
    void inject(PromoDialogActivity promoDialogActivity);
}
