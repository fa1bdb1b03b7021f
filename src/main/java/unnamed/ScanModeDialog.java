/*
 * Shows a modal dialog in which the user picks a scan preference (order or AWB, crate, line item,
 * all, manifest) and a scan mode (single or continuous), with labels localized through
 * CommonUtility and LabelsRepository. showScanModeDialog builds the views, preselects radios from
 * the incoming codes and wires the listeners. Later radio changes map the checked ids into
 * selectedPrefValue and selectedModesValue. Save succeeds only when neither value is -1; it then
 * reports both to the ScanModeListener and dismisses. Every dismissal calls
 * onScanModeDialogClosed. The fields describe the dialog shown most recently, because each show
 * overwrites them.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvalia.tracknext.R;

public class ScanModeDialog {

    private static final String TAG = "ba";
    public RadioGroup scanPrefGroup;
    public RadioGroup scanModeGroup;
    public AppCompatRadioButton orderRadio;
    public AppCompatRadioButton crateRadio;
    public AppCompatRadioButton lineItemRadio;
    public AppCompatRadioButton allRadio;
    public AppCompatRadioButton singleRadio;
    public AppCompatRadioButton continuousRadio;
    public AppCompatRadioButton manifestRadio;
    private ScanModeListener scanModeListener;
    /**
     * -1 means no mode chosen, 0 single, 1 continuous; a code outside -1..1 passed to
     * showScanModeDialog is kept as is with no radio checked.
     */
    private int selectedModesValue = -1;
    /**
     * -1 means no preference, 0 order, 1 crate, 2 line item, 3 all, 4 manifest.
     */
    private int selectedPrefValue = -1;

    /**
     * Dismisses rather than cancels, so onDismissed runs and the listener is told the dialog
     * closed.
     */
    public static void onCancelClicked(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * The isShowing check keeps an already closed dialog from being cancelled again.
     */
    public static void onCancelled(ScanModeListener scanModeListener, Dialog dialog, DialogInterface dialogInterface) {
        if (scanModeListener != null)
            scanModeListener.onScanModeDialogClosed();
        if (dialog.isShowing())
            dialog.cancel();

    }

    /**
     * Runs on every dismissal, including after Save, so onScanModeDialogClosed follows the two
     * selection callbacks. It uses the listener captured at show time, which can be null even when
     * the field still holds an earlier listener.
     */
    public static void onDismissed(ScanModeListener scanModeListener, Dialog dialog, DialogInterface dialogInterface) {
        if (scanModeListener != null)
            scanModeListener.onScanModeDialogClosed();
        if (dialog.isShowing())
            dialog.cancel();

    }

    /**
     * The arguments are ignored; the value is recomputed from the group's current checked id.
     */
    private void onPrefChanged(RadioGroup radioGroup, int i) {
        updateSelectedPref();
    }


    private void onModeChanged(RadioGroup radioGroup, int i) {
        updateSelectedMode();
    }

    /**
     * If either value is still -1, a localized toast appears and the dialog stays open. Otherwise
     * mode is reported before preference, both with the same PreferencesManager, and only then is
     * the dialog dismissed.
     */
    private void onSaveClicked(Context context, LabelsRepository labelsRepository, PreferencesManager preferencesManager, Dialog dialog, View view) {
        if (selectedModesValue == -1 || selectedPrefValue == -1) {
            Toast.makeText(context, CommonUtility.getLocalizedString("select_proper_options", context.getString(R.string.select_proper_options), labelsRepository), Toast.LENGTH_SHORT).show();
        } else {
            if (scanModeListener != null) {
                scanModeListener.onScanModeSelected(selectedModesValue, preferencesManager);
                scanModeListener.onScanPreferenceSelected(selectedPrefValue, preferencesManager);
            }
            dialog.dismiss();
        }
    }

    /**
     * Any other id, including -1 when nothing is checked, leaves the previous value unchanged.
     */
    public final void updateSelectedMode() {
        final int checkedRadioButtonId = scanModeGroup.getCheckedRadioButtonId();
        switch (checkedRadioButtonId) {
            case R.id.rb_continuous:
                selectedModesValue = 1;
                break;
            case R.id.rb_single:
                selectedModesValue = 0;
                break;
            default:
                break;
        }
    }

    /**
     * Unlike the mode, an unknown or empty selection falls back to 3 (all), so after this runs
     * selectedPrefValue is never -1.
     */
    public final void updateSelectedPref() {
        final int checkedRadioButtonId = scanPrefGroup.getCheckedRadioButtonId();
        switch (checkedRadioButtonId) {
            case R.id.order_rb:
                selectedPrefValue = 0;
                break;
            case R.id.crate_rb:
                selectedPrefValue = 1;
                break;
            case R.id.line_item_rb:
                selectedPrefValue = 2;
                break;
            case R.id.all_rb:
                selectedPrefValue = 3;
                break;
            case R.id.manifest_rb:
                selectedPrefValue = 4;
                break;
            default:
                selectedPrefValue = 3;
                break;
        }
        Logger5.debug(TAG, " - selectedMode - " + checkedRadioButtonId);
        Logger5.debug(TAG, " - order_rb -     " + (checkedRadioButtonId == R.id.order_rb));
        Logger5.debug(TAG, " - crate_rb -      " + (checkedRadioButtonId == R.id.crate_rb));
        Logger5.debug(TAG, " - line_item_rb - " + (checkedRadioButtonId == R.id.line_item_rb));
    }

    /**
     * Expects an Activity as context. Any exception while building the dialog is caught and
     * logged, and then no dialog appears.
     */
    public void showScanModeDialog(Context context, ScanModeListener scanModeListener, String title, LabelsRepository labelsRepository, int selectedPref, int selectedModes, MenuAccessRepository menuAccessRepository, PreferencesManager preferencesManager) {
        try {
            // A context that is not an Activity throws ClassCastException here, and the catch at
            // the end swallows it.
            Activity activity = (Activity) context;

            // A null listener leaves the field from an earlier call in place, and Save still
            // reports to that listener.
            if (scanModeListener != null) {
                this.scanModeListener = scanModeListener;
            }

            // Nothing is shown for a finishing activity, and no callback fires.
            if (activity != null && !activity.isFinishing()) {

                final Dialog dialog = new Dialog(activity, R.style.PromoCustomDialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCanceledOnTouchOutside(false);
                // Back presses and outside taps cannot close the dialog; only Save or the cancel
                // button can.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.custom_dialog_scan_mode);
                if (dialog.getWindow() != null)
                    dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.alert_semi_transparent_bg));

                ConstraintLayout constraintMainLanguage = dialog.findViewById(R.id.constraintlayout__dialog_scan_mode_bg);
                new ShadowLayoutStyler(context).apply(constraintMainLanguage);

                // These lambdas capture the parameter, not the field, so close notifications go to
                // this call's listener.
                dialog.setOnCancelListener((DialogInterface dialogInterface) -> {
                    onCancelled(scanModeListener, dialog, dialogInterface);
                });
                dialog.setOnDismissListener((DialogInterface dialogInterface) -> {
                    onDismissed(scanModeListener, dialog, dialogInterface);
                });

                ConstraintLayout constraintMain = dialog.findViewById(R.id.constraintlayout_dialog_scan_mode_shadow);
                new ShadowLayoutStyler(activity).apply(constraintMain);

                TextView tvTitle = dialog.findViewById(R.id.tv_title);
                tvTitle.setText(title);
                Button saveButton = dialog.findViewById(R.id.save_button);
                TextView tvScanMode = dialog.findViewById(R.id.tv_scan_mode);
                TextView tvPreference = dialog.findViewById(R.id.tv_preference);
                tvPreference.setText(CommonUtility.getLocalizedString("scanning_preference", context.getString(R.string.scanning_preference), labelsRepository));
                tvScanMode.setText(CommonUtility.getLocalizedString("scanning_mode", context.getString(R.string.scanning_mode), labelsRepository));
                orderRadio = dialog.findViewById(R.id.order_rb);
                crateRadio = dialog.findViewById(R.id.crate_rb);
                lineItemRadio = dialog.findViewById(R.id.line_item_rb);
                allRadio = dialog.findViewById(R.id.all_rb);
                manifestRadio = dialog.findViewById(R.id.manifest_rb);
                singleRadio = dialog.findViewById(R.id.rb_single);
                continuousRadio = dialog.findViewById(R.id.rb_continuous);
                singleRadio.setText(CommonUtility.getLocalizedString("single", context.getString(R.string.single), labelsRepository));
                continuousRadio.setText(CommonUtility.getLocalizedString("continuous", context.getString(R.string.continuous), labelsRepository));

                // The AWB and Orders labels name the same option, value 0; only the text changes
                // with access.
                if (menuAccessRepository.hasAccess("LOAD_UNLOAD_SCAN_AWB")) {
                    orderRadio.setText(CommonUtility.getLocalizedString("awb_number", context.getString(R.string.awb_number), labelsRepository));
                } else {
                    orderRadio.setText(CommonUtility.getLocalizedString("Orders", context.getString(R.string.orders), labelsRepository));
                }

                // Without access the manifest radio is hidden, but a passed preference of 4 still
                // checks it below while hidden.
                if (menuAccessRepository.hasAccess("SCAN_BY_MANIFEST")) {
                    manifestRadio.setVisibility(View.VISIBLE);
                } else {
                    manifestRadio.setVisibility(View.GONE);
                }

                crateRadio.setText(CommonUtility.getLocalizedString("crates", context.getString(R.string.crates_title), labelsRepository));
                lineItemRadio.setText(CommonUtility.getLocalizedString("Items", context.getString(R.string.Items), labelsRepository));
                allRadio.setText(CommonUtility.getLocalizedString("ALL", context.getString(R.string.all), labelsRepository));
                manifestRadio.setText(CommonUtility.getLocalizedString("manifest", context.getString(R.string.manifest), labelsRepository));
                scanPrefGroup = (RadioGroup) dialog.findViewById(R.id.scanPref_rg);
                scanModeGroup = (RadioGroup) dialog.findViewById(R.id.rg_scan_mode);
                ImageButton imageButtonCancel = dialog.findViewById(R.id.ib_cancel);
                imageButtonCancel.setOnClickListener((View v) -> {
                    onCancelClicked(dialog, v);
                });
                // Set the value for scan pref and scan mode Radio Button List
                selectedPrefValue = selectedPref;
                // The incoming codes are copied straight into the fields. No listener is attached
                // yet, so the setChecked calls below do not run updateSelectedPref or
                // updateSelectedMode.
                selectedModesValue = selectedModes;
                // Each known code shows the cancel button and checks its radio. An unknown code
                // leaves the button at its layout visibility and checks nothing; for example, 7
                // stays in selectedPrefValue.
                switch (selectedPref) {
                    case -1:
                        imageButtonCancel.setVisibility(View.VISIBLE);
                        selectedPrefValue = -1;
                        break;
                    case 0:
                        imageButtonCancel.setVisibility(View.VISIBLE);
                        orderRadio.setChecked(true);
                        break;
                    case 1:
                        imageButtonCancel.setVisibility(View.VISIBLE);
                        crateRadio.setChecked(true);
                        break;
                    case 2:
                        imageButtonCancel.setVisibility(View.VISIBLE);
                        lineItemRadio.setChecked(true);
                        break;
                    case 3:
                        imageButtonCancel.setVisibility(View.VISIBLE);
                        allRadio.setChecked(true);
                        break;
                    case 4:
                        imageButtonCancel.setVisibility(View.VISIBLE);
                        manifestRadio.setChecked(true);
                        break;
                    default:
                        break;

                }

                // Same scheme for the mode: -1 keeps it unset, 0 and 1 check single or continuous,
                // and other codes check nothing.
                switch (selectedModes) {
                    case -1:
                        imageButtonCancel.setVisibility(View.VISIBLE);
                        selectedModesValue = -1;
                        break;
                    case 0:
                        imageButtonCancel.setVisibility(View.VISIBLE);
                        singleRadio.setChecked(true);
                        break;
                    case 1:
                        imageButtonCancel.setVisibility(View.VISIBLE);
                        continuousRadio.setChecked(true);
                        break;
                    default:
                        break;

                }

                // From here on, each check change replaces the preloaded code with the value
                // mapped from the checked id.
                scanPrefGroup
                        .setOnCheckedChangeListener((radioGroup, i) -> onPrefChanged(radioGroup, i));
                scanModeGroup
                        .setOnCheckedChangeListener((radioGroup, i) -> onModeChanged(radioGroup, i));
                saveButton.setOnClickListener((v) -> onSaveClicked(context, labelsRepository, preferencesManager, dialog, v));

                dialog.show();
            }
        }catch (Exception e){
            // Failures such as a missing view id are only logged; the caller gets no signal.
            Logger5.logException(e);
        }
    }
}
