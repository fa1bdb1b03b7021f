package unnamed;

import com.norvalia.tracknext.ui.incognito.IncognitoActivity;

/**
 * Fills the injectable fields of the given IncognitoActivity instance.
 */
public interface IncognitoActivityInjector {
    void inject(IncognitoActivity instance);
}
