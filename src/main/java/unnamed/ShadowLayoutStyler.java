package unnamed;

import android.content.Context;
import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Gives a view a drop shadow (elevation). The listener, when given, hears once the styling is done
 * (HelpContentAdapter's ShineStarter starts its shine cycle from there).
 */
public class ShadowLayoutStyler {

    public interface Listener {
        void onStyled();
    }

    private static final float SHADOW_DP = 4f;

    private final Context context;
    private final Listener listener;

    public ShadowLayoutStyler(Context context) {
        this(context, null);
    }

    public ShadowLayoutStyler(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void style(View view) {
        ViewCompat.setElevation(view, SHADOW_DP * context.getResources().getDisplayMetrics().density);
        if (listener != null) {
            listener.onStyled();
        }
    }

    public void applyShadow(View view) {
        style(view);
    }

    public void apply(View view) {
        style(view);
    }

    public void applyStyle(View view) {
        style(view);
    }
}
