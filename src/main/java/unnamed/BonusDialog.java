package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Bonus notice shown by BaseActivity.showBonusDialog: the amount (currency symbol + value) as the
 * title and the bonus message below it. It closes on back, on an outside touch, or by itself after
 * duration ms when duration is positive (as InAppNotifications.Notification2 does). moduleId is the
 * bonus module the notice is about.
 */
public class BonusDialog {
    private final Activity activity;
    private final int duration;
    private final String message;
    private final String moduleId;
    private final String amount;

    public BonusDialog(Activity activity, int duration, String message, String moduleId, String amount) {
        this.activity = activity;
        this.duration = duration;
        this.message = message;
        this.moduleId = moduleId;
        this.amount = amount;
    }

    /** Call on the UI thread. */
    public void show() {
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(amount)
                .setMessage(message)
                .setCancelable(true)
                .create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        if (duration > 0) {
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    dialog.dismiss();
                }
            }, duration);
        }
    }
}
