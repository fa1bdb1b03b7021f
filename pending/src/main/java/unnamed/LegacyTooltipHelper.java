/*
 * Sets a view's tooltip text with the platform call on API level 26 and above, and through
 * TooltipHandler on older levels.
 */
package unnamed;

import android.os.Build;
import android.view.View;

public class LegacyTooltipHelper {
    private LegacyTooltipHelper() {
    }

    public static void setTooltip(final View view, final CharSequence charSequence) {
        if (Build.VERSION.SDK_INT >= 26) {
            view.setTooltipText(charSequence);
        } else {
            TooltipHandler.setTooltip(view, charSequence);
        }
    }
}
