package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

public class ConfirmDialogFragment extends AppCompatDialogFragment
{

    @Override
    public void setupDialog(Dialog dialog, int style)
    {
        // Dialogs of any other type get the superclass setup.
        if (!(dialog instanceof AppCompatDialog))
        {
            super.setupDialog(dialog, style);
            return;
        }
        AppCompatDialog confirmdialog = (AppCompatDialog)dialog;
        switch (style)
        {
        // Styles other than 1 to 3 return early and skip requestFeature.
        default:
            return;

        case 1:
        case 2:
            break;

        // Style 3 gets the same feature as 1 and 2, plus window flags.
        case 3:
            // FLAG_NOT_FOCUSABLE | FLAG_NOT_TOUCHABLE
            dialog.getWindow().addFlags(24);
            break;
        }
        confirmdialog.supportRequestWindowFeature(1);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle)
    {
        return new AppCompatDialog(getContext(), getTheme());
    }
}
