/*
 * Shows a modal quantity editor for one shipment line item. showDialog stores the mode, labels,
 * item and index, builds the dialog from a layout, and calls configureStepper, which sets the
 * bounds from the mode and preloads the maximum. The plus and minus icons step the quantity by one
 * within those bounds, and typing reparses it and flags values over the maximum. Save parses the
 * field text again, checks both bounds, passes the value to DismissListener.onQuantityConfirmed
 * and dismisses. Every handler reads the same instance fields, so a later showDialog call on this
 * instance replaces the bounds, item and views the earlier handlers use.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvalia.tracknext.R;

public class LineItemEditDialog {

    /** Told when the dialog closes and when a new quantity is saved for the line item at itemIndex. */
    public interface DismissListener {
        void onDismiss();

        void onQuantityConfirmed(ShipmentLineItemDto lineItem, double quantity, int itemIndex);
    }


    private static final String TAG = "qa";
    private String TITLE_LABEL;
    private String CANCEL_LABEL;
    private String APPLY_LABEL;
    private String ERROR_LABEL;
    private ShipmentLineItemDto mLineItem;
    /**
     * Current stepper value, written by the plus and minus icons, setValue and the text watcher.
     * Save does not read it; it parses the field text instead.
     */
    public double quantity = 0;
    private String mLoadType;
    /**
     * The defaults of 1 and 99999999.0 stay in force unless configureStepper sees a mode equal to
     * MODE_LOAD or MODE_UNLOAD, ignoring case.
     */
    private int STEPPER_MINIMUM = 1;
    private Double STEPPER_MAXIMUM = 99999999.0;
    public EditText quantityField;
    public ImageView addButton;
    public ImageView removeButton;
    /**
     * Stays -1 until showDialog stores the caller's index, which save hands back unchanged to
     * onQuantityConfirmed.
     */
    private int itemIndex = -1;



    /**
     * Lets the top close icon reuse the cancel button's handler, so both paths run
     * onCancelClicked. The view argument is not used.
     */
    public static void clickButton(Button button, View v) {
        button.callOnClick();
    }

    /**
     * Closes the dialog if it is still showing, then reports onDismiss. The dismiss handler below
     * does the same, so the listener hears onDismiss after any close. After a save it comes after
     * onQuantityConfirmed.
     */
    public static void onDialogCancel(Dialog dialog, DismissListener dismissListener, DialogInterface dialogInterface) {
        if (dialog.isShowing()) {
            dialog.cancel();
        }
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
    public static void onDialogDismiss(Dialog dialog, DismissListener dismissListener, DialogInterface dialogInterface) {
        if (dialog.isShowing()) {
            dialog.cancel();
        }
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }



    /**
     * Only logs the field text and dismisses, so no quantity is reported. The listener's onDismiss
     * arrives through the dismiss handler, not from this method.
     */
    private void onCancelClicked(DismissListener dismissListener, Dialog dialog, View v) {
        Logger3.debug(TAG, "btnCancel " + quantityField.getText().toString());
        dialog.dismiss();
    }
    /**
     * Steps down by one only while the value is above the minimum. For example, with a minimum of
     * 1, a value of 3 becomes 2 and the field shows "2.0", but a value of 1 stays unchanged.
     */
    public final void decrement() {
        if (quantity > STEPPER_MINIMUM) {
            quantity--;
            this.quantityField.setText("" + quantity);
        }
    }
    /**
     * Steps up by one only while the value is below the maximum. The field text is written from a
     * double, so 4 shows as "5.0" after one press.
     */
    public final void increment() {
        if (quantity < STEPPER_MAXIMUM) {
            quantity++;
            this.quantityField.setText("" + quantity);
        }

    }
    /**
     * In load mode the maximum is the item quantity; in unload mode it is the loaded quantity. A
     * scanned item may go down to 0, while an unscanned item must keep at least 1. For example, in
     * unload mode an unscanned item with 12 loaded gets the range 1 to 12 and the field shows
     * "12.0". If the maximum is below the minimum, for example 0 loaded on an unscanned item,
     * setValue rejects it and the field keeps its old text.
     */
    public final void configureStepper(ShipmentLineItemDto item) {
        Logger3.debug(TAG, "setStepperValues mLoadType = " + mLoadType + " | getItemQuantity " + item.getItemQuantity());
        Logger3.debug(TAG, "setStepperValues getActualItemQuantity = " + item.getActualItemQuantity() + " | getLoadedQuantity = " + item.getLoadedQuantity());

        if ("MODE_LOAD".equalsIgnoreCase(mLoadType)) {
            if (item.getIsScanned()) {
                STEPPER_MAXIMUM = item.getItemQuantity();
                STEPPER_MINIMUM = 0;
            } else {
                STEPPER_MINIMUM = 1;
                STEPPER_MAXIMUM = item.getItemQuantity();
            }
            setValue(STEPPER_MAXIMUM);

        } else if ("MODE_UNLOAD".equalsIgnoreCase(mLoadType)) {
            if (item.getIsScanned()) {
                STEPPER_MINIMUM = 0;
                STEPPER_MAXIMUM = item.getLoadedQuantity();
            } else {
                STEPPER_MINIMUM = 1;
                STEPPER_MAXIMUM = item.getLoadedQuantity();
            }
            setValue(STEPPER_MAXIMUM);
        }

        Logger3.debug(TAG, "setStepperValues STEPPER_MINIMUM = " + STEPPER_MINIMUM + " | STEPPER_MAXIMUM " + STEPPER_MAXIMUM);

    }

    /**
     * Silently ignores values outside the minimum and maximum, leaving quantity and the field
     * unchanged. Once the text watcher is attached, the setText call also runs it, and it reparses
     * the new text.
     */
    public final void setValue(double l_value) {
        Logger3.debug(TAG, "setValue l_value = " + l_value);
        if (l_value >= STEPPER_MINIMUM && l_value <= STEPPER_MAXIMUM) {
            quantity = l_value;
            this.quantityField.setText("" + quantity);
        }
    }



    /**
     * All work sits inside a try block that only logs. A non-Activity context, a missing view or
     * any other exception therefore shows nothing and tells the listener nothing. The labels, mode
     * and item are stored before the finishing check, so they change even when no dialog appears.
     */
    public void showDialog(Context context, ShipmentLineItemDto shipmentLineItemDto, String mode, String cancelLabel, String applyLabel, DismissListener dismissListener, int itemIndex, String errorLabel, String titleLabel) {
        try {

            this.itemIndex = itemIndex;
            Activity activity = (Activity) context;

            mLoadType = mode;
            mLineItem = shipmentLineItemDto;
            APPLY_LABEL = applyLabel;
            CANCEL_LABEL = cancelLabel;
            ERROR_LABEL = errorLabel;
            TITLE_LABEL = titleLabel;

            //check if activity is being finished
            if (activity==null || activity.isFinishing() ) return;

            // A fresh Dialog is built on every call, and its views replace the ones held in
            // quantityField, addButton and removeButton.
            Dialog dialog = new Dialog(activity, R.style.PromoCustomDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // With both flags off, neither a touch outside the dialog nor the back key closes it.
            // Only save, the cancel button or the top close icon can close it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.custom_dialog_load_layout);
            dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.alert_semi_transparent_bg));

            // Both close paths go to handlers that also call the listener's onDismiss, so closing
            // the dialog always reaches the caller when a listener was given.
            dialog.setOnCancelListener(dialogInterface -> onDialogCancel(dialog, dismissListener, dialogInterface));
            dialog.setOnDismissListener(dialogInterface -> onDialogDismiss(dialog, dismissListener, dialogInterface));

            ConstraintLayout shadowLayout = dialog.findViewById(R.id.constraintlayout_dialog_lineitem_shadow);
            ShadowLayoutStyler styler = new ShadowLayoutStyler(activity);
            styler.apply(shadowLayout);

            TextView txtTitle = dialog.findViewById(R.id.tv_lineitem_edit_title);
            TextView txtLineItemNameInfo = dialog.findViewById(R.id.tv_product_name);
            Button btnCancel = dialog.findViewById(R.id.cancel_button);
            Button btnSave = dialog.findViewById(R.id.save_button);
            quantityField = dialog.findViewById(R.id.et_lineitem_qty);
            // Sets a number-only input class on the quantity field. Values written by the stepper
            // or setValue still appear in decimal form, such as "3.0".
            quantityField.setInputType(InputType.TYPE_CLASS_NUMBER);
            addButton = (ImageView) dialog.findViewById(R.id.iv_add_icon);
            removeButton = (ImageView) dialog.findViewById(R.id.iv_remove_icon);
            addButton.setImageResource(R.drawable.ic_add);
            removeButton.setImageResource(R.drawable.ic_remove);
            txtTitle.setText(TITLE_LABEL);
            txtLineItemNameInfo.setText(shipmentLineItemDto.getItemName());

            final ImageButton btnCancelTop = dialog.findViewById(R.id.ib_cancel);
            btnCancelTop.setOnClickListener(v -> clickButton(btnCancel, v));
            btnSave.setText(APPLY_LABEL);
            btnCancel.setText(CANCEL_LABEL);
            // Runs before the text watcher is attached, so the preloaded maximum sets quantity
            // directly instead of passing through the watcher.
            configureStepper(shipmentLineItemDto);



            // Attached after the preload, so it reacts only to later edits and stepper presses.
            this.quantityField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    quantityField.setError(null);
                    try {
                        // Each edit is reparsed as a number. Non-numeric text sets
                        // quantity to 0 and shows the error, while an empty field clears quietly.
                        // Only the maximum is checked here; the minimum is checked on save.
                        quantity = Double.parseDouble(s.toString());
                        if (quantity > getStepperMaximum(LineItemEditDialog.this))
                            quantityField.setError(getErrorLabel(LineItemEditDialog.this));
                    } catch (Exception e) {
                        quantity = 0;
                        if (s.length() > 0)
                            quantityField.setError(getErrorLabel(LineItemEditDialog.this));
                        Logger3.error(e);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Save validates the field text itself rather than the quantity field.
                    Logger3.debug(getLogTag(), "btnSave " + quantityField.getText().toString());
                    String editTextQuantityString ;
                    String quantityText = quantityField.getText().toString();
                    Logger3.debug(getLogTag(), "btnSave  isEmpty = " + TextUtils.isEmpty(quantityText));
                    // An empty field shows the error and keeps the dialog open.
                    if (TextUtils.isEmpty(quantityText)) {
                        quantityField.setError(getErrorLabel(LineItemEditDialog.this));
                        return;
                    }

                    if (quantityText == null) editTextQuantityString = "0.0";
                    else editTextQuantityString = quantityText.trim();

                    Logger3.debug(getLogTag(), "btnSave editTextQuantityString = " + editTextQuantityString);
                    Logger3.debug(getLogTag(), "btnSave itemIndex = " + getItemIndex(LineItemEditDialog.this));

                    // Text that does not parse, such as "abc", shows the error and keeps the
                    // dialog open.
                    double editQty;
                    try {
                        editQty = Double.parseDouble(editTextQuantityString);
                    } catch (Exception e) {
                        quantityField.setError(getErrorLabel(LineItemEditDialog.this));
                        return;
                    }


                    // Both bounds are checked here, including the minimum that the watcher skips.
                    // With the range 1 to 12, "0" and "13" are both refused and "7" is confirmed
                    // as 7.0.
                    if (editQty < getStepperMinimum(LineItemEditDialog.this) ) {
                        quantityField.setError(getErrorLabel(LineItemEditDialog.this));
                        return;
                    }
                    if (editQty > getStepperMaximum(LineItemEditDialog.this) ) {
                        quantityField.setError(getErrorLabel(LineItemEditDialog.this));
                        return;
                    }
                    Logger3.debug(getLogTag(), "btnSave editQty = " + editQty);
                    // With no listener the dialog still closes, but the entered quantity goes
                    // nowhere.
                    if ( dismissListener != null ) {
                        Logger3.debug(getLogTag(), "btnSave editQty 1 = " + editQty);
                        Logger3.debug(getLogTag(), "btnSave mLineItem getShipmentDetailsId = " + getLineItem(LineItemEditDialog.this).getShipmentDetailsId());
                        dismissListener.onQuantityConfirmed(getLineItem(LineItemEditDialog.this), editQty, getItemIndex(LineItemEditDialog.this));
                        Logger3.debug(getLogTag(), "btnSave editQty 2 = " + editQty);
                    }


                    // Dismisses only after the listener has the value. This triggers the dismiss
                    // handler, which then sends onDismiss.
                    dialog.dismiss();


                }
            });

            // The cancel button passes the listener along, but onCancelClicked does not use it.
            btnCancel.setOnClickListener(v -> onCancelClicked(dismissListener, dialog, v));
            addButton.setOnClickListener(this::onAddClicked);
            removeButton.setOnClickListener(this::onRemoveClicked);
            dialog.show();
        } catch (Exception e) {
            Logger3.error(e);
        }

    }

    private void onAddClicked(View v) {
        increment();
    }

    private void onRemoveClicked(View v) {
        decrement();
    }

    /**
     * These static accessors give the anonymous watcher and the save handler read access to this
     * instance's private state.
     */
    public static Double getStepperMaximum(LineItemEditDialog instance) {
        return instance.STEPPER_MAXIMUM;
    }

    public static String getErrorLabel(LineItemEditDialog instance) {
        return instance.ERROR_LABEL;
    }

    public static String getLogTag() {
        return TAG;
    }

    public static int getItemIndex(LineItemEditDialog instance) {
        return instance.itemIndex;
    }

    public static int getStepperMinimum(LineItemEditDialog instance) {
        return instance.STEPPER_MINIMUM;
    }

    public static ShipmentLineItemDto getLineItem(LineItemEditDialog instance) {
        return instance.mLineItem;
    }
}
