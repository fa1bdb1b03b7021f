package unnamed;

import com.norvalia.tracknext.ui.custom.ezetap.EzetapCardSaleTransactionView;

/**
 * Fills the injectable fields of the card terminal's screen (its preferences, where the login keeps the merchant's
 * terminal settings); the screen reads it off the application's component.
 */
public interface EzetapCardSaleTransactionViewInjector {
    void inject(EzetapCardSaleTransactionView instance);
}
