package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

/**
 * Builds the app's snackbars: the background colour follows the message type, the bar sits at
 * the top or bottom of its parent, and a loading message carries a progress spinner.
 */
public class SnackbarHelper {

    public enum MessageType {
        NONE, INFO, WARNING, ERROR, LOADING
    }

    public enum MessagePosition {
        TOP, BOTTOM
    }

    private final Context context;
    private final Snackbar snackbar;
    private final MessageType type;

    private SnackbarHelper(Context context, View parent, String message, MessageType type,
            MessagePosition position, int duration) {
        this.context = context;
        this.type = type == null ? MessageType.NONE : type;
        this.snackbar = Snackbar.make(parent, message == null ? "" : message, duration);
        View barView = snackbar.getView();
        int colour = backgroundColour(this.type);
        if (colour != 0) {
            barView.setBackgroundColor(colour);
        }
        if (position == MessagePosition.TOP) {
            ViewGroup.LayoutParams params = barView.getLayoutParams();
            if (params instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) params).gravity = Gravity.TOP;
                barView.setLayoutParams(params);
            } else if (params instanceof CoordinatorLayout.LayoutParams) {
                ((CoordinatorLayout.LayoutParams) params).gravity = Gravity.TOP;
                barView.setLayoutParams(params);
            }
        }
    }

    private static int backgroundColour(MessageType type) {
        switch (type) {
            case ERROR:
                return Color.parseColor("#D32F2F");
            case WARNING:
                return Color.parseColor("#F57C00");
            case INFO:
                return Color.parseColor("#1976D2");
            default:
                return 0;
        }
    }

    public static SnackbarHelper make(Context context, View parent, String message,
            MessageType type, MessagePosition position, int duration) {
        return new SnackbarHelper(context, parent, message, type, position, duration);
    }

    public static SnackbarHelper create(Context context, View parent, String message,
            MessageType type, MessagePosition position, int duration) {
        return make(context, parent, message, type, position, duration);
    }

    public static SnackbarHelper createSnackbar(Context context, View parent, String message,
            MessageType type, MessagePosition position, int duration) {
        return make(context, parent, message, type, position, duration);
    }

    public static SnackbarHelper makeSnackbar(Context context, View parent, String message,
            MessageType type, MessagePosition position, int duration) {
        return make(context, parent, message, type, position, duration);
    }

    public static SnackbarHelper show(Context context, View parent, String message,
            MessageType type, MessagePosition position, int duration) {
        return make(context, parent, message, type, position, duration);
    }

    /**
     * The snackbar itself, for callers that keep it to dismiss later. A LOADING message gets its
     * progress spinner here.
     */
    public Snackbar build() {
        if (type == MessageType.LOADING) {
            View content = ((ViewGroup) snackbar.getView()).getChildAt(0);
            if (content instanceof ViewGroup && content.getTag() == null) {
                content.setTag(MessageType.LOADING);
                ((ViewGroup) content).addView(new ProgressBar(context), 0);
            }
        }
        return snackbar;
    }

    public Snackbar withLoader() {
        return build();
    }

    public Snackbar getSnackbar() {
        return build();
    }

    public void show() {
        build().show();
    }

    public void dismiss() {
        snackbar.dismiss();
    }
}
