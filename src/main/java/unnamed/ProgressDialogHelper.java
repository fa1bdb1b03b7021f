/*
 * Shows a modal, non-cancelable progress dialog over an Activity and lets callers update its
 * title, message, progress bar and progress text afterwards. showDialog builds the dialog, sets
 * its layout and caches four of its views in fields. Every setter, and dismiss, goes through those
 * cached fields behind a null check, so calls made before showDialog succeeds do nothing.
 * Exceptions while showing or dismissing are logged and sent to the crash reporter instead of
 * reaching the caller.
 */
package unnamed;

import androidx.appcompat.app.AppCompatDelegate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norvalia.tracknext.R;

public class ProgressDialogHelper {
    public Dialog dialog;
    private ProgressBar progressBar;
    private TextView tvProgress;
    private TextView titleView;
    private TextView messageView;

    /**
     * Vector drawables from resources are enabled again each time a helper is constructed.
     */
    public ProgressDialogHelper() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public void dismiss() {
        // Any exception here is logged, its message is sent to the crash reporter and the
        // exception is recorded there; none is thrown to the caller.
        try {
            if (dialog != null)
                dialog.dismiss();
        } catch (Exception ex) {
            Logger5.logException(ex);
            CrashReporter.getInstance().log(ex.getMessage());
            CrashReporter.getInstance().recordException(ex);
        }
    }

    /**
     * Like the other setters, this acts on the views of the most recently built dialog and does
     * nothing before showDialog has found them.
     */
    public void setMessage(String message) {
        if (messageView != null)
            messageView.setText(message);
    }


    public void setProgress(int progress) {
        if (progressBar != null)
            progressBar.setProgress(progress);
    }

    public void setProgressVisibility(int visibility) {
        if (progressBar != null)
            progressBar.setVisibility(visibility);
    }

    public void setTvProgressVisibility(int visibility) {
        if (tvProgress != null)
            tvProgress.setVisibility(visibility);
    }

    public void setTitle(String heading) {
        if (titleView != null)
            titleView.setText(heading);
    }

    public void setProgressText(String text) {
        if (tvProgress != null)
            tvProgress.setText(text);
    }


    /**
     * Returns the shown dialog, or null when the context is null, its activity is finishing, or
     * any step throws; a context that is not an Activity fails the cast and so yields null.
     */
    public Dialog showDialog(Context context, String title, String message) {
        try {
            Activity activity = (Activity) context;
            if (activity != null && !activity.isFinishing()) {
                // Each call replaces the cached dialog and views, so dismiss and the setters reach
                // only the last dialog built here.
                dialog = new Dialog(activity, R.style.PromoCustomDialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCanceledOnTouchOutside(false);
                // Neither an outside touch nor the back key closes the dialog, so it stays until
                // dismiss is called here or on the returned Dialog.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_syncing_layout);
                dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.alert_semi_transparent_bg));

                titleView = (TextView) dialog.findViewById(R.id.tv_heading);
                messageView = (TextView) dialog.findViewById(R.id.tv_message);
                progressBar = (ProgressBar) dialog.findViewById(R.id.pg_datasync);
                tvProgress = (TextView) dialog.findViewById(R.id.tv_progress);

                // An empty title hides the heading with INVISIBLE, which keeps its space in the
                // layout; its text is still set afterwards.
                if (title.isEmpty())
                    titleView.setVisibility(View.INVISIBLE);
                titleView.setText(title);
                messageView.setText(message);
                // If the activity began finishing after the first check, the dialog is built but
                // not shown, and it is still returned.
                if (!activity.isFinishing())
                    dialog.show();
            } else {
                return null;
            }
            return dialog;
        } catch (Exception e) {
            Logger5.logException(e);
            CrashReporter.getInstance().recordException(e);
        }
        return null;
    }
}
