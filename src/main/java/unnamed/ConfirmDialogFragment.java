/*
 * Dialog fragment that builds an AppCompatDialog with the fragment's theme and maps the fragment
 * style to window features through AppCompat's support calls; dialogs of other types get the
 * superclass setup.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;

public class ConfirmDialogFragment extends AppCompatDialogFragment
{

    @Override
    public void setupDialog(Dialog dialog, int style)
    {
        // Non-AppCompat dialogs, for example one returned by an overriding onCreateDialog, go to
        // the superclass setup unchanged.
        if (!(dialog instanceof AppCompatDialog))
        {
            super.setupDialog(dialog, style);
            return;
        }
        AppCompatDialog confirmdialog = (AppCompatDialog)dialog;
        switch (style)
        {
        // Other styles return early and skip requestFeature.
        default:
            return;

        case DialogFragment.STYLE_NO_TITLE:
        case DialogFragment.STYLE_NO_FRAME:
            break;

        // STYLE_NO_INPUT gets the same feature as the two above, plus window flags.
        case DialogFragment.STYLE_NO_INPUT:
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            break;
        }
        // Reached only for NO_TITLE, NO_FRAME and NO_INPUT, which all get FEATURE_NO_TITLE through
        // the AppCompat call.
        confirmdialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle)
    {
        return new AppCompatDialog(getContext(), getTheme());
    }
}
