package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.TextUtils;

/** One-button message dialogs. */
public final class DialogFactory {

    private DialogFactory() {
    }

    /**
     * Shows a dialog with the title, message and one button. The button answers
     * {@link DialogActionListener#onPositive()}; cancelling answers onNegative(). The icon id is
     * shown when it is not -1.
     */
    public static Dialog createDialog(Activity activity, String title, String message, int iconResId,
                                      String buttonLabel, DialogActionListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(buttonLabel, (dialog, which) -> {
                    if (listener != null) {
                        listener.onPositive();
                    }
                })
                .setOnCancelListener(dialog -> {
                    if (listener != null) {
                        listener.onNegative();
                    }
                });
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (iconResId != -1) {
            builder.setIcon(iconResId);
        }
        AlertDialog dialog = builder.create();
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }
}
