/*
 * Shows a dialog that cannot be cancelled, lists the available languages as radio buttons and
 * reports the one the user picks. showLanguageDialog stores the repository, builds and styles the
 * dialog, then calls populateLanguages to fill languageRadioGroup. Only if that returns true is
 * the change listener attached and the dialog shown. Picking a button passes its label to the
 * listener and dismisses the dialog.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvalia.tracknext.R;
import com.norvalia.tracknext.dataSource.domain.response.LanguageResponse;

import java.util.List;

public class LanguageDialog {
    private static final String TAG = "u9";
    /**
     * Replaced on each showLanguageDialog call and read by populateLanguages, which relies on
     * showLanguageDialog having set it and languageRepository first.
     */
    public RadioGroup languageRadioGroup;
    private LanguageSelectionListener languageListener;
    private LanguageRepository languageRepository;

    /**
     * Returns false without touching the group when the repository gives null or an empty list.
     * Otherwise it adds one button per language and returns true.
     */
    public final boolean populateLanguages(Context context, String currentLanguage) {

        List<LanguageResponse> languages
                = languageRepository.getLanguages();
        if (languages != null && languages.size() > 0) {
            for (int i = 0; i < languages.size(); i++) {

               LayoutInflater inflater
                       = LayoutInflater.from(context);

                View child =
                        inflater.inflate
                                (R.layout.custom_radio_button_layout, null);
                AppCompatRadioButton rbLanguage =
                        (AppCompatRadioButton) child.findViewById(R.id.rbItem);

                // Each button's id is its index in the list, from 0 to n-1, so ids follow the
                // repository's order.
                rbLanguage.setId(i);
                rbLanguage.setText(languages.get(i).getName());

               LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                       LinearLayout.LayoutParams.MATCH_PARENT,
                       LinearLayout.LayoutParams.WRAP_CONTENT);

               params.gravity = Gravity.LEFT;

                rbLanguage.setLayoutParams(params);
                rbLanguage.setTextColor(ContextCompat.getColor(
                        context.getApplicationContext(),
                        R.color.black));
                rbLanguage.setHighlightColor(ContextCompat.getColor(
                        context.getApplicationContext(),
                        R.color.colorAccent
                ));

               // Marks the current language by comparing codes without regard to case. With
               // English "EN" and Hindi "HI" and a currentLanguage of "en", button 0 is checked. A
               // null currentLanguage throws here, and showLanguageDialog catches and logs that
               // exception.
               if (currentLanguage.equalsIgnoreCase(
                       languages.get(i).getClientRefMasterCd())) {
                   rbLanguage.setChecked(true);
               }

               languageRadioGroup.addView(rbLanguage);
            }
        } else {
            return false;
        }
        return true;
    }

    public void showLanguageDialog(final Context mContext,
                                   LabelsRepository labelsRepository,
                                   String currentLang,
                                   LanguageRepository languageRepository,
                                   LanguageSelectionListener listener) {
        try {
            this.languageRepository = languageRepository;
            // A Context that is not an Activity throws ClassCastException, which the catch below
            // logs, so no dialog appears.
            Activity mActivity = (Activity) mContext;
            // A null listener keeps whatever listener an earlier call stored.
            if (listener != null) {
               this.languageListener = listener;
            }

            // Skips the whole dialog when there is no Activity or it is finishing.
            if (mActivity != null && !mActivity.isFinishing()) {
                final Dialog dialog = new Dialog(mActivity,
                        R.style.PromoCustomDialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // With both ways of cancelling turned off, the dialog closes only through the
                // cancel button or a selection.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.setContentView(
                        R.layout.custom_dialog_language);

                dialog.getWindow().setBackgroundDrawable(mContext.getResources().
                        getDrawable(R.drawable.alert_semi_transparent_bg));

                ConstraintLayout clShadowContainer = (ConstraintLayout)
                        dialog.findViewById(
                                R.id.constraintlayout__dialog_scan_mode_bg);

                new ShadowLayoutStyler(mContext)
                        .applyShadow(clShadowContainer);

               ConstraintLayout clShadowContainer1 = (ConstraintLayout)
                       dialog.findViewById(R.id
                               .constraintlayout_dialog_scan_mode_shadow);

               new ShadowLayoutStyler(mActivity)
                       .applyShadow(clShadowContainer1);

               languageRadioGroup = (RadioGroup) dialog
                       .findViewById(R.id.scanmode_rg);

                TextView title = (TextView) dialog
                        .findViewById(R.id.tv_title);

                title.setText(CommonUtility.getLocalizedString("SELECT_LANGUAGE",
                        mContext.getString(R.string.select_language),
                        labelsRepository));

                ImageButton cancel = (ImageButton) dialog
                        .findViewById(R.id.ib_cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }
                });

                // Returning here leaves the built dialog unshown when there are no languages to
                // list.
                if (!populateLanguages(mContext, currentLang)) {
                    return;
                }

                // Attached only after populateLanguages, so the setChecked call that marks the
                // current language does not count as a selection and close the dialog at once.
                languageRadioGroup.setOnCheckedChangeListener(
                        new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        AppCompatRadioButton scanModeRB = (AppCompatRadioButton)
                                group.findViewById(group.getCheckedRadioButtonId());
                        if (languageListener != null) {
                            // Passes on the button's displayed text, which is the language name,
                            // not its code.
                            languageListener.onLanguageSelected(scanModeRB.getText().toString());
                        }

                        dialog.dismiss();
                    }
                });

                dialog.show();
            }

           } catch (Exception e) {

           // Any exception while building the dialog is logged and not rethrown.
           Logger5.logException(e);
       }

    }

}
