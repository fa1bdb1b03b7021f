/*
 * Builds and shows the app's modal dialogs as static helpers. Each one inflates a layout into a
 * Dialog, fills its texts (many localized through CommonUtility and a LabelsRepository), wires its
 * buttons to a caller-supplied listener, and dismisses itself after reporting the choice. Most
 * builders first cast the context to an Activity and return null, or do nothing, when it is
 * finishing or when any step throws; failures are recorded with CrashReporter and Logger5. The
 * list dialogs hand their rows to the nested RecyclerView adapters, which report ticks, picks and
 * removals through callback interfaces into lists held by the calling method. createContentDialog
 * and createCallListDialog only build a Dialog, so their callers must show it.
 */
package unnamed;

import androidx.appcompat.app.AppCompatDelegate;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.dataSource.domain.response.ExceptionModelItems;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ApiResponse.ShipmentData;

/**
 * Has no fields, so each dialog's state lives only in the locals its listeners capture and in the
 * lists the caller passes in; two dialogs shown at once share nothing except those lists.
 */
public class AlertDialogs {


    static {
        // Runs once when the class loads, before any dialog here inflates a layout, so AppCompat
        // can resolve vector drawables referenced from resources such as the dialog backgrounds
        // and icons.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Builds the dialog but does not show it; the caller must call show. Nothing here catches
     * exceptions, so any failure, such as a view under rl_parent_layout that is not a
     * RelativeLayout, reaches the caller.
     */
    public static Dialog createContentDialog(@NonNull Context cxt, @LayoutRes int contentLayoutId) {
        final Dialog dialog = new Dialog(cxt, com.norvalia.tracknext.R.style.PromoCustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        // Cancelable is set to true, but the key listener below consumes the back key, so back
        // never closes this dialog. Only dismiss calls that the caller wires into the content
        // layout can close it.
        dialog.setCancelable(true);
        dialog.setContentView(contentLayoutId);
        dialog.getWindow().setBackgroundDrawable(cxt.getResources().getDrawable(com.norvalia.tracknext.R.drawable.alert_semi_transparent_bg));

        // The shared shadow styling is applied to the content's rl_parent_layout, as the other
        // builders do with their own root ids.
        RelativeLayout rlParentLayout = (RelativeLayout) dialog.findViewById(com.norvalia.tracknext.R.id.rl_parent_layout);

        ShadowLayoutStyler shadowLayoutStyler = new ShadowLayoutStyler(cxt);
        shadowLayoutStyler.apply(rlParentLayout);

        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                // Returns true for both the down and up events of the back key, which marks them
                // as handled, so the dialog's default cancel-on-back never runs. Every other key
                // passes through unhandled.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        // Returned unshown and with no listeners on the content, so the caller owns both showing
        // and closing it.
        return dialog;
    }

    /**
     * Shows a single-choice list of trips and calls listener.onTripSelected with the picked item
     * when apply is pressed. Returns the shown dialog, or null when the context is a finishing
     * Activity, is not an Activity at all (the failed cast lands in the catch), or any step
     * throws.
     */
    public static Dialog showTripSelectionDialog(Context context, ArrayList<ListItem.PaymentOptionItem> tripOptionsList, String title, String buttonText, LabelsRepository labelsRepository, TripSelectionListener listener) {
        // A one-element array lets the adapter callback replace the pick while the variable stays
        // effectively final for the apply listener to read. Null means nothing has been picked
        // yet.
        final ListItem.PaymentOptionItem[] selectedListItem = {null};
        try {
            // The cast sits inside the try, so a non-Activity context is recorded as a failure and
            // the method returns null; a null context skips the block and also returns null.
            Activity activity = (Activity) context;
            if (activity != null && !activity.isFinishing()) {
                final Dialog dialog = new Dialog(activity, com.norvalia.tracknext.R.style.PromoCustomDialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCanceledOnTouchOutside(false);
                // Neither back nor outside touches close this dialog. A valid apply and the close
                // icon are the only exits.
                dialog.setCancelable(false);
                dialog.setContentView(com.norvalia.tracknext.R.layout.custom_checkbox_dialog_layout);
                dialog.getWindow().setBackgroundDrawable(activity.getResources().getDrawable(com.norvalia.tracknext.R.drawable.alert_semi_transparent_bg));

                RelativeLayout rlParentLayout = (RelativeLayout) dialog.findViewById(com.norvalia.tracknext.R.id.dialog_upper_layout);
                ShadowLayoutStyler shadowLayoutStyler = new ShadowLayoutStyler(activity);
                shadowLayoutStyler.apply(rlParentLayout);

                TextView tvTitle = (TextView) dialog.findViewById(com.norvalia.tracknext.R.id.title);
                LinearLayout layListLayout = dialog.findViewById(com.norvalia.tracknext.R.id.ll_list_layout);
                Button bnApplyButton = (Button) dialog.findViewById(com.norvalia.tracknext.R.id.apply_button);

                Button bnCancelButton = (Button) dialog.findViewById(com.norvalia.tracknext.R.id.cancel_button);
                ImageView ibCancel = dialog.findViewById(com.norvalia.tracknext.R.id.ib_cancel);

                RecyclerView checkBoxListView = dialog.findViewById(com.norvalia.tracknext.R.id.list_checkbox);
                // Rows stack vertically in a non-reversed LinearLayoutManager, so the trips appear
                // in list order from the top.
                checkBoxListView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                tvTitle.setText(title);
                bnApplyButton.setText(buttonText);

                // The layout's cancel button is hidden in favour of the close icon, which
                // dismisses without calling the listener.
                bnCancelButton.setVisibility(View.GONE);
                ibCancel.setVisibility(View.VISIBLE);
                // Sizes the list box. More than five trips get a fixed 650 pixels and scroll; five
                // or fewer get 130 pixels per row, so 3 trips give 390 and an empty list gives 0.
                // The value is written into the existing LayoutParams before the dialog is first
                // shown and laid out.
                if (tripOptionsList.size() > 5) {
                    ViewGroup.LayoutParams params = layListLayout.getLayoutParams();
                    params.height = 650;
                } else {
                    int height = tripOptionsList.size() * 130;
                    ViewGroup.LayoutParams params = layListLayout.getLayoutParams();
                    params.height = height;
                }
                // SingleChoiceAdapter reports every tap. Only the latest item is kept, so tapping
                // a second trip replaces the first and apply sends the last one tapped.
                checkBoxListView.setAdapter(new SingleChoiceAdapter(activity, tripOptionsList, new SingleChoiceAdapter.OnSingleItemCheckListener() {
                    @Override
                    public void onSingleItemChecked(ListItem.PaymentOptionItem shipmentLocationBean) {
                        selectedListItem[0] = shipmentLocationBean;
                    }
                }));

                bnApplyButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {

                        try {
                            ListItem.PaymentOptionItem item = selectedListItem[0];
                            // Pressing apply with no pick shows the localized select_trip toast
                            // and leaves the dialog open. A picked item goes to the listener
                            // first, and the dialog closes only after the listener returns, so an
                            // exception from the listener leaves it open and is recorded by this
                            // catch.
                            if(item != null){
                                listener.onTripSelected(selectedListItem[0]);
                                dialog.dismiss();
                            }else {
                                Toast.makeText(activity, CommonUtility.getLocalizedString("select_trip", activity.getString(com.norvalia.tracknext.R.string.select_trip), labelsRepository), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            CrashReporter.getInstance().recordException(e);
                            Logger5.logException(e);
                        }
                    }
                });

                ibCancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            CrashReporter.getInstance().recordException(e);
                            Logger5.logException(e);
                        }
                    }
                });

                dialog.show();
                return dialog;
            }
        } catch (Exception e) {
            // Unlike most builders here, this catch sends only the exception message to
            // CrashReporter, not the exception itself.
            CrashReporter.getInstance().recordMessage(e.getMessage());
            Logger5.logException(e);
        }


        return null;
    }

    /**
     * Lists the exception items for one or more orders and lets the user proceed, cancel or close;
     * proceeding is blocked when any item is restrictive. There is no Activity check, so any
     * context that can host a dialog is used as given, and every failure is recorded by the outer
     * catch with nothing returned.
     */
    public static void showExceptionDialog(Context context, List<ExceptionModelItems> exceptionList, LabelsRepository labelsRepository, ShipmentLocationBean shipmentLocationBean, DeliveryItemsResponse.ShipmentDetails shipment, ShipmentData shipmentData, boolean isSingleOrder, PreferencesManager preferencesManager, ExceptionActionListener listener) {
        try {
            final Dialog dialog = new Dialog(context, com.norvalia.tracknext.R.style.ExceptionCustomDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            // Cancelable is true here, so back closes the dialog without calling any listener,
            // unlike the cancel button and the close icon.
            dialog.setCancelable(true);
            dialog.setContentView(com.norvalia.tracknext.R.layout.exception_dialog_layout);
            dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(com.norvalia.tracknext.R.drawable.alert_semi_transparent_bg));

            RelativeLayout autoHeightConstraintLayout = dialog.findViewById(com.norvalia.tracknext.R.id.constraint_layout);
            ShadowLayoutStyler shadowLayoutStyler = new ShadowLayoutStyler(context);
            shadowLayoutStyler.apply(autoHeightConstraintLayout);

            TextView tvTitle = (TextView) dialog.findViewById(com.norvalia.tracknext.R.id.title);
            TextView subTitle = (TextView) dialog.findViewById(com.norvalia.tracknext.R.id.sub_title);

            ImageButton ibCancel = dialog.findViewById(com.norvalia.tracknext.R.id.ib_cancel);
            LinearLayout layListLayout = dialog.findViewById(com.norvalia.tracknext.R.id.ll_list_layout);
            RecyclerView exceptionListView = dialog.findViewById(com.norvalia.tracknext.R.id.recycler_view_exception);
            RelativeLayout cannotProceedLayout = dialog.findViewById(com.norvalia.tracknext.R.id.cannot_proceed_layout);
            TextView cannotProceedTextview = dialog.findViewById(com.norvalia.tracknext.R.id.cannot_proceed_textview);
            ImageView callImageview = dialog.findViewById(com.norvalia.tracknext.R.id.call_imageview);

            // The sound plays while the dialog is still being built, so it is heard even if a
            // later step throws and the dialog never appears.
            CommonUtility.playSound(context,R.raw.invalid_barcode);
            cannotProceedTextview.setText(CommonUtility.getLocalizedString("cannot_proceed_contact_branch_manager",context.getResources().getString(com.norvalia.tracknext.R.string.cannot_proceed_contact_branch_manager), labelsRepository));
            // The call icon opens the phone-number list and leaves this dialog open underneath it.
            callImageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Logger5.debug("TAG", "onCall Button");
                    // With a shipment location, the list comes from its node mobile numbers under
                    // the client node name. Without one, the single fallback number comes from the
                    // clientBranchNumber preference and the clientName preference is used as the
                    // title.
                    if (shipmentLocationBean != null) {
                        showPhoneNumberList(context, shipmentLocationBean.getNodeMobileNumbers(), shipmentLocationBean.getClientNodeName(), null, labelsRepository, true);
                    } else {
                        showPhoneNumberList(context, null, preferencesManager.getString("clientName"), preferencesManager.getString("clientBranchNumber"), labelsRepository, false);
                    }
                }
            });

            // The two passes leave the list in descending order of exception type.
            // Collections.sort is stable, so the second pass decides the order, and items with
            // equal types keep the relative order from the first pass, which for equal keys is
            // their incoming order. The caller's list is sorted in place, so the caller sees the
            // new order too.
            Comparator<? super ExceptionModelItems> comparator = (Comparator<ExceptionModelItems>) (o1, o2) -> compareExceptionTypesAsc(o1, o2);
            Comparator<? super ExceptionModelItems> comparator2 = (Comparator<ExceptionModelItems>) (o1, o2) -> compareExceptionTypesDesc(o1, o2);
            Collections.sort(exceptionList, comparator);
            Logger5.debug("_tag", "----- sortedExceptionList  " + exceptionList);
            Collections.sort(exceptionList, comparator2);
            Logger5.debug("_tag", "----- Revers SortedExceptionList  " + exceptionList);
            // The adapter gets this same sorted list object, so its rows follow the descending
            // order.
            ExceptionListAdapter exceptionListAdapter = new ExceptionListAdapter(context, exceptionList, labelsRepository, isSingleOrder);
            exceptionListView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            exceptionListView.setAdapter(exceptionListAdapter);
            // Only lists of more than five items get the fixed 650-pixel box. Shorter lists keep
            // the layout's own height, unlike the trip and checkbox dialogs, which size short
            // lists at 130 pixels per row.
            if (exceptionList.size() > 5) {
                ViewGroup.LayoutParams params = layListLayout.getLayoutParams();
                params.height = 650;
            }

            // The order subtitle appears only in single-order mode. In the other mode each row
            // shows its own heading instead, set by ExceptionListAdapter.
            if (isSingleOrder) {
                subTitle.setVisibility(View.VISIBLE);
            } else {
                subTitle.setVisibility(View.GONE);
            }
            // The plural title is used for two or more items and the singular one otherwise,
            // including for an empty list.
            if (exceptionList.size() > 1) {
                tvTitle.setText(CommonUtility.getLocalizedTitle("exception_alerts", context.getResources().getString(R.string.exception_alerts), labelsRepository, true));
            } else {
                tvTitle.setText(CommonUtility.getLocalizedTitle("exception_alert", context.getResources().getString(R.string.exception_alert), labelsRepository, true));
            }
            // The subtitle always comes from the first item after sorting. It shows that item's
            // manifest id after '#' when the item has no order number but has a manifest id, and
            // its order number otherwise. An empty list skips this, leaving the layout's own
            // subtitle text.
            for (int i = 0; i < exceptionList.size(); i++) {
                if (exceptionList.get(0).getOrderNo().isEmpty() && !exceptionList.get(0).getManifestId().isEmpty()) {
                    subTitle.setText(CommonUtility.getLocalizedTitle("exception_manifest_id", context.getResources().getString(R.string.exception_manifest_id), labelsRepository, true) + ": #" + exceptionList.get(0).getManifestId());
                } else {
                    subTitle.setText(CommonUtility.getLocalizedTitle("exception_order_no", context.getResources().getString(R.string.exception_order_no), labelsRepository, true) + ": " + exceptionList.get(0).getOrderNo());
                }

            }
            // The cancel button is forced visible and given a localized label, since the layout's
            // default state is not relied on.
            Button bnCancelButton = (Button) dialog.findViewById(com.norvalia.tracknext.R.id.cancel_button);
            bnCancelButton.setVisibility(View.VISIBLE);
            bnCancelButton.setText(CommonUtility.getLocalizedTitle("cancel", context.getResources().getString(R.string.cancel), labelsRepository, true));

            Button bnApplyButton = (Button) dialog.findViewById(com.norvalia.tracknext.R.id.proceed_button);
            // Proceed gets the single-button background and a localized label.
            bnApplyButton.setBackground(ContextCompat.getDrawable(context, com.norvalia.tracknext.R.drawable.apply_single_button_bg_selector));
            bnApplyButton.setText(CommonUtility.getLocalizedTitle("proceed", context.getResources().getString(R.string.proceed), labelsRepository, true));

            // onProceed runs before the dismiss, so the listener sees the dialog still showing.
            // The listener is called without a null check, unlike the cancel and close paths.
            bnApplyButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {

                    listener.onProceed();
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                        Logger5.logException(e);
                    }
                }
            });
            // This loop runs after the proceed listener is attached because setOnClickListener
            // makes a view clickable again, which would undo setClickable(false) if done in the
            // other order. Any item whose lower-cased type contains 'restrictive' shows the
            // cannot-proceed banner and dims proceed to half opacity.
            for (int i = 0; i < exceptionList.size(); i++) {
                if (exceptionList.get(i).getExceptionType().toLowerCase().contains("restrictive")) {
                    cannotProceedLayout.setVisibility(View.VISIBLE);
                    bnApplyButton.setAlpha(.5f);
                    bnApplyButton.setClickable(false);

                }
            }


            // Cancel reports onCancel when a listener is given, then dismisses.
            bnCancelButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (listener != null) {
                        listener.onCancel();
                    }
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                        Logger5.logException(e);
                    }
                }
            });

            // Shown before the close icon is wired. This is still in time, because taps are
            // delivered later on the same main thread.
            dialog.show();
            // The close icon reports onClose, a callback separate from the cancel button's
            // onCancel, so callers can tell the two exits apart.
            ibCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (listener != null) {
                        listener.onClose();
                    }
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                        Logger5.logException(e);
                    }
                }
            });
        } catch (Exception e) {
            // Any failure while building or showing is recorded here, and no dialog is returned to
            // the caller.
            CrashReporter.getInstance().recordException(e);
            Logger5.logException(e);
        }
    }

    /**
     * Opens path in a WebView inside a dialog with a close icon, for zoomable viewing. The
     * Activity cast is outside any try, so a non-Activity context throws ClassCastException to the
     * caller; a null or finishing Activity shows nothing.
     */
    public static void showImageViewerDialog(Context context, String path) {
        Activity activity = (Activity) context;
        if (activity != null && !activity.isFinishing()) {
            // Uses the platform Holo light theme that shows as a dialog on large screens, instead
            // of the shared PromoCustomDialog style.
            final Dialog dialog = new Dialog(context, android.R.style.Theme_Holo_Light_DialogWhenLarge);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.setContentView(com.norvalia.tracknext.R.layout.custom_dialog_imageviewer);

            // The window animation comes from the DialogAnimation style.
            dialog.getWindow().getAttributes().windowAnimations = com.norvalia.tracknext.R.style.DialogAnimation;

            final WebView wvImageViewer = (WebView) dialog.findViewById(com.norvalia.tracknext.R.id.imageWebView);

            // invokeZoomPicker brings up the on-screen zoom controls. setInitialScale(30) starts
            // the page at 30 percent, so a large image first appears zoomed out.
            wvImageViewer.invokeZoomPicker();
            wvImageViewer.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            wvImageViewer.setInitialScale(30);

            final WebSettings settings = wvImageViewer.getSettings();
            // Built-in zoom lets the user pinch and use the zoom controls on the loaded image.
            settings.setBuiltInZoomControls(true);

            settings.setDomStorageEnabled(true);

            // Turn on overview mode and wide viewport.
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);

            settings.setJavaScriptEnabled(true);
            // File and content access let path be a file: or content: URL as well as a web
            // address.
            settings.setAllowFileAccess(true);
            settings.setAllowContentAccess(true);

            wvImageViewer.loadUrl(path);

            // closing the dialog on tapping the cross
            ImageView ivClose = (ImageView) dialog.findViewById(com.norvalia.tracknext.R.id.btnClose);
            // This dialog is cancelable, so back closes it as well; only outside touches are
            // ignored.
            ivClose.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                        Logger5.logException(e);
                    }
                }
            });
            // Showing is the last step, after the content has started loading and the close icon
            // is wired.
            dialog.show();
        }
    }

    /**
     * Shows a confirm/cancel dialog on the platform's default dialog theme. It reports through
     * DialogInterface listeners as BUTTON_POSITIVE via notifyConfirm or BUTTON_NEGATIVE via
     * notifyDecline. Either listener may be null, in which case its button only dismisses. Returns
     * the shown dialog or null.
     */
    public static Dialog showConfirmationDialog(final Context context, final DialogInterface.OnClickListener acceptClickListener, final DialogInterface.OnClickListener declineClickListener, final String title, final String body, final String confirmText, final String cancelText) {
        try {
            Activity activity = (Activity) context;
            // A null or finishing Activity returns null before anything is built; a non-Activity
            // context throws in the cast and also ends in null through the catch.
            if (activity == null || activity.isFinishing()) {
                return null;
            }
            final Dialog dialog = new Dialog(activity);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.order_transfer_confirmation_dialog);

            TextView mTitle = (TextView) dialog.findViewById(R.id.title);
            mTitle.setText(title);

            TextView mMessage = (TextView) dialog.findViewById(R.id.body);
            mMessage.setText(body);

            // Copies the window's current attributes and changes only the width to MATCH_PARENT,
            // so the dialog spans the screen width while the other attributes stay as the theme
            // set them. requireNonNull turns a missing window into an exception that the catch
            // records before returning null.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(lp);

            final Button confirmButton = (Button) dialog.findViewById(R.id.confirm_button);
            confirmButton.setText(confirmText);

            Button cancelButton = (Button) dialog.findViewById(R.id.cancel_button);
            cancelButton.setText(cancelText);

            // Each button passes the dialog and the tapped view to its notify helper; the helper
            // calls the listener and then dismisses.
            confirmButton.setOnClickListener(view -> notifyConfirm(acceptClickListener, dialog, view));

            cancelButton.setOnClickListener(view -> notifyDecline(declineClickListener, dialog, view));

            // A second finishing check just before show. When it fails, the method falls through
            // to return null and the built dialog is never shown.
            if (!activity.isFinishing()) {
                dialog.show();
                return dialog;
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
            Logger5.logException(e);
        }
        return null;
    }

    /**
     * A single-button variant of showConfirmationDialog on the order_transfer_tip_dialog layout.
     * The understood button reports BUTTON_POSITIVE through notifyUnderstood and then dismisses.
     * Neither back nor outside touches close the dialog, so that button is the only exit.
     */
    public static Dialog showTipDialog(final Context context, final DialogInterface.OnClickListener understoodClickListener, final String title, final String confirmText) {
        try {
            Activity activity = (Activity) context;
            if (activity == null || activity.isFinishing()) {
                return null;
            }
            final Dialog dialog = new Dialog(activity);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.order_transfer_tip_dialog);

            TextView mTitle = (TextView) dialog.findViewById(R.id.title);
            mTitle.setText(title);

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(lp);

            final Button understoodButton = (Button) dialog.findViewById(R.id.understood_button);
            understoodButton.setText(confirmText);

            // Any listener, even a null one, ends in a dismiss, so the dialog always closes when
            // the button is pressed.
            understoodButton.setOnClickListener(view -> notifyUnderstood(understoodClickListener, dialog, view));

            if (!activity.isFinishing()) {
                dialog.show();
                return dialog;
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
            Logger5.logException(e);
        }
        return null;
    }

    /**
     * Shows the scanned barcodes with a search box and a remove cross on each row. Removals always
     * reach scanBarcodeList itself, so the caller's list already reflects them when onPositive
     * runs or the dialog closes. Returns the shown dialog or null.
     */
    public static Dialog showBarcodeListDialog(Context context, LabelsRepository labelsRepository, ArrayList<String> scanBarcodeList, DialogActionListener listener) {
        try {
            Activity activity = (Activity) context;
            if (activity != null && !activity.isFinishing()) {
                final Dialog dialog = new Dialog(activity, com.norvalia.tracknext.R.style.PromoCustomDialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.setContentView(com.norvalia.tracknext.R.layout.dialog_barcode_list);
                dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(com.norvalia.tracknext.R.drawable.alert_semi_transparent_bg));

                ImageButton ibCancel = dialog.findViewById(com.norvalia.tracknext.R.id.ib_cancel);
                TextView tvTitle = (TextView) dialog.findViewById(com.norvalia.tracknext.R.id.title);
                SearchView sv = dialog.findViewById(com.norvalia.tracknext.R.id.search_view);
                RecyclerView rvBarcodeList = dialog.findViewById(com.norvalia.tracknext.R.id.recycler_view_barcodes);
                // The view under the confirm_button id gets the localized confirm label; pressing
                // it calls onPositive and dismisses.
                Button bnCancel = dialog.findViewById(com.norvalia.tracknext.R.id.confirm_button);

                String title = CommonUtility.getLocalizedTitle("all_barcode_qr_code", activity.getResources().getString(R.string.all_barcode_qr_code), labelsRepository, false);
                String ok = CommonUtility.getLocalizedTitle("confirm", activity.getResources().getString(R.string.confirm), labelsRepository, true);
                bnCancel.setText(ok);
                tvTitle.setText(title);

                // Expands the search view so its text field shows at once, then clears the focus
                // that expanding gave it.
                sv.setIconified(false);
                sv.setIconifiedByDefault(false);
                sv.clearFocus();
                // Initialize the RecyclerView and its adapter
                BarcodeListAdapter adapter = new BarcodeListAdapter(activity, scanBarcodeList, labelsRepository);
                // The adapter holds scanBarcodeList itself rather than a copy, which is how row
                // removals change the caller's list.
                rvBarcodeList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                rvBarcodeList.setAdapter(adapter);

                // Search is live: each keystroke re-filters, and submitting does nothing extra.
                sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String s) {
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // Any non-empty query builds a filtered list, but updateFilter applies it
                        // only for queries longer than three characters; clearing the box restores
                        // the full list. For example, 'ab1' still shows every barcode, while
                        // 'ab12' shows only the barcodes containing it, ignoring case.
                        if (!TextUtils.isEmpty(newText)) {
                            ArrayList<String> tempBarcodeList = filterStrings(scanBarcodeList, sv.getQuery().toString());
                            adapter.updateFilter(tempBarcodeList, scanBarcodeList, sv.getQuery().toString());
                        } else {
                            adapter.updateFilter(scanBarcodeList, scanBarcodeList, "");
                        }
                        return false;
                    }
                });

                // The close icon dismisses without calling onPositive, but any removals already
                // made stay in the caller's list.
                ibCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        dialog.dismiss();
                    }
                });

                // onPositive is called only when a listener was given; the dialog is dismissed
                // either way.
                bnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        if (listener != null) {
                            listener.onPositive();
                        }
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            CrashReporter.getInstance().recordException(e);
                            Logger5.logException(e);
                        }
                    }
                });

                dialog.show();

                return dialog;
            }

        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
            Logger5.logException(e);
        }

        return null;
    }

    /**
     * A two-option radio dialog choosing between the current trip and a new one; the option named
     * by isCurrentTrip starts checked. Apply reports onSelection(true, false) for the current trip
     * and (false, true) for the new one, then dismisses. The close icon only dismisses, with no
     * callback.
     */
    public static Dialog showTripRadioDialog(Context context, String title, String currentTripText, String newTripText, String buttonText, final RadioSelectionListener listener, boolean isCurrentTrip) {
        try {
            Activity activity = (Activity) context;
            if (activity != null && !activity.isFinishing()) {
                final Dialog dialog = new Dialog(activity, com.norvalia.tracknext.R.style.PromoCustomDialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.setContentView(com.norvalia.tracknext.R.layout.custom_radio_button_dialog);
                dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(com.norvalia.tracknext.R.drawable.alert_semi_transparent_bg));

                RelativeLayout rlParentLayout = (RelativeLayout) dialog.findViewById(R.id.dialog_upper_layout);
                ShadowLayoutStyler shadowLayoutStyler = new ShadowLayoutStyler(activity);
                shadowLayoutStyler.apply(rlParentLayout);

                TextView tvTitle = (TextView) dialog.findViewById(com.norvalia.tracknext.R.id.title);
                TextView mMessage = (TextView) dialog.findViewById(com.norvalia.tracknext.R.id.message);
                ImageButton ibCancel = dialog.findViewById(com.norvalia.tracknext.R.id.ib_cancel);
                ibCancel.setVisibility(View.VISIBLE);
                Button bnCancelButton = (Button) dialog.findViewById(com.norvalia.tracknext.R.id.cancel_button);
                bnCancelButton.setVisibility(View.GONE);

                Button bnApplyButton = (Button) dialog.findViewById(com.norvalia.tracknext.R.id.apply_button);
                bnApplyButton.setBackground(ContextCompat.getDrawable(activity, com.norvalia.tracknext.R.drawable.apply_single_button_bg_selector));

                RadioGroup tripRadioGroup = (RadioGroup) dialog.findViewById(com.norvalia.tracknext.R.id.rg_trip_group);
                final RadioButton rbCurrentTrip = (RadioButton) dialog.findViewById(com.norvalia.tracknext.R.id.current_trip_rb);
                final RadioButton rbNewTrip = (RadioButton) dialog.findViewById(com.norvalia.tracknext.R.id.new_trip_rb);

                // One option is always checked before showing, and a RadioGroup cannot be cleared
                // by tapping, so apply always finds one of the two ids.
                if (isCurrentTrip) {
                    tripRadioGroup.check(rbCurrentTrip.getId());
                } else {
                    tripRadioGroup.check(rbNewTrip.getId());
                }

                rbCurrentTrip.setText(currentTripText);
                rbNewTrip.setText(newTripText);

                bnApplyButton.setText(buttonText);

                // The message line is hidden, so only the title and the two options show.
                mMessage.setVisibility(View.GONE);
                tvTitle.setText(title);

                bnApplyButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {

                        // The checked id is compared against both buttons. If it matched neither,
                        // apply would do nothing and the dialog would stay open.
                        int selectedId = tripRadioGroup.getCheckedRadioButtonId();
                        if (selectedId == rbCurrentTrip.getId()) {
                            listener.onSelection(true, false);
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                CrashReporter.getInstance().recordException(e);
                                Logger5.logException(e);
                            }
                        } else if (selectedId == rbNewTrip.getId()) {
                            listener.onSelection(false, true);
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                CrashReporter.getInstance().recordException(e);
                                Logger5.logException(e);
                            }
                        }

                    }
                });

                dialog.show();

                // The close icon is wired after show, which still comes before any tap can be
                // delivered; it dismisses without calling the listener.
                ibCancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            CrashReporter.getInstance().recordException(e);
                            Logger5.logException(e);
                        }
                    }
                });

                return dialog;
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordMessage(e.getMessage());
            Logger5.logException(e);
        }

        return null;
    }

    /**
     * A one-button alert with an optional image and title. It returns nothing, so the caller
     * cannot dismiss it, and the single button, which calls onPositive when a listener is given,
     * is its only exit. An alertImageResId of -1 hides the image, and an empty or null title hides
     * the title row.
     */
    public static void showSimpleAlertDialog(Context context, String title, String message, int alertImageResId, String okLabel, final DialogActionListener onClickListener) {
        try {
            Activity activity = (Activity) context;
            if (activity != null && !activity.isFinishing()) {

                final Dialog dialog = new Dialog(activity, com.norvalia.tracknext.R.style.PromoCustomDialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.setContentView(com.norvalia.tracknext.R.layout.custom_dialog_layout);
                dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(com.norvalia.tracknext.R.drawable.alert_semi_transparent_bg));

                RelativeLayout rlParentLayout = (RelativeLayout) dialog.findViewById(com.norvalia.tracknext.R.id.dialog_upper_layout);
                ShadowLayoutStyler shadowLayoutStyler = new ShadowLayoutStyler(activity);
                shadowLayoutStyler.apply(rlParentLayout);


                TextView tvTitle = (TextView) dialog.findViewById(com.norvalia.tracknext.R.id.title);
                TextView mMessage = (TextView) dialog.findViewById(com.norvalia.tracknext.R.id.message);
                ImageView ivCustomAlertImage = dialog.findViewById(com.norvalia.tracknext.R.id.iv_alert_image);
                ImageButton ibCancel = dialog.findViewById(com.norvalia.tracknext.R.id.ib_cancel);
                // INVISIBLE rather than GONE keeps the close icon's space in the header while it
                // cannot be seen or tapped.
                ibCancel.setVisibility(View.INVISIBLE);

                // -1 marks 'no image'. Any other value is loaded as a drawable resource, so it
                // must be a valid drawable id or the catch records the failure and nothing is
                // shown.
                if (alertImageResId == -1) {
                    ivCustomAlertImage.setVisibility(View.GONE);
                } else {
                    ivCustomAlertImage.setVisibility(View.VISIBLE);
                    ivCustomAlertImage.setImageDrawable(ContextCompat.getDrawable(context, alertImageResId));
                }
                // TextUtils.isEmpty treats null and '' alike, so both hide the title instead of
                // showing blank space.
                if (TextUtils.isEmpty(title)) {
                    tvTitle.setVisibility(View.GONE);
                } else {
                    tvTitle.setText(title);
                }
                mMessage.setText(message);
                Button bnCancelButton = (Button) dialog.findViewById(com.norvalia.tracknext.R.id.cancel_button);
                bnCancelButton.setVisibility(View.GONE);

                Button bnApplyButton = (Button) dialog.findViewById(com.norvalia.tracknext.R.id.apply_button);
                bnApplyButton.setBackground(ContextCompat.getDrawable(context, com.norvalia.tracknext.R.drawable.apply_single_button_bg_selector));
                bnApplyButton.setText(okLabel);
                // The single button runs onPositive before dismissing, so the listener sees the
                // dialog still showing.
                bnApplyButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        if (onClickListener != null) {
                            onClickListener.onPositive();
                        }
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            CrashReporter.getInstance().recordException(e);
                            Logger5.logException(e);
                        }
                    }
                });
                dialog.show();
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
            Logger5.logException(e);
        }
    }

    /**
     * A confirm dialog that stays open after the positive press. Apply calls onPositive, reveals
     * the verify row with its progress bar and disables itself, which leaves the returned Dialog
     * for the caller to dismiss once verification ends. Cancel and the close icon both call
     * onNegative and dismiss.
     */
    public static Dialog showVerifyDialog(Context context, String title, String message, int alertImageResId, String okLabel, String cancelLabel, String verifyLabel, final DialogActionListener onClickListener) {
        try {
            Activity activity = (Activity) context;
            if (activity != null && !activity.isFinishing()) {

                final Dialog dialog = new Dialog(activity, com.norvalia.tracknext.R.style.PromoCustomDialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.setContentView(com.norvalia.tracknext.R.layout.custom_dialog_layout);
                dialog.getWindow().setBackgroundDrawable(activity.getResources().getDrawable(com.norvalia.tracknext.R.drawable.alert_semi_transparent_bg));

                RelativeLayout rlParentLayout = (RelativeLayout) dialog.findViewById(com.norvalia.tracknext.R.id.dialog_upper_layout);
                ShadowLayoutStyler shadowLayoutStyler = new ShadowLayoutStyler(activity);
                shadowLayoutStyler.apply(rlParentLayout);


                TextView tvTitle = (TextView) dialog.findViewById(com.norvalia.tracknext.R.id.title);
                TextView mMessage = (TextView) dialog.findViewById(com.norvalia.tracknext.R.id.message);
                ImageView ivCustomAlertImage = dialog.findViewById(com.norvalia.tracknext.R.id.iv_alert_image);
                ImageButton ibCancel = dialog.findViewById(com.norvalia.tracknext.R.id.ib_cancel);
                LinearLayout layVerify = dialog.findViewById(com.norvalia.tracknext.R.id.verify_layout);
                TextView tvVerify = dialog.findViewById(com.norvalia.tracknext.R.id.tv_verify);
                ProgressBar loadingProgressBar = dialog.findViewById(com.norvalia.tracknext.R.id.pbVerify);

                // The verify row's label is set up front, while the row stays hidden until apply
                // is pressed.
                tvVerify.setText(verifyLabel);


                // The close icon is visible here and counts as a negative answer.
                ibCancel.setVisibility(View.VISIBLE);

                if (alertImageResId == -1) {
                    ivCustomAlertImage.setVisibility(View.GONE);
                } else {
                    ivCustomAlertImage.setVisibility(View.VISIBLE);
                    ivCustomAlertImage.setImageDrawable(ContextCompat.getDrawable(context, alertImageResId));
                }
                if (TextUtils.isEmpty(title)) {
                    tvTitle.setVisibility(View.GONE);
                } else {
                    tvTitle.setText(title);
                }
                mMessage.setText(message);
                Button bnCancelButton = (Button) dialog.findViewById(com.norvalia.tracknext.R.id.cancel_button);
                bnCancelButton.setVisibility(View.VISIBLE);
                bnCancelButton.setText(cancelLabel);

                Button bnApplyButton = (Button) dialog.findViewById(com.norvalia.tracknext.R.id.apply_button);
                bnApplyButton.setBackground(ContextCompat.getDrawable(context, com.norvalia.tracknext.R.drawable.apply_single_button_bg_selector));
                bnApplyButton.setText(okLabel);
                // Apply does not dismiss; the caller must dismiss the returned dialog when its
                // work finishes.
                bnApplyButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        if (onClickListener != null) {
                            onClickListener.onPositive();
                        }
                        // Shown after onPositive returns. Disabling apply stops a second
                        // onPositive call while the first is running; cancel and the close icon
                        // stay active.
                        layVerify.setVisibility(View.VISIBLE);
                        bnApplyButton.setEnabled(false);

                    }
                });

                // Cancel reports onNegative and closes the dialog, even while the verify row is
                // showing.
                bnCancelButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        if (onClickListener != null) {
                            onClickListener.onNegative();
                        }

                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            CrashReporter.getInstance().recordException(e);
                            Logger5.logException(e);
                        }
                    }
                });

                // The close icon does the same as cancel: onNegative, then dismiss.
                ibCancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        if (onClickListener != null) {
                            onClickListener.onNegative();
                        }
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            CrashReporter.getInstance().recordException(e);
                            Logger5.logException(e);
                        }
                    }
                });

                dialog.show();
                return dialog;
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
            Logger5.logException(e);
        }
        return null;
    }

    /**
     * An alert whose visible controls are apply and the close icon. The cancel button is hidden,
     * but the close icon triggers it through callOnClick, which runs its listener whatever its
     * visibility, so closing reports onNegative and dismisses. Returns the shown dialog or null.
     */
    public static Dialog showAlertDialog(final Context context, final String title, final String message, final int alertImageResId, final String cancelLabel, final String okLabel, final DialogActionListener onClickListener) {
        try {
            final Activity activity = (Activity) context;
            if (activity == null || activity.isFinishing()) {
                return null;
            }
            final Dialog dialog = new Dialog(activity, R.style.PromoCustomDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.custom_dialog_layout);
            dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.alert_semi_transparent_bg));
            RelativeLayout rlParentLayout = (RelativeLayout) dialog.findViewById(R.id.dialog_upper_layout);
            ShadowLayoutStyler shadowLayoutStyler = new ShadowLayoutStyler(activity);
            shadowLayoutStyler.apply(rlParentLayout);

            TextView tvTitle = (TextView) dialog.findViewById(R.id.title);
            TextView mMessage = (TextView) dialog.findViewById(R.id.message);

            ImageView ivCustomAlertImage = dialog.findViewById(R.id.iv_alert_image);
            ImageView ibCancel = dialog.findViewById(R.id.ib_cancel);

            // -1 hides the image; any other value must be a drawable resource id.
            if (alertImageResId == -1) {
                ivCustomAlertImage.setVisibility(View.GONE);
            } else {
                ivCustomAlertImage.setVisibility(View.VISIBLE);
                ivCustomAlertImage.setImageDrawable(ContextCompat.getDrawable(context, alertImageResId));
            }
            // An empty title makes the row INVISIBLE, keeping its space. A null title throws here,
            // and the catch records it before returning null.
            if (title.isEmpty()) {
                tvTitle.setVisibility(View.INVISIBLE);
            }
            tvTitle.setText(title);
            mMessage.setText(message);
            final Button bnCancelButton = dialog.findViewById(R.id.cancel_button);
            Button bnApplyButton = dialog.findViewById(R.id.apply_button);
            bnApplyButton.setText(okLabel);
            bnCancelButton.setText(cancelLabel);
            // Hidden, but still holding the negative listener that the close icon triggers.
            bnCancelButton.setVisibility(View.GONE);

            // callOnClick routes the close icon through the cancel button's listener, so both
            // share one negative path.
            ibCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    bnCancelButton.callOnClick();
                }
            });

            bnApplyButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (onClickListener != null) {
                        onClickListener.onPositive();
                    }

                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                        Logger5.logException(e);
                    }
                }
            });

            bnCancelButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (onClickListener != null) {
                        onClickListener.onNegative();
                    }

                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                        Logger5.logException(e);
                    }
                }
            });

            if (!activity.isFinishing()) {
                dialog.show();
                return dialog;
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
            Logger5.logException(e);
        }
        return null;
    }

    /**
     * Shows a long text in a scroll view with one button. Both that button and the close icon call
     * onPositive before dismissing, so closing counts the same as acknowledging. A null,
     * non-Activity or finishing context shows nothing.
     */
    public static void showScrollableDialog(Context context, String textMessage, String okLabel, final DialogActionListener onClickListener, String title) {

        try {
            Activity activity = (Activity) context;
            if (activity == null || activity.isFinishing()) {
                return;
            }

            final Dialog dialog = new Dialog(activity, R.style.PromoCustomDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.custom_scroll_dialog_layout);
            dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.alert_semi_transparent_bg));

            RelativeLayout rlParentLayout = (RelativeLayout) dialog.findViewById(R.id.dialog_upper_layout);
            ShadowLayoutStyler shadowLayoutStyler = new ShadowLayoutStyler(activity);
            shadowLayoutStyler.apply(rlParentLayout);

            TextView mMessage = (TextView) dialog.findViewById(R.id.message);

            TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);

            ImageButton ibCancel = dialog.findViewById(R.id.ib_cancel);
            ScrollView svText = dialog.findViewById(R.id.svText);

            // A null textMessage is accepted by setText but throws on the length check below. The
            // catch records it, and the dialog is built but never shown.
            mMessage.setText(textMessage);
            // Only messages over 900 characters fix the scroll view at 1000 pixels; shorter text
            // keeps the layout's height. A 1200-character message gets the 1000-pixel box, while
            // an 800-character one does not.
            if (textMessage.length() > 900)
                svText.getLayoutParams().height = 1000;

            tvTitle.setText(title);
            Button bnCancelButton = (Button) dialog.findViewById(R.id.cancel_button);
            bnCancelButton.setVisibility(View.GONE);

            Button bnApplyButton = (Button) dialog.findViewById(R.id.apply_button);
            bnApplyButton.setBackground(ContextCompat.getDrawable(context, R.drawable.apply_single_button_bg_selector));
            bnApplyButton.setText(okLabel);
            bnApplyButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (onClickListener != null) {
                        onClickListener.onPositive();
                    }
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                        Logger5.logException(e);
                    }
                }
            });

            // The close icon reports onPositive, not a negative answer, matching the single
            // button.
            ibCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (onClickListener != null) {
                        onClickListener.onPositive();
                    }
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                        Logger5.logException(e);
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
            Logger5.logException(e);
        }
    }

    /**
     * Asks whether to keep or remove the not-planned orders when starting a trip. Nothing here
     * checks an option, so any preselection comes from the layout. Apply maps the first option to
     * onOptionSelected(false, false) and the second to (true, true); with nothing checked it shows
     * a Select_an_Option toast and stays open. Cancel and the close icon only dismiss. Failures
     * are logged but, unlike in most builders, not sent to CrashReporter.
     */
    public static Dialog showNewTripDialog(Context context, String title, String message, String okLabel, String cancelLabel, LabelsRepository labelsRepository, final NewTripListener listener) {
        try {
            Activity activity = (Activity) context;
            if (activity != null && !activity.isFinishing()) {
                final Dialog dialog = new Dialog(activity, com.norvalia.tracknext.R.style.PromoCustomDialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.setContentView(com.norvalia.tracknext.R.layout.custom_radio_button_dialog);
                dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(com.norvalia.tracknext.R.drawable.alert_semi_transparent_bg));

                RelativeLayout rlParentLayout = (RelativeLayout) dialog.findViewById(R.id.dialog_upper_layout);
                ShadowLayoutStyler shadowLayoutStyler = new ShadowLayoutStyler(activity);
                shadowLayoutStyler.apply(rlParentLayout);

                TextView tvTitle = (TextView) dialog.findViewById(com.norvalia.tracknext.R.id.title);
                TextView mMessage = (TextView) dialog.findViewById(com.norvalia.tracknext.R.id.message);
                ImageButton ibCancel = dialog.findViewById(com.norvalia.tracknext.R.id.ib_cancel);
                Button bnCancelButton = (Button) dialog.findViewById(com.norvalia.tracknext.R.id.cancel_button);

                Button bnApplyButton = (Button) dialog.findViewById(com.norvalia.tracknext.R.id.apply_button);
                bnApplyButton.setBackground(ContextCompat.getDrawable(activity, com.norvalia.tracknext.R.drawable.apply_single_button_bg_selector));

                RadioGroup tripRadioGroup = (RadioGroup) dialog.findViewById(com.norvalia.tracknext.R.id.rg_trip_group);
                final RadioButton rbCurrentTrip = (RadioButton) dialog.findViewById(com.norvalia.tracknext.R.id.current_trip_rb);
                final RadioButton rbNewTrip = (RadioButton) dialog.findViewById(com.norvalia.tracknext.R.id.new_trip_rb);

                // The first radio button reads 'keep not planned orders' and the second 'remove
                // not planned orders', both localized.
                rbCurrentTrip.setText(CommonUtility.getLocalizedString("keep_not_planned_orders_start_trip", context.getResources().getString(com.norvalia.tracknext.R.string.keep_not_planned_orders_start_trip), labelsRepository));
                rbNewTrip.setText(CommonUtility.getLocalizedString("remove_not_planned_orders_start_trip", context.getResources().getString(com.norvalia.tracknext.R.string.remove_not_planned_orders_start_trip), labelsRepository));

                tvTitle.setText(title);
                mMessage.setText(message);
                bnApplyButton.setText(okLabel);
                bnCancelButton.setText(cancelLabel);

                // Apply dismisses only after the listener returns, and only when an option is
                // checked.
                bnApplyButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {

                        // The checked id is compared against the two buttons' ids; -1, meaning
                        // none checked, falls through to the toast.
                        int selectedId = tripRadioGroup.getCheckedRadioButtonId();
                        if (selectedId == rbCurrentTrip.getId()) {
                            listener.onOptionSelected(false, false);
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                CrashReporter.getInstance().recordException(e);
                                Logger5.logException(e);
                            }
                        } else if (selectedId == rbNewTrip.getId()) {
                            listener.onOptionSelected(true, true);
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                CrashReporter.getInstance().recordException(e);
                                Logger5.logException(e);
                            }
                        } else {
                            // The toast uses the context passed in, and the dialog stays open for
                            // another try.
                            Toast.makeText(context, CommonUtility.getLocalizedString("Select_an_Option", context.getResources().getString(com.norvalia.tracknext.R.string.Select_an_Option), labelsRepository), Toast.LENGTH_SHORT).show();
                        }

                    }
                });

                // Cancel closes without notifying the listener, so the caller hears nothing when
                // the user backs out.
                bnCancelButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            CrashReporter.getInstance().recordException(e);
                            Logger5.logException(e);
                        }
                    }
                });

                ibCancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            CrashReporter.getInstance().recordException(e);
                            Logger5.logException(e);
                        }
                    }
                });

                dialog.show();
                return dialog;
            }

        } catch (Exception e) {
            // Only logged; CrashReporter is not told about failures from this builder.
            Logger5.logException(e);
        }
        return null;
    }

    /**
     * Offers trip choices whose labels and meaning depend on the IS_TRIP_STARTED preference. When
     * a trip is started, the first option assigns to the current trip as onOptionSelected(true,
     * false), the second creates a new trip as (false, true), and the not-started option is
     * hidden. When no trip is started, the first option creates a new trip as (false, true), the
     * second creates and starts one as (true, true), and a third, assign to a not-started trip as
     * (false, false), is shown if notStartedTripList is non-empty.
     */
    public static Dialog showStartTripDialog(final Context context,
                                             final String title, final String message,
                                             final String okLabel, final String cancelLabel,
                                             final PreferencesManager preferencesManager,
                                             final LabelsRepository labelsRepository,
                                             final List<ListItem.PaymentOptionItem> notStartedTripList,
                                             final NewTripListener listener) {
        try {
            Activity activity = (Activity) context;
            if (activity != null && !activity.isFinishing()) {
                final Dialog dialog = new Dialog(activity, R.style.PromoCustomDialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.custom_radio_button_dialog);
                dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.alert_semi_transparent_bg));

                RelativeLayout rlParentLayout = dialog.findViewById(R.id.dialog_upper_layout);
                ShadowLayoutStyler shadowLayoutStyler = new ShadowLayoutStyler(activity);
                shadowLayoutStyler.apply(rlParentLayout);

                TextView tvTitle = (TextView) dialog.findViewById(R.id.title);
                TextView mMessage = (TextView) dialog.findViewById(R.id.message);
                ImageButton ibCancel = dialog.findViewById(R.id.ib_cancel);
                Button bnCancelButton = (Button) dialog.findViewById(R.id.cancel_button);

                Button bnApplyButton = (Button) dialog.findViewById(R.id.apply_button);
                bnApplyButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.apply_single_button_bg_selector));

                RadioGroup tripRadioGroup = (RadioGroup) dialog.findViewById(R.id.rg_trip_group);
                final RadioButton rbCurrentTrip = (RadioButton) dialog.findViewById(R.id.current_trip_rb);
                final RadioButton rbNewTrip = (RadioButton) dialog.findViewById(R.id.new_trip_rb);
                final RadioButton rbNotStartedTrip = (RadioButton) dialog.findViewById(R.id.not_started_trip_rb);

                // The preference is read here for the labels and read again at tap time for the
                // mapping.
                if (preferencesManager.getBoolean("IS_TRIP_STARTED")) {
                    rbNotStartedTrip.setVisibility(View.GONE);
                    rbCurrentTrip.setText(CommonUtility.getLocalizedString("Assign_To_Current_Trip", context.getResources().getString(R.string.Assign_To_Current_Trip), labelsRepository));
                    rbNewTrip.setText(CommonUtility.getLocalizedString("Create_New_Trip", context.getResources().getString(R.string.Create_New_Trip), labelsRepository));
                    mMessage.setText(CommonUtility.getLocalizedString("started_trip_desc", context.getResources().getString(R.string.started_trip_desc), labelsRepository));
                } else {
                    // notStartedTripList is only checked for emptiness. With an empty list, the
                    // not-started option keeps whatever visibility the layout gives it.
                    if (notStartedTripList.size() > 0) {
                        rbNotStartedTrip.setVisibility(View.VISIBLE);
                        rbNotStartedTrip.setText(CommonUtility.getLocalizedString("assign_to_not_started_trip", context.getResources().getString(R.string.assign_to_not_started_trip), labelsRepository));
                    }
                    rbCurrentTrip.setText(CommonUtility.getLocalizedString("Create_New_Trip", context.getResources().getString(R.string.Create_New_Trip), labelsRepository));
                    rbNewTrip.setText(CommonUtility.getLocalizedString("Create_AND_Start_New_Trip", context.getResources().getString(R.string.Create_AND_Start_New_Trip), labelsRepository));
                    mMessage.setText(CommonUtility.getLocalizedString("not_started_trip_desc", context.getResources().getString(R.string.not_started_trip_desc), labelsRepository));
                }


                tvTitle.setText(title);
                bnApplyButton.setText(okLabel);
                bnCancelButton.setText(cancelLabel);

                bnApplyButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {

                        // IS_TRIP_STARTED is read again here rather than captured. The mapping
                        // therefore follows the preference's value at tap time, while the labels
                        // reflect the value read when the dialog was built.
                        int selectedId = tripRadioGroup.getCheckedRadioButtonId();
                        if (selectedId == rbCurrentTrip.getId()) {
                            if (preferencesManager.getBoolean("IS_TRIP_STARTED")) {
                                listener.onOptionSelected(true, false);  //assign to current trip
                            } else {
                                listener.onOptionSelected(false, true);  //create new trip
                            }
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                CrashReporter.getInstance().recordException(e);
                                Logger5.logException(e);
                            }
                        } else if (selectedId == rbNewTrip.getId()) {
                            if (preferencesManager.getBoolean("IS_TRIP_STARTED")) {
                                listener.onOptionSelected(false, true); //create new trip
                            } else {
                                listener.onOptionSelected(true, true); //create and start new trip
                            }
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                CrashReporter.getInstance().recordException(e);
                                Logger5.logException(e);
                            }
                        } else if (selectedId == rbNotStartedTrip.getId()) {
                            // The not-started option is the only one that reports the same values
                            // in both preference states.
                            listener.onOptionSelected(false, false); //assign to not started trip
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                CrashReporter.getInstance().recordException(e);
                                Logger5.logException(e);
                            }

                        } else {
                            // With nothing checked, a localized Select_an_Option toast appears and
                            // the dialog stays open.
                            Toast.makeText(context, CommonUtility.getLocalizedString("Select_an_Option", context.getResources().getString(com.norvalia.tracknext.R.string.Select_an_Option), labelsRepository), Toast.LENGTH_SHORT).show();
                        }

                    }
                });

                bnCancelButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            CrashReporter.getInstance().recordException(e);
                            Logger5.logException(e);
                        }
                    }
                });

                ibCancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            CrashReporter.getInstance().recordException(e);
                            Logger5.logException(e);
                        }
                    }
                });

                dialog.show();
                return dialog;
            }

        } catch (Exception e) {
            CrashReporter.getInstance().recordMessage(e.getMessage());
            Logger5.logException(e);
        }
        return null;
    }

    /**
     * Returns a new list of the entries that contain searchText, ignoring case, in their original
     * order; the input list is not changed. For example, ['AB12', 'xab9', 'Q1'] with 'ab' gives
     * ['AB12', 'xab9'], and an empty searchText matches every entry. A null entry or a null
     * searchText throws NullPointerException.
     */
    public static ArrayList<String> filterStrings(ArrayList<String> originalList, String searchText) {
        ArrayList<String> filteredList = new ArrayList<>();
        for (String str : originalList) {
            // Both sides are lower-cased with the default locale before the substring test.
            if (str.toLowerCase().contains(searchText.toLowerCase())) {
                filteredList.add(str);
            }
        }
        return filteredList;
    }

    /**
     * Reports BUTTON_POSITIVE to the listener, with the dialog as its DialogInterface, then
     * dismisses; a null listener just dismisses. The listener runs first, so it sees the dialog
     * still showing, and a failing dismiss is recorded rather than thrown.
     */
    public static void notifyPositive(final DialogInterface.OnClickListener acceptClickListener, final Dialog dialog, final View view) {
        if (acceptClickListener != null) {
            acceptClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        }
        try {
            dialog.dismiss();
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
            Logger5.logException(e);
        }
    }

    /**
     * The negative counterpart of notifyPositive. It reports BUTTON_NEGATIVE, then dismisses, and
     * a null listener only dismisses.
     */
    public static void notifyNegative(final DialogInterface.OnClickListener declineClickListener, final Dialog dialog, final View view) {
        if (declineClickListener != null) {
            declineClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }
        try {
            dialog.dismiss();
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
            Logger5.logException(e);
        }
    }

    /**
     * Used by showConfirmationDialog's confirm button. It reports BUTTON_POSITIVE, then dismisses,
     * and a null listener only dismisses.
     */
    public static void notifyConfirm(final DialogInterface.OnClickListener acceptClickListener, final Dialog dialog, final View view) {
        if (acceptClickListener != null) {
            acceptClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        }
        try {
            dialog.dismiss();
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
            Logger5.logException(e);
        }
    }

    /**
     * Used by showConfirmationDialog's cancel button. It reports BUTTON_NEGATIVE, then dismisses.
     */
    public static void notifyDecline(final DialogInterface.OnClickListener declineClickListener, final Dialog dialog, final View view) {
        if (declineClickListener != null) {
            declineClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }
        try {
            dialog.dismiss();
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
            Logger5.logException(e);
        }
    }

    /**
     * Used by showTipDialog's only button. It reports BUTTON_POSITIVE, then dismisses.
     */
    public static void notifyUnderstood(final DialogInterface.OnClickListener understoodClickListener, final Dialog dialog, final View view) {
        if (understoodClickListener != null) {
            understoodClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        }
        try {
            dialog.dismiss();
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
            Logger5.logException(e);
        }
    }

    /**
     * Shows a list of phone numbers to call, titled with clientName, or a
     * phone_number_not_available toast when there is nothing to list. phoneNumbers is used when it
     * has content; otherwise the single phoneNumber fallback is offered. Nothing here catches
     * failures while building the dialog, so they reach the caller.
     */
    public static void buildPhoneNumberDialog(final Context context, List<String> phoneNumbers, String clientName, String phoneNumber, final LabelsRepository labelsRepository, boolean isSingleOrder) {
        // The test is on the list's string form: null, an empty string or the text 'null' counts
        // as absent. An empty list prints as '[]', so it takes the else branch, where its size of
        // zero leads to the toast.
        if (phoneNumbers == null || phoneNumbers.toString().isEmpty() || phoneNumbers.toString().trim().equalsIgnoreCase("null")) {
            // The fallback needs a non-null, non-empty number; it becomes a one-row list.
            if (phoneNumber != null && !phoneNumber.isEmpty()) {
                final Dialog dialog = createCallListDialog(context, clientName);
                ArrayList<String> mPhoneNumbers = new ArrayList<>();
                mPhoneNumbers.add(phoneNumber);
                ListView listViewStatus = dialog.findViewById(R.id.lvPaymentStatus);
                listViewStatus.setAdapter(new PaymentStatusAdapter(context, mPhoneNumbers, PaymentStatusAdapter.ITEM_LAYOUT));

                // A tap reads the number from the row's txtItem text, registers a
                // CallStateListener for call-state changes, then dials with ACTION_CALL. Without
                // the CALL_PHONE permission, the dialog only closes and no call starts.
                listViewStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View v,
                                            int position, long arg3) {
                        try {
                            String clientPhoneNumber = (String) ((TextView) v
                                    .findViewById(R.id.txtItem)).getText();

                            // A new CallStateListener built from the application context is
                            // registered through TelephonyManager on every tap, before the
                            // permission check.
                            CallStateListener phoneListener = new CallStateListener(context.getApplicationContext());
                            TelephonyManager telephonyManager = (TelephonyManager) context
                                    .getSystemService(Context.TELEPHONY_SERVICE);
                            telephonyManager.listen(phoneListener,
                                    PhoneStateListener.LISTEN_CALL_STATE);

                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            callIntent.setData(Uri.parse("tel:"
                                    + clientPhoneNumber));
                            // checkSelfPermission compares against PERMISSION_GRANTED. Both
                            // branches close the list, and only the granted branch starts the call
                            // activity.
                            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                dialog.dismiss();
                            } else {
                                dialog.dismiss();
                                context.startActivity(callIntent);
                            }
                        } catch (Exception e) {
                            Logger5.logException(e);
                        }

                    }
                });

                // createCallListDialog consumes the back key, so this close icon and a number tap
                // are the only ways out.
                dialog.findViewById(R.id.ib_cancel).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        dialog.dismiss();
                    }
                });

                // Shown only after the adapter and both listeners are in place.
                dialog.show();
            } else {
                Toast.makeText(context, CommonUtility.getLocalizedString("phone_number_not_available",context.getResources().getString(R.string.phone_number_not_available), labelsRepository), Toast.LENGTH_SHORT).show();
            }
        } else {
            // The dialog is built before the list is checked, so an empty list still creates a
            // dialog that is then never shown.
            final Dialog dialog = createCallListDialog(context, clientName);
            ArrayList<String> mPhoneNumbers;
            try {
                // Copies the numbers into an ArrayList for the adapter. A failure is recorded and
                // treated as no numbers, which leads to the toast.
                mPhoneNumbers = new ArrayList<>(phoneNumbers);
            } catch (Exception e) {
                e.printStackTrace();
                CrashReporter.getInstance().recordMessage(e.getMessage());
                CrashReporter.getInstance().recordException(e);
                mPhoneNumbers = null;
            }
            // Shows the dialog only for a copy with at least one number; otherwise the toast
            // appears.
            if (mPhoneNumbers != null && mPhoneNumbers.size() > 0) {
                {
                    ListView listViewStatus = dialog.findViewById(R.id.lvPaymentStatus);
                    listViewStatus.setAdapter(new PaymentStatusAdapter(context, mPhoneNumbers, PaymentStatusAdapter.ITEM_LAYOUT));

                    // Same tap handling as the single-number branch: read the row text, register
                    // the call-state listener, and dial only when CALL_PHONE is granted.
                    listViewStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> arg0, View v,
                                                int position, long arg3) {
                            try {
                                String clientPhoneNumber = (String) ((TextView) v
                                        .findViewById(R.id.txtItem)).getText();

                                CallStateListener phoneListener = new CallStateListener(context.getApplicationContext());
                                TelephonyManager telephonyManager = (TelephonyManager) context
                                        .getSystemService(Context.TELEPHONY_SERVICE);
                                telephonyManager.listen(phoneListener,
                                        PhoneStateListener.LISTEN_CALL_STATE);

                                Intent callIntent = new Intent(Intent.ACTION_CALL);
                                callIntent.setData(Uri.parse("tel:"
                                        + clientPhoneNumber));
                                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    dialog.dismiss();
                                } else {
                                    dialog.dismiss();
                                    context.startActivity(callIntent);
                                }
                            } catch (Exception e) {
                                Logger5.logException(e);
                            }

                        }
                    });

                    dialog.findViewById(R.id.ib_cancel).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
            } else {
                // Reached for an empty list or a failed copy.
                Toast.makeText(context, CommonUtility.getLocalizedString("phone_number_not_available",context.getResources().getString(R.string.phone_number_not_available), labelsRepository), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Offers to create an order for a scanned number that was not found, then hands a one-element
     * JSON array to listener.onAdded and waits for the ScanResultCallback to close the dialog or
     * show the error. For an AWBNO scan, the number is the AWB and an editable second field holds
     * the new order number; for any other scan type, the number itself is the order number.
     * Returns the shown dialog or null.
     */
    public static Dialog showAddOrderDialog(final Context context, final long id, final String scanType, final String number, final LabelsRepository labelsRepository, final String deliveryType, final AddOrderListener listener) {
        try {
            Activity activity = (Activity) context;
            if (activity != null && !activity.isFinishing()) {
                final Dialog dialog = new Dialog(activity, R.style.PromoCustomDialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.custom_add_order_dialog_layout);
                dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.alert_semi_transparent_bg));

                RelativeLayout rlParentLayout = (RelativeLayout) dialog.findViewById(R.id.dialog_upper_layout);
                ShadowLayoutStyler shadowLayoutStyler = new ShadowLayoutStyler(activity);
                shadowLayoutStyler.apply(rlParentLayout);

                final TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
                final TextView tvLabelScannedBarcode = (TextView) dialog.findViewById(R.id.lblScannedBarcode);
                final TextView tvLabelFieldOne = (TextView) dialog.findViewById(R.id.lblFieldOne);
                final TextView tvTitleFieldOne = (TextView) dialog.findViewById(R.id.tvFieldOne);
                final TextView tvErrorMsg = (TextView) dialog.findViewById(R.id.tvErrorMsg);
                final TextView tvLabelFieldTwo = (TextView) dialog.findViewById(R.id.lblFieldTwo);
                final LinearLayout llFieldTwo = dialog.findViewById(R.id.llFieldTwo);
                final ImageView imgClearFieldTwo = dialog.findViewById(R.id.imgClearFieldTwo);

                final EditText etFieldTwo = dialog.findViewById(R.id.etFieldTwo);
                final ProgressBar pbOrderDialog = dialog.findViewById(R.id.pbOrderProgress);

                final Button bnCancelButton = (Button) dialog.findViewById(R.id.cancel_button);
                final Button bnApplyButton = (Button) dialog.findViewById(R.id.apply_button);
                final TextInputLayout edt_order_number = dialog.findViewById(R.id.til_order_number);

                // Both buttons start enabled. Later, the text watcher and the create click change
                // the create button, and the callback restores both.
                bnApplyButton.setEnabled(true);
                bnCancelButton.setEnabled(true);
                // All labels are resolved once, before any listener runs, so the listeners reuse
                // these strings.
                final String title = CommonUtility.getLocalizedString("scanned_order_not_found", context.getResources().getString(R.string.scanned_order_not_found), labelsRepository);
                final String createOrderWith = CommonUtility.getLocalizedTitle("create_new_order", context.getResources().getString(R.string.create_new_order_with), labelsRepository, false) + ": ";
                final String awbNumber = CommonUtility.toCamelCase(CommonUtility.getLocalizedString("awb_number", context.getResources().getString(com.norvalia.tracknext.R.string.awb_number), labelsRepository));
                final String orderNumber = CommonUtility.toCamelCase(CommonUtility.getLocalizedString("order_number", context.getResources().getString(R.string.Order_Number), labelsRepository));
                final String ok = CommonUtility.toCamelCase(CommonUtility.getLocalizedString("create", context.getResources().getString(R.string.create), labelsRepository));
                final String cancel = CommonUtility.toCamelCase(CommonUtility.getLocalizedString("Cancel", context.getResources().getString(R.string.CANCEL), labelsRepository));
                final String pleaseEnterOrderNumber = CommonUtility.getLocalizedString("Please_enter_order_number", context.getResources().getString(R.string.please_enter_order_number), labelsRepository);

                tvTitle.setText(title);
                tvLabelScannedBarcode.setText(createOrderWith);
                bnApplyButton.setText(ok);
                bnCancelButton.setText(cancel);
                tvTitleFieldOne.setText(number);
                // AWBNO is matched ignoring case. The second field is prefilled with the scanned
                // number, an underscore and the current time as a 14-digit yyyyMMddHHmmss stamp,
                // so scanning 'X1' gives 'X1_' followed by that stamp.
                if (scanType.equalsIgnoreCase("AWBNO")) {
                    tvLabelFieldOne.setText(awbNumber);
                    tvLabelFieldTwo.setText(orderNumber);
                    tvLabelFieldTwo.setVisibility(View.GONE);
                    etFieldTwo.setText(number + "_" + DateUtils2.format(System.currentTimeMillis(), "yyyyMMddHHmmss"));
                    llFieldTwo.setVisibility(View.VISIBLE);

                    // Clearing empties the field, and the text watcher then disables create and
                    // shows the please-enter error.
                    imgClearFieldTwo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            etFieldTwo.setText("");
                        }
                    });
                } else {
                    // For other scan types, the second field and its label are hidden and blanked,
                    // so only the scanned number is sent.
                    tvLabelFieldOne.setText(orderNumber);
                    llFieldTwo.setVisibility(View.GONE);
                    tvLabelFieldTwo.setVisibility(View.GONE);
                    etFieldTwo.setText("");
                }

                // On success, clears the error line and the input error and dismisses. On failure,
                // hides the progress, re-enables both buttons and the field, and sets '* ' plus
                // the message as the input layout's error.
                ScanResultCallback orderCallback = new ScanResultCallback() {
                    @Override
                    public void onResult(String errorMsg, boolean success) {
                        if (success) {
                            tvErrorMsg.setText("");
                            tvErrorMsg.setVisibility(View.GONE);
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                CrashReporter.getInstance().recordException(e);
                                Logger5.logException(e);
                            }
                            pbOrderDialog.setVisibility(View.INVISIBLE);
                            edt_order_number.setError(null);
                            edt_order_number.setErrorEnabled(false);
                        } else {
                            // The separate error line is filled only for scans other than AWBNO;
                            // AWBNO scans see the error on the input layout alone.
                            pbOrderDialog.setVisibility(View.INVISIBLE);
                            if (!scanType.equalsIgnoreCase("AWBNO")) {
                                tvErrorMsg.setText("* " + errorMsg);
                                tvErrorMsg.setVisibility(View.VISIBLE);
                            }
                            bnApplyButton.setEnabled(true);
                            bnCancelButton.setEnabled(true);
                            etFieldTwo.setEnabled(true);
                            edt_order_number.setError("* " + errorMsg);
                            edt_order_number.setErrorEnabled(true);
                        }
                    }
                };

                // A long press copies field one's text with the message '<label> copied' and
                // returns true to consume the press.
                tvTitleFieldOne.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        CommonUtility.copyToClipboard(activity, view, tvTitleFieldOne.getText().toString(), tvLabelFieldOne.getText().toString() + " copied");
                        return true;
                    }
                });

                TextWatcher myTextWatcher = new TextWatcher() {
                    public void afterTextChanged(Editable s) {
                    }

                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    // Non-empty text enables create, shows the clear icon and removes the error.
                    // Empty text disables create, hides the clear icon and shows the please-enter
                    // error.
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (s.length() > 0) {

                            bnApplyButton.setEnabled(true);
                            imgClearFieldTwo.setVisibility(View.VISIBLE);
                            edt_order_number.setError(null);
                            edt_order_number.setErrorEnabled(false);

                        } else {
                            bnApplyButton.setEnabled(false);
                            imgClearFieldTwo.setVisibility(View.INVISIBLE);
                            edt_order_number.setError(pleaseEnterOrderNumber);
                            edt_order_number.setErrorEnabled(true);
                        }

                    }
                };
                // Attached after the field was prefilled or blanked, so that initial setText does
                // not run the watcher; only later edits do.
                etFieldTwo.addTextChangedListener(myTextWatcher);
                bnApplyButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // With a null listener, create does nothing. Otherwise create, cancel and
                        // the field are locked and the progress is shown until the callback
                        // unlocks or dismisses, so a second request cannot start while one is
                        // pending.
                        if (listener != null) {
                            try {
                                bnApplyButton.setEnabled(false);
                                bnCancelButton.setEnabled(false);
                                etFieldTwo.setEnabled(false);
                                pbOrderDialog.setVisibility(View.VISIBLE);
                                JSONArray jsonArray = new JSONArray();
                                JSONObject orderData = new JSONObject();

                                // For AWBNO, orderNo is the edited second field and awbNumber is
                                // the scanned number. For other types, orderNo is the scanned
                                // number and awbNumber is empty. In both cases the scanned number
                                // goes to onAdded as its third argument, with the id passed in.
                                if (scanType.equalsIgnoreCase("AWBNO")) {
                                    orderData.put("orderNo", etFieldTwo.getText().toString());
                                    orderData.put("awbNumber", tvTitleFieldOne.getText().toString());
                                    // A deliveryType of DELIVER, in any case, adds
                                    // shipmentOrderTypeCd set to PICKUP; any other delivery type
                                    // omits the key.
                                    if (deliveryType.equalsIgnoreCase("DELIVER")) {
                                        orderData.put("shipmentOrderTypeCd", "PICKUP");
                                    }
                                    jsonArray.put(orderData);
                                    listener.onAdded(jsonArray, id, tvTitleFieldOne.getText().toString(), orderCallback);
                                } else {
                                    orderData.put("orderNo", tvTitleFieldOne.getText().toString());
                                    orderData.put("awbNumber", "");
                                    if (deliveryType.equalsIgnoreCase("DELIVER")) {
                                        orderData.put("shipmentOrderTypeCd", "PICKUP");
                                    }
                                    jsonArray.put(orderData);
                                    listener.onAdded(jsonArray, id, tvTitleFieldOne.getText().toString(), orderCallback);
                                }

                            } catch (Exception e) {
                                // A JSON or listener failure is only logged here, with no
                                // CrashReporter entry.
                                Logger5.error("showAddOrderAlertDialog", e.getMessage());
                            }
                        }
                    }

                });

                // Cancel reports onCancel when a listener is given, then dismisses, even while a
                // request is pending, since the callback re-enables cancel only on failure.
                bnCancelButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {

                        if (listener != null) {
                            listener.onCancel();
                        }
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            CrashReporter.getInstance().recordException(e);
                            Logger5.logException(e);
                        }
                    }
                });
                dialog.show();
                return dialog;
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
            Logger5.logException(e);
        }
        return null;
    }

    /**
     * The same build as showAlertDialog, except the cancel button stays visible with cancelLabel.
     * Apply calls onPositive; cancel and the close icon (through callOnClick on cancel) call
     * onNegative; each then dismisses. Returns the shown dialog or null.
     */
    public static Dialog showSingleOptionDialog(final Context context, final String title, final String message, final int alertImageResId, final String cancelLabel, final String okLabel, final DialogActionListener onClickListener) {
        try {
            final Activity activity = (Activity) context;
            if (activity == null || activity.isFinishing()) {
                return null;
            }
            final Dialog dialog = new Dialog(activity, R.style.PromoCustomDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.custom_dialog_layout);
            dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.alert_semi_transparent_bg));
            RelativeLayout rlParentLayout = (RelativeLayout) dialog.findViewById(R.id.dialog_upper_layout);
            ShadowLayoutStyler shadowLayoutStyler = new ShadowLayoutStyler(activity);
            shadowLayoutStyler.apply(rlParentLayout);
            TextView tvTitle = (TextView) dialog.findViewById(R.id.title);
            TextView mMessage = (TextView) dialog.findViewById(R.id.message);

            ImageView ivCustomAlertImage = dialog.findViewById(R.id.iv_alert_image);
            ImageView ibCancel = dialog.findViewById(R.id.ib_cancel);

            if (alertImageResId == -1) {
                ivCustomAlertImage.setVisibility(View.GONE);
            } else {
                ivCustomAlertImage.setVisibility(View.VISIBLE);
                ivCustomAlertImage.setImageDrawable(ContextCompat.getDrawable(context, alertImageResId));
            }
            if (title.isEmpty()) {
                tvTitle.setVisibility(View.INVISIBLE);
            }
            tvTitle.setText(title);
            mMessage.setText(message);
            final Button bnCancelButton = dialog.findViewById(R.id.cancel_button);
            Button bnApplyButton = dialog.findViewById(R.id.apply_button);
            bnApplyButton.setText(okLabel);
            bnCancelButton.setText(cancelLabel);

            // The close icon runs the cancel button's listener, so both report onNegative through
            // one path.
            ibCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    bnCancelButton.callOnClick();
                }
            });

            bnApplyButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (onClickListener != null) {
                        onClickListener.onPositive();
                    }

                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                        Logger5.logException(e);
                    }
                }
            });

            bnCancelButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (onClickListener != null) {
                        onClickListener.onNegative();
                    }

                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                        Logger5.logException(e);
                    }
                }
            });

            if (!activity.isFinishing()) {
                dialog.show();
                return dialog;
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
            Logger5.logException(e);
        }
        return null;
    }

    /**
     * Shows a localized start_trip confirmation with the trip_before_trip_start_time_warning
     * message. Only the start button reports, through onPositive; cancel and the close icon just
     * dismiss. Any non-null Context is accepted without an Activity check, and failures are
     * recorded by the catch.
     */
    public static void showTripStartWarningDialog(final Context context, LabelsRepository labelsRepository, final DialogActionListener onClickListener) {
        // A null context returns at once. A non-null one goes straight to building the dialog.
        if (context == null) {
            return;
        }
        try {
            final Dialog dialog = new Dialog(context, R.style.PromoCustomDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.custom_dialog_layout);
            dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.alert_semi_transparent_bg));
            RelativeLayout rlParentLayout = (RelativeLayout) dialog.findViewById(R.id.dialog_upper_layout);
            ShadowLayoutStyler shadowLayoutStyler = new ShadowLayoutStyler(context);
            shadowLayoutStyler.apply(rlParentLayout);

            TextView tvTitle = (TextView) dialog.findViewById(R.id.title);
            TextView mMessage = (TextView) dialog.findViewById(R.id.message);

            ImageView ivCustomAlertImage = dialog.findViewById(R.id.iv_alert_image);
            ImageButton ibCancel = dialog.findViewById(R.id.ib_cancel);
            ibCancel.setVisibility(View.VISIBLE);
            ivCustomAlertImage.setVisibility(View.GONE);

            // The title and the start button use the same start_trip text; all four strings come
            // from the labels repository with resource fallbacks.
            final String okLabel = CommonUtility.getLocalizedTitle("start_trip", context.getResources().getString(R.string.start_trip), labelsRepository, false);
            final String cancelLabel = CommonUtility.getLocalizedTitle("Cancel", context.getResources().getString(R.string.CANCEL), labelsRepository, false);
            final String title = CommonUtility.getLocalizedTitle("start_trip", context.getResources().getString(R.string.start_trip), labelsRepository, false);
            final String message = CommonUtility.getLocalizedTitle("trip_before_trip_start_time_warning", context.getResources().getString(R.string.trip_before_trip_start_time_warning), labelsRepository, false);
            if (TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setText(title);
            }
            mMessage.setText(message);
            Button bnCancelButton = (Button) dialog.findViewById(R.id.cancel_button);
            bnCancelButton.setVisibility(View.VISIBLE);

            Button bnApplyButton = (Button) dialog.findViewById(R.id.apply_button);
            bnApplyButton.setBackground(ContextCompat.getDrawable(context, R.drawable.apply_single_button_bg_selector));

            bnCancelButton.setText(cancelLabel);
            bnApplyButton.setText(okLabel);

            // Closing or cancelling tells the listener nothing, so the caller cannot tell a
            // cancelled start from one never offered.
            ibCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                        Logger5.logException(e);
                    }
                }
            });

            bnCancelButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                        Logger5.logException(e);
                    }
                }
            });

            // Only this button reaches the listener, and it dismisses after onPositive returns.
            bnApplyButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (onClickListener != null) {
                        onClickListener.onPositive();
                    }

                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                        Logger5.logException(e);
                    }
                }
            });

            dialog.show();
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
            Logger5.logException(e);
        }

    }


    /**
     * Builds the shared alert layout with only apply usable: the close icon is INVISIBLE and the
     * cancel button GONE, and back and outside touches are off. So apply, which calls onPositive
     * and dismisses, is the only exit. A null title throws at isEmpty and the catch returns null.
     */
    public static Dialog showOptionDialog(Context context, String title, final String message, final int alertImageResId, final String cancelLabel, final String okLabel, final DialogActionListener onClickListener) {
        try {
            Activity activity = (Activity) context;
            if (activity != null && !activity.isFinishing()) {

                final Dialog dialog = new Dialog(activity, R.style.PromoCustomDialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.custom_dialog_layout);
                dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.alert_semi_transparent_bg));

                RelativeLayout rlParentLayout = (RelativeLayout) dialog.findViewById(R.id.dialog_upper_layout);
                ShadowLayoutStyler shadowLayoutStyler = new ShadowLayoutStyler(activity);
                shadowLayoutStyler.apply(rlParentLayout);


                TextView tvTitle = (TextView) dialog.findViewById(R.id.title);
                TextView mMessage = (TextView) dialog.findViewById(R.id.message);

                ImageView ivCustomAlertImage = dialog.findViewById(R.id.iv_alert_image);
                ImageView ibCancel = dialog.findViewById(R.id.ib_cancel);

                if (alertImageResId == -1) {
                    ivCustomAlertImage.setVisibility(View.GONE);
                } else {
                    ivCustomAlertImage.setVisibility(View.VISIBLE);
                    ivCustomAlertImage.setImageDrawable(ContextCompat.getDrawable(context, alertImageResId));
                }
                if (title.isEmpty()) {
                    tvTitle.setVisibility(View.INVISIBLE);
                }
                tvTitle.setText(title);
                mMessage.setText(message);
                final Button bnCancelButton = dialog.findViewById(R.id.cancel_button);
                Button bnApplyButton = dialog.findViewById(R.id.apply_button);
                bnApplyButton.setText(okLabel);
                bnCancelButton.setText(cancelLabel);
                // Hidden after its listener target is set up. The close and cancel listeners below
                // stay wired and would report onNegative if triggered from code.
                ibCancel.setVisibility(View.INVISIBLE);

                bnCancelButton.setVisibility(View.GONE);

                // callOnClick sends the close icon through the cancel listener.
                ibCancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        bnCancelButton.callOnClick();
                    }
                });

                bnApplyButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        if (onClickListener != null) {
                            onClickListener.onPositive();
                        }

                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            CrashReporter.getInstance().recordException(e);
                            Logger5.logException(e);
                        }
                    }
                });

                bnCancelButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        if (onClickListener != null) {
                            onClickListener.onNegative();
                        }

                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            CrashReporter.getInstance().recordException(e);
                            Logger5.logException(e);
                        }
                    }
                });

                dialog.show();
                return dialog;
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
            Logger5.logException(e);
        }
        return null;
    }

    /**
     * Like showTripStartWarningDialog, but with a caller-given title and message and localized OK
     * and Cancel labels. Only OK reports, through onPositive, while cancel and the close icon just
     * dismiss. A null or empty title hides the title row, and a null context returns at once.
     */
    public static void showOkDialog(Context context, String title, String message, LabelsRepository labelsRepository, final DialogActionListener onClickListener) {
        if (context == null) {
            return;
        }
        try {
            final Dialog dialog = new Dialog(context, R.style.PromoCustomDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            dialog.setContentView(R.layout.custom_dialog_layout);
            dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.alert_semi_transparent_bg));
            RelativeLayout rlParentLayout = (RelativeLayout) dialog.findViewById(R.id.dialog_upper_layout);
            ShadowLayoutStyler shadowLayoutStyler = new ShadowLayoutStyler(context);
            shadowLayoutStyler.apply(rlParentLayout);

            TextView tvTitle = (TextView) dialog.findViewById(R.id.title);
            TextView mMessage = (TextView) dialog.findViewById(R.id.message);

            ImageView ivCustomAlertImage = dialog.findViewById(R.id.iv_alert_image);
            ImageButton ibCancel = dialog.findViewById(R.id.ib_cancel);
            ibCancel.setVisibility(View.VISIBLE);

            ivCustomAlertImage.setVisibility(View.GONE);

            if (TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setText(title);
            }
            mMessage.setText(message);
            Button bnCancelButton = (Button) dialog.findViewById(R.id.cancel_button);
            bnCancelButton.setVisibility(View.VISIBLE);

            Button bnApplyButton = (Button) dialog.findViewById(R.id.apply_button);
            bnApplyButton.setBackground(ContextCompat.getDrawable(context, R.drawable.apply_single_button_bg_selector));

            // The labels are localized with getLocalizedTitle, with the resource strings as
            // fallbacks.
            final String okLabel = CommonUtility.getLocalizedTitle("OK", context.getResources().getString(R.string.OK), labelsRepository, false);
            final String cancelLabel = CommonUtility.getLocalizedTitle("Cancel", context.getResources().getString(R.string.CANCEL), labelsRepository, false);
            bnCancelButton.setText(cancelLabel);
            bnApplyButton.setText(okLabel);

            ibCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                        Logger5.logException(e);
                    }
                }
            });

            bnCancelButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                        Logger5.logException(e);
                    }
                }
            });

            bnApplyButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (onClickListener != null) {
                        onClickListener.onPositive();
                    }

                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                        Logger5.logException(e);
                    }
                }
            });

            dialog.show();
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
            Logger5.logException(e);
        }
    }

    /**
     * A multi-select list of shipment orders, preticked from previouslySelectedOrders. Confirm
     * passes the current list of order numbers to listener.onConfirm and cancel calls onCancel;
     * both check the listener for null and then dismiss. There is no Activity check; failures are
     * recorded by the catch.
     */
    public static void showCheckboxSelectionDialog(Context context, String title,
                                                   String confirmText, String cancelText,
                                                   List<ShipmentLocationBean> shipmentLocationList,
                                                   LabelsRepository labelsRepository, List<String> previouslySelectedOrders,
                                                   final CheckboxSelectionListener listener) {
        // Holds order numbers as the shipments report them, not upper-cased. The adapter callbacks
        // below add and remove entries as rows are toggled, and confirm hands over this same list
        // object.
        final List<String> selectedDataList = new ArrayList<>();
        try {
            final Dialog dialog = new Dialog(context, R.style.PromoCustomDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.custom_checkbox_dialog_layout);
            dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.alert_semi_transparent_bg));

            RelativeLayout rlParentLayout = (RelativeLayout) dialog.findViewById(R.id.dialog_upper_layout);
            ShadowLayoutStyler shadowLayoutStyler = new ShadowLayoutStyler(context);
            shadowLayoutStyler.apply(rlParentLayout);

            TextView tvTitle = (TextView) dialog.findViewById(R.id.title);
            LinearLayout layListLayout = dialog.findViewById(R.id.ll_list_layout);
            RecyclerView checkBoxListView = dialog.findViewById(R.id.list_checkbox);
            checkBoxListView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

            // The same sizing rule as the trip dialog: more than five rows get 650 pixels,
            // otherwise 130 pixels per row, so 4 shipments give 520.
            if (shipmentLocationList.size() > 5) {
                ViewGroup.LayoutParams params = layListLayout.getLayoutParams();
                params.height = 650;
            } else {
                int height = shipmentLocationList.size() * 130;
                ViewGroup.LayoutParams params = layListLayout.getLayoutParams();
                params.height = height;
            }

            // Seeds the selection with shipments whose upper-cased order number is in
            // previouslySelectedOrders, so entries there must be upper-case to match. A shipment
            // 'ab1' matches a stored 'AB1' but not a stored 'ab1'.
            if (previouslySelectedOrders.size() > 0) {
                for (int i = 0; i < shipmentLocationList.size(); i++) {
                    if (previouslySelectedOrders.contains(shipmentLocationList.get(i).getOrderNo().toUpperCase())) {
                        selectedDataList.add(shipmentLocationList.get(i).getOrderNo());
                    }
                }
            }

            // previouslySelectedOrders doubles as the adapter's scanned list, which decides each
            // row's starting tick with the same upper-case test, so the starting ticks match the
            // seeded selection.
            checkBoxListView.setAdapter(new CheckboxListAdapter(context, shipmentLocationList, previouslySelectedOrders, labelsRepository, new CheckboxListAdapter.OnItemCheckListener() {
                @Override
                public void onItemUnchecked(ShipmentLocationBean shipmentLocationBean) {
                    Logger5.error("TAG", "shipmentLocationList onItemUncheck ====>> ");
                    // Removes every entry equal to the unticked order number, ignoring case, and
                    // steps i back after each removal so the element that slides into slot i is
                    // also checked. With ['a1', 'A1', 'b2'] and 'A1' unticked, both 'a1' and 'A1'
                    // go, leaving ['b2'].
                    if (selectedDataList.size() > 0) {
                        for (int i = 0; i < selectedDataList.size(); i++) {
                            if (shipmentLocationBean.getOrderNo().equalsIgnoreCase(selectedDataList.get(i).toUpperCase())) {
                                selectedDataList.remove(i);
                                i--;
                            }

                        }
                    }
                }

                @Override
                public void onItemChecked(ShipmentLocationBean shipmentLocationBean) {
                    // Ticking appends the order number without a duplicate check.
                    selectedDataList.add(shipmentLocationBean.getOrderNo());
                    Logger5.error("TAG", "shipmentLocationList onItemCheck ====>> ");
                }
            }));


            // A null or empty title hides the title row.
            if (TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setText(title);
            }
            Button bnCancelButton = (Button) dialog.findViewById(R.id.cancel_button);
            bnCancelButton.setVisibility(View.VISIBLE);
            bnCancelButton.setText(cancelText);

            Button bnApplyButton = (Button) dialog.findViewById(R.id.apply_button);
            bnApplyButton.setBackground(ContextCompat.getDrawable(context, R.drawable.apply_single_button_bg_selector));
            bnApplyButton.setText(confirmText);
            // Confirm hands over the live selection list, not a copy, before dismissing.
            bnApplyButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (listener != null) {
                        listener.onConfirm(selectedDataList);
                    }
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                        Logger5.logException(e);
                    }
                }
            });

            // Cancel discards nothing itself; it only reports onCancel and closes.
            bnCancelButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (listener != null) {
                        listener.onCancel();
                    }

                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                        Logger5.logException(e);
                    }
                }
            });

            dialog.show();

        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
            Logger5.logException(e);
        }

    }

    /**
     * Builds, without showing, the phone-number dialog: the shared styled window with clientName
     * as its title. Back is consumed by the key listener, so although cancelable is true, callers
     * must offer another way to close it, as buildPhoneNumberDialog does with its close icon.
     */
    public static Dialog createCallListDialog(Context context, String clientName) {
        Dialog dialog = null;
        dialog = new Dialog(context, com.norvalia.tracknext.R.style.PromoCustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.custom_call_list_dialog_layout);
        dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(com.norvalia.tracknext.R.drawable.alert_semi_transparent_bg));
        RelativeLayout rlParentLayout = (RelativeLayout) dialog.findViewById(R.id.dialog_upper_layout);
        ShadowLayoutStyler shadowLayoutStyler = new ShadowLayoutStyler(context);
        shadowLayoutStyler.apply(rlParentLayout);

        // Returning true for the back key marks it as handled, so it never cancels this dialog;
        // other keys pass through.
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });

        // A null clientName leaves the title empty, since setText accepts null.
        TextView title = dialog.findViewById(R.id.title);
        title.setText(clientName);
        return dialog;

    }

    /**
     * The entry point used by the exception dialog's call icon. It passes every argument to
     * buildPhoneNumberDialog unchanged.
     */
    public static void showPhoneNumberList(final Context context, List phoneNumbers, String clientName, String phoneNumber, final LabelsRepository labelsRepository, boolean isSingleOrder) {
        buildPhoneNumberDialog(context, phoneNumbers, clientName, phoneNumber, labelsRepository, isSingleOrder);
    }

    /**
     * A styled yes/no confirmation on cash_transfer_confirmation_dialog. Yes reports
     * BUTTON_POSITIVE through notifyPositive; no and the close icon report BUTTON_NEGATIVE through
     * notifyNegative; each then dismisses. Returns the shown dialog or null.
     */
    public static Dialog showCashConfirmationDialog(final Context context, final DialogInterface.OnClickListener acceptClickListener, final DialogInterface.OnClickListener declineClickListener, final String title, final String body, final String confirmText, final String cancelText) {
        try {
            Activity activity = (Activity) context;
            if (activity == null || activity.isFinishing()) {
                return null;
            }
            Dialog dialog = new Dialog(context, com.norvalia.tracknext.R.style.PromoCustomDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            // Cancelable, so back closes the dialog without calling either listener.
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.cash_transfer_confirmation_dialog);
            RelativeLayout rlParentLayout = (RelativeLayout) dialog.findViewById(R.id.rl_parent_layout);

            ShadowLayoutStyler shadowLayoutStyler = new ShadowLayoutStyler(context);
            shadowLayoutStyler.apply(rlParentLayout);

            TextView mTitle = (TextView) dialog.findViewById(com.norvalia.tracknext.R.id.title);
            mTitle.setText(title);

            TextView mMessage = (TextView) dialog.findViewById(com.norvalia.tracknext.R.id.body);
            mMessage.setText(body);

            ImageView ivClose = dialog.findViewById(R.id.ib_cancel);

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(lp);

            Button btnYes = (Button) dialog.findViewById(com.norvalia.tracknext.R.id.confirm_button);
            btnYes.setText(confirmText);

            Button btnNo = (Button) dialog.findViewById(com.norvalia.tracknext.R.id.cancel_button);
            btnNo.setText(cancelText);

            // The lambdas capture the dialog itself, so each helper dismisses the right window.
            btnYes.setOnClickListener(view -> notifyPositive(acceptClickListener, dialog, view));

            btnNo.setOnClickListener(view -> notifyNegative(declineClickListener, dialog, view));

            // The close icon triggers the no button's listener through callOnClick, so both share
            // the negative path.
            ivClose.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    btnNo.callOnClick();
                }
            });

            // A second finishing check; when it fails the method returns null with the dialog
            // unshown.
            if (!activity.isFinishing()) {
                dialog.show();
                return dialog;
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
            Logger5.logException(e);
        }
        return null;
    }

    /**
     * A two-button dialog on the shared alert layout whose title row is always hidden and whose
     * cancel button carries inputText as its label. When isSyncOrder is true, the cancel button
     * and close icon are hidden, leaving apply as the only exit. Apply reports onPositive, and
     * cancel and the close icon report onNegative, each then dismissing. A null isSyncOrder throws
     * on unboxing and the catch returns null.
     */
    public static Dialog showInputDialog(Boolean isSyncOrder, Context context, String title, String message, String inputText, String okLabel, final DialogActionListener listener) {
        try {
            Activity activity = (Activity) context;
            if (activity != null && !activity.isFinishing()) {

                final Dialog dialog = new Dialog(activity, R.style.PromoCustomDialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.custom_dialog_layout);
                dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.alert_semi_transparent_bg));

                RelativeLayout rlParentLayout = (RelativeLayout) dialog.findViewById(R.id.dialog_upper_layout);
                ShadowLayoutStyler shadowLayoutStyler = new ShadowLayoutStyler(activity);
                shadowLayoutStyler.apply(rlParentLayout);

                TextView tvTitle = (TextView) dialog.findViewById(R.id.title);
                EditText tvInputText = (EditText) dialog.findViewById(R.id.edittext);
                TextInputLayout editTextLayout = (TextInputLayout) dialog.findViewById(R.id.til);
                TextView mMessage = (TextView) dialog.findViewById(R.id.message);

                ImageView ivCustomAlertImage = dialog.findViewById(R.id.iv_alert_image);
                ImageView ibCancel = dialog.findViewById(R.id.ib_cancel);

                // The title text is still set, but the row stays GONE, so the title never shows.
                tvTitle.setVisibility(View.GONE);
                tvTitle.setText(title);
                mMessage.setText(message);
                final Button bnCancelButton = dialog.findViewById(R.id.cancel_button);
                Button bnApplyButton = dialog.findViewById(R.id.apply_button);
                bnApplyButton.setText(okLabel);
                // The cancel button's label is inputText.
                bnCancelButton.setText(inputText);

                // In sync-order mode, both negative controls are hidden, so the user can only
                // confirm.
                if (isSyncOrder) {
                    bnCancelButton.setVisibility(View.GONE);
                    ibCancel.setVisibility(View.INVISIBLE);
                } else {
                    bnCancelButton.setVisibility(View.VISIBLE);
                }

                // The close icon runs the cancel listener, so both report onNegative.
                ibCancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        bnCancelButton.callOnClick();
                    }
                });

                bnApplyButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        if (listener != null) {
                            listener.onPositive();
                        }

                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            CrashReporter.getInstance().recordException(e);
                            Logger5.logException(e);
                        }
                    }
                });

                bnCancelButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        if (listener != null) {
                            listener.onNegative();
                        }

                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            CrashReporter.getInstance().recordException(e);
                            Logger5.logException(e);
                        }
                    }
                });

                dialog.show();
                return dialog;
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
            Logger5.logException(e);
        }
        return null;

    }

    /**
     * A multi-select list of scanned shipments that tracks both ticked and unticked items and
     * reports both lists to listener.onConfirm, after a toast that summarizes the selection.
     * Unlike the other builders, this one needs an AlertDialogs instance, and it does not check
     * whether the activity is finishing.
     */
    public void showOrderCheckDialog(Activity activity, String title, List<ShipmentData> shipmentDataList,
                                     List<ShipmentData> previouslySelectedOrderList, String confirmText, String cancelText,
                                     final OrderCheckListener listener, List<String> scannedBarcodeList, LabelsRepository labelsRepository) {

        try {
            // Both lists are created per call and captured by the adapter callbacks and the
            // confirm listener.
            final List<ShipmentData> selectedDataList = new ArrayList<>();
            final List<ShipmentData> deselectedDataList = new ArrayList<>();
            final Dialog dialog = new Dialog(activity, R.style.PromoCustomDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.custom_checkbox_dialog_layout);
            dialog.getWindow().setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.alert_semi_transparent_bg));

            RelativeLayout rlParentLayout = (RelativeLayout) dialog.findViewById(R.id.dialog_upper_layout);
            ShadowLayoutStyler shadowLayoutStyler = new ShadowLayoutStyler(activity);
            shadowLayoutStyler.apply(rlParentLayout);

            TextView tvTitle = (TextView) dialog.findViewById(R.id.title);
            ImageView ivClose = dialog.findViewById(R.id.ib_cancel);
            LinearLayout layListLayout = dialog.findViewById(R.id.ll_list_layout);
            RecyclerView checkBoxListView = dialog.findViewById(R.id.list_checkbox);
            // Rows stack top to bottom in list order.
            checkBoxListView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));

            final String orderScanMsg = CommonUtility.getLocalizedString("MOBILE_orderScanned", activity.getResources().getString(com.norvalia.tracknext.R.string.order_scanned), labelsRepository);
            final String selectionUpdateMsg = CommonUtility.getLocalizedString("MOBILE_selectionUpdated", activity.getResources().getString(com.norvalia.tracknext.R.string.selectionUpdated), labelsRepository);

            // The same sizing rule as the other checkbox lists: more than five rows get 650
            // pixels, otherwise 130 pixels per row.
            if (shipmentDataList.size() > 5) {
                ViewGroup.LayoutParams params = layListLayout.getLayoutParams();
                params.height = 650;
            } else {
                int height = shipmentDataList.size() * 130;
                ViewGroup.LayoutParams params = layListLayout.getLayoutParams();
                params.height = height;
            }

            // Preselects shipments whose upper-cased order number is in scannedBarcodeList, adding
            // each object only once as judged by its equals method.
            if (scannedBarcodeList.size() > 0) {
                for (int i = 0; i < shipmentDataList.size(); i++) {
                    if (scannedBarcodeList.contains(shipmentDataList.get(i).getOrderNo().toUpperCase())) {
                        if (!selectedDataList.contains(shipmentDataList.get(i))) {
                            selectedDataList.add(shipmentDataList.get(i));
                        }
                    }
                }
            }

            // The adapter gets the same scannedBarcodeList, so each row's starting tick matches
            // this preselection, except for rows the adapter locks.
            OrderCheckAdapter orderCheckAdapter = new OrderCheckAdapter(activity, shipmentDataList, scannedBarcodeList, labelsRepository, new OrderCheckAdapter.OnOrderCheckListener() {
                @Override
                public void onItemChecked(ShipmentData data) {
                    if (!selectedDataList.contains(data)) {
                        selectedDataList.add(data);
                    }
                }

                @Override
                public void onItemUnchecked(ShipmentData data) {

                    // Matches by order number, ignoring case. Each matching entry found is removed
                    // from the selection, and the unticked item is added to the deselected list.
                    if (selectedDataList.size() > 0) {
                        for (int i = 0; i < selectedDataList.size(); i++) {
                            if (data.getOrderNo().equalsIgnoreCase(selectedDataList.get(i).getOrderNo().toUpperCase())) {
                                selectedDataList.remove(i);
                                deselectedDataList.add(data);
                            }
                        }
                    }
                }
            });
            checkBoxListView.setAdapter(orderCheckAdapter);


            // The close icon is hidden, so confirm and cancel are the only exits.
            ivClose.setVisibility(View.GONE);
            if (TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setText(title);
            }

            Button bnCancelButton = (Button) dialog.findViewById(R.id.cancel_button);
            bnCancelButton.setVisibility(View.VISIBLE);
            bnCancelButton.setText(cancelText);

            Button bnApplyButton = (Button) dialog.findViewById(R.id.apply_button);
            bnApplyButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.apply_single_button_bg_selector));
            bnApplyButton.setText(confirmText);
            bnApplyButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // When there was a previous selection, the new one is non-empty and the sizes
                    // differ, the selection-updated toast shows; otherwise any non-empty selection
                    // shows a count. With 2 previous and 3 selected, the update message appears.
                    // With 0 previous and 3 selected, the toast reads '3 ' followed by the
                    // order-scanned text. With 2 and 2, it also reads '2 …'.
                    if (previouslySelectedOrderList.size() > 0 && selectedDataList.size() > 0 && previouslySelectedOrderList.size() != selectedDataList.size()) {
                        Toast.makeText(activity, selectionUpdateMsg, Toast.LENGTH_SHORT).show();
                    } else if (selectedDataList.size() > 0) {
                        Toast.makeText(activity, selectedDataList.size() + " " + orderScanMsg, Toast.LENGTH_SHORT).show();
                    }
                    // Both lists go to the listener as live objects, then the dialog closes.
                    if (listener != null) {
                        listener.onConfirm(selectedDataList, deselectedDataList);
                    }
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                        Logger5.logException(e);
                    }
                }
            });

            bnCancelButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (listener != null) {
                        listener.onCancel();
                    }

                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                        Logger5.logException(e);
                    }
                }
            });

            dialog.show();

        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
            Logger5.logException(e);
        }
    }

    /**
     * Orders by exception type using String.compareTo, which is case-sensitive and compares
     * character codes. 'A' against 'B' gives a negative value, so 'A' comes first.
     */
    public static int compareExceptionTypesAsc(final ExceptionModelItems one, final ExceptionModelItems other) {
        return one.getExceptionType().compareTo(other.getExceptionType());
    }

    /**
     * The reverse of compareExceptionTypesAsc, obtained by swapping the operands: 'B' against 'A'
     * gives a negative value, so 'B' comes first.
     */
    public static int compareExceptionTypesDesc(final ExceptionModelItems one, final ExceptionModelItems other) {
        return other.getExceptionType().compareTo(one.getExceptionType());
    }


    /**
     * Binds ShipmentData rows as non-clickable checkboxes that are toggled by a tap on the whole
     * row, reporting each toggle through OnOrderCheckListener. The starting tick comes from
     * scannedBarcodeList, and a row's response code can lock the row or show an icon whose tap
     * toasts the response message.
     */
    public static class OrderCheckAdapter extends RecyclerView.Adapter<OrderCheckAdapter.OrderCheckViewHolder> {
        private final List<String> scannedBarcodeList;
        private final LabelsRepository labelsRepository;
        /**
         * The caller's list itself; row positions index into it directly.
         */
        private final List<ShipmentData> orderScanList;
        private final Context mContext;
        private final OnOrderCheckListener onItemCheckListener;

        public OrderCheckAdapter(Context mContext, List<ShipmentData> orderScanList, List<String> barCodes, LabelsRepository labelsRepository, OnOrderCheckListener onItemCheckListener) {
            super();
            this.orderScanList = orderScanList;
            this.mContext = mContext;
            this.onItemCheckListener = onItemCheckListener;
            this.scannedBarcodeList = barCodes;
            this.labelsRepository = labelsRepository;
        }

        @Override
        public OrderCheckViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.item_checkbox_layout, parent, false);
            return new OrderCheckViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final OrderCheckViewHolder holder, int position) {
            // A null entry binds nothing, so the holder keeps whatever the layout inflated.
            final ShipmentData orderScan = orderScanList.get(position);
            if (orderScan != null) {
                // Manifest rows show the manifest id and a visible manifest icon. Other rows show
                // the order number, with the error drawable loaded but hidden until a branch below
                // shows it.
                if (orderScan.isManifest()) {
                    holder.checkBox.setText(orderScan.getManifestId());
                    holder.ivError.setVisibility(View.VISIBLE);
                    holder.ivError.setImageDrawable(mContext.getDrawable(R.drawable.ic_manifest));
                } else {
                    holder.checkBox.setText(orderScan.getOrderNo());
                    holder.ivError.setVisibility(View.GONE);
                    holder.ivError.setImageDrawable(mContext.getDrawable(R.drawable.ic_error));
                }

                // A response code of 207 locks the row. It is struck through by the middle line,
                // unticked, given grey text and box tint, and left without a row click listener,
                // so taps do nothing; the icon shows. This test runs first, so a 207 row stays
                // locked even when its order number was scanned.
                if (orderScan.getResponse() != null && orderScan.getResponse().getCode() == 207) {
                    holder.viewMiddleLine.setVisibility(View.VISIBLE);
                    holder.checkBox.setChecked(false);
                    holder.checkBox.setTextColor(mContext.getResources().getColor(R.color.lightgray));
                    CompoundButtonCompat.setButtonTintList(holder.checkBox, ColorStateList.valueOf(mContext.getResources().getColor(R.color.lightgray)));
                    holder.setItemClickListener(null);
                    holder.ivError.setVisibility(View.VISIBLE);
                } else if (scannedBarcodeList.size() > 0 && scannedBarcodeList.contains(orderScan.getOrderNo().toUpperCase())) {
                    holder.checkBox.setChecked(true);
                    holder.viewMiddleLine.setVisibility(View.GONE);
                    holder.checkBox.setTextColor(mContext.getResources().getColor(R.color.black));
                    if (orderScan.getResponse() != null && (orderScan.getResponse().getCode() == 205 || orderScan.getResponse().getCode() == 206)) {
                        holder.ivError.setVisibility(View.VISIBLE);
                    } else {
                        holder.ivError.setVisibility(View.GONE);
                    }
                    // A tap flips the box and reports the new state: onItemChecked when it is now
                    // ticked and onItemUnchecked otherwise, whatever the response code.
                    holder.setItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (orderScan.getResponse() != null && orderScan.getResponse().getCode() != 207) {
                                holder.checkBox.setChecked(!holder.checkBox.isChecked());
                                if (holder.checkBox.isChecked()) {
                                    getOnItemCheckListener().onItemChecked(orderScan);
                                } else {
                                    getOnItemCheckListener().onItemUnchecked(orderScan);
                                }
                            } else {
                                holder.checkBox.setChecked(!holder.checkBox.isChecked());
                                if (holder.checkBox.isChecked()) {
                                    getOnItemCheckListener().onItemChecked(orderScan);
                                } else {
                                    getOnItemCheckListener().onItemUnchecked(orderScan);
                                }
                            }
                        }
                    });
                } else if (orderScan.getResponse() != null && (orderScan.getResponse().getCode() == 205 || orderScan.getResponse().getCode() == 206)) {
                    holder.ivError.setVisibility(View.VISIBLE);
                    holder.viewMiddleLine.setVisibility(View.GONE);
                    holder.checkBox.setTextColor(mContext.getResources().getColor(R.color.black));
                    holder.setItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (orderScan.getResponse() != null && orderScan.getResponse().getCode() != 207) {
                                holder.checkBox.setChecked(!holder.checkBox.isChecked());
                                if (holder.checkBox.isChecked()) {
                                    getOnItemCheckListener().onItemChecked(orderScan);
                                } else {
                                    getOnItemCheckListener().onItemUnchecked(orderScan);
                                }
                            } else {
                                holder.checkBox.setChecked(!holder.checkBox.isChecked());
                                if (holder.checkBox.isChecked()) {
                                    getOnItemCheckListener().onItemChecked(orderScan);
                                } else {
                                    getOnItemCheckListener().onItemUnchecked(orderScan);
                                }
                            }
                        }
                    });
                } else {
                    holder.ivError.setVisibility(View.GONE);
                    holder.viewMiddleLine.setVisibility(View.GONE);
                    holder.checkBox.setTextColor(mContext.getResources().getColor(R.color.black));
                    holder.setItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (orderScan.getResponse() != null && orderScan.getResponse().getCode() != 207) {
                                holder.checkBox.setChecked(!holder.checkBox.isChecked());
                                if (holder.checkBox.isChecked()) {
                                    getOnItemCheckListener().onItemChecked(orderScan);
                                } else {
                                    getOnItemCheckListener().onItemUnchecked(orderScan);
                                }
                            } else {
                                holder.checkBox.setChecked(!holder.checkBox.isChecked());
                                if (holder.checkBox.isChecked()) {
                                    getOnItemCheckListener().onItemChecked(orderScan);
                                } else {
                                    getOnItemCheckListener().onItemUnchecked(orderScan);
                                }
                            }
                        }
                    });
                }
                // A tap on the icon toasts the response message for as long as the LONG duration.
                holder.ivError.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(mContext, orderScan.getResponse().getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
                // Hides the divider under the last row only. Holders are never shared between
                // positions here because getItemViewType returns the position, so the hidden
                // divider stays with the last row.
                if (position == orderScanList.size() - 1) {
                    holder.deviderView.setVisibility(View.GONE);
                }
            }

        }

        public OnOrderCheckListener getOnItemCheckListener() {
            return onItemCheckListener;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * One view type per position puts each row in its own recycle pool. A holder is therefore
         * only ever rebound to the position it was made for, and it keeps the tick the user gave
         * it.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            return orderScanList.size();
        }

        public interface OnOrderCheckListener {
            void onItemUnchecked(ShipmentData shipmentData);

            void onItemChecked(ShipmentData shipmentData);
        }

        public class OrderCheckViewHolder extends RecyclerView.ViewHolder {
            private final CheckBox checkBox;
            private final ImageView ivError;
            private final View viewMiddleLine;
            private final View deviderView;

            public OrderCheckViewHolder(View view) {
                super(view);
                checkBox = itemView.findViewById(R.id.checkbox);
                ivError = itemView.findViewById(R.id.iv_error);
                viewMiddleLine = itemView.findViewById(R.id.viewMiddleLine);
                deviderView = itemView.findViewById(R.id.deviderView);
                // Taps pass through to the row, whose listener flips the box and reports it, so
                // every toggle goes through that listener.
                checkBox.setClickable(false);
            }

            /**
             * Passing null clears the row's listener, which is how 207 rows ignore taps.
             */
            public void setItemClickListener(View.OnClickListener listener) {
                itemView.setOnClickListener(listener);
            }
        }
    }

    /**
     * The ShipmentLocationBean version of the checkbox list. The starting tick is set once in
     * onCreateViewHolder from the preselected order numbers, and each row tap flips the box and
     * reports it through OnItemCheckListener.
     */
    public static class CheckboxListAdapter extends RecyclerView.Adapter<CheckboxListAdapter.CheckboxViewHolder> {
        private final List<String> scannedBarcodeList;
        private final LabelsRepository labelsRepository;
        private final List<ShipmentLocationBean> orderScanList;
        private final Context mContext;


        private final CheckboxListAdapter.OnItemCheckListener onItemCheckListener;

        /**
         * barCodes holds the preselected order numbers and is compared against upper-cased order
         * numbers.
         */
        public CheckboxListAdapter(Context mContext, List<ShipmentLocationBean> orderScanList, List<String> barCodes, LabelsRepository labelsRepository, CheckboxListAdapter.OnItemCheckListener onItemCheckListener) {
            super();
            this.orderScanList = orderScanList;
            this.mContext = mContext;
            this.onItemCheckListener = onItemCheckListener;
            this.scannedBarcodeList = barCodes;
            this.labelsRepository = labelsRepository;
        }

        @Override
        public CheckboxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.item_checkbox_layout, parent, false);
            CheckboxViewHolder holder = new CheckboxViewHolder(view);
            // viewType is the row's position, so a preselected order's row starts ticked.
            ShipmentLocationBean shipmentItem = orderScanList.get(viewType);
            // A null shipment leaves the box unticked. The order number is upper-cased before the
            // lookup, so preselected numbers must be upper-case.
            holder.checkBox.setChecked(shipmentItem != null && scannedBarcodeList.contains(shipmentItem.getOrderNo().toUpperCase()));
            return holder;
        }

        @Override
        public void onBindViewHolder(final CheckboxViewHolder holder, int position) {
            // Binding sets only the text, the hidden icon and the click listener; the tick is left
            // as the holder already has it.
            final ShipmentLocationBean shipmentItem = orderScanList.get(position);
            if (shipmentItem != null) {
                holder.checkBox.setText(shipmentItem.getOrderNo());
                holder.ivError.setVisibility(View.GONE);
                holder.setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap flips the box, then reports onItemChecked or onItemUnchecked to
                        // match its new state.
                        holder.checkBox.setChecked(!holder.checkBox.isChecked());
                        if (holder.checkBox.isChecked()) {
                            getOnItemCheckListener().onItemChecked(shipmentItem);
                        } else {
                            getOnItemCheckListener().onItemUnchecked(shipmentItem);
                        }
                    }
                });
            }

        }

        public OnItemCheckListener getOnItemCheckListener() {
            return onItemCheckListener;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Each row gets its own view type here as well. Only onCreateViewHolder sets the checked
         * state, from the preselected orders, so a row keeps a later tick only because its holder
         * is never shared with another row.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            return orderScanList.size();
        }

        public class CheckboxViewHolder extends RecyclerView.ViewHolder {
            private final CheckBox checkBox;
            private final ImageView ivError;
            private final View viewMiddleLine;
            private final View deviderView;

            public CheckboxViewHolder(View view) {
                super(view);
                checkBox = itemView.findViewById(R.id.checkbox);
                ivError = itemView.findViewById(R.id.iv_error);
                viewMiddleLine = itemView.findViewById(R.id.viewMiddleLine);
                deviderView = itemView.findViewById(R.id.deviderView);
                checkBox.setClickable(false);
            }

            public void setItemClickListener(View.OnClickListener listener) {
                itemView.setOnClickListener(listener);
            }
        }

        public interface OnItemCheckListener {
            void onItemUnchecked(ShipmentLocationBean item);

            void onItemChecked(ShipmentLocationBean item);
        }
    }

    /**
     * A radio-style list of trips. selectedPosition decides which row's button is checked on every
     * bind.
     */
    public static class SingleChoiceAdapter extends RecyclerView.Adapter<SingleChoiceAdapter.SingleChoiceViewHolder> {
        private final ArrayList<ListItem.PaymentOptionItem> orderScanList;
        private final Context mContext;
        private final SingleChoiceAdapter.OnSingleItemCheckListener onSingleItemCheckListener;
        /**
         * -1 means no trip has been picked yet, so no row matches and every button binds
         * unchecked.
         */
        private int selectedPosition = -1;

        public SingleChoiceAdapter(Context mContext, ArrayList<ListItem.PaymentOptionItem> orderScanList, SingleChoiceAdapter.OnSingleItemCheckListener onSingleItemCheckListener) {
            super();
            this.orderScanList = orderScanList;
            this.mContext = mContext;
            this.onSingleItemCheckListener = onSingleItemCheckListener;
        }

        @Override
        public SingleChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.item_single_checkbox_dialog, parent, false);
            return new SingleChoiceViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final SingleChoiceViewHolder holder, int position) {
            final ListItem.PaymentOptionItem orderScan = orderScanList.get(position);
            if (orderScan != null) {
                holder.radioButton.setText(orderScan.getTripName());
                // Rebinding sets every row from selectedPosition, so the checked state follows
                // this field rather than the button's own toggle.
                holder.radioButton.setChecked(position == selectedPosition);
                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Takes the tapped row's current adapter position, reports the trip, then
                        // rebinds every row so the previous pick unchecks. With rows 0 to 2 and
                        // row 1 checked, tapping row 2 sets selectedPosition to 2, and the rebind
                        // leaves only row 2 checked.
                        selectedPosition = holder.getAdapterPosition();
                        getListener().onSingleItemChecked(orderScan);
                        Logger5.info("TAG", "NEW TRIP notStartedTripList : onOKClick orderScan.getTripName ==> : " + orderScan.getTripName());
                        notifyDataSetChanged();

                    }
                };
                holder.radioButton.setOnClickListener(clickListener);

            }
        }

        /**
         * Each row gets its own view type and recycle pool, so a holder is rebound only to its own
         * position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            return orderScanList.size();
        }

        public OnSingleItemCheckListener getListener() {
            return onSingleItemCheckListener;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public interface OnSingleItemCheckListener {
            void onSingleItemChecked(ListItem.PaymentOptionItem item);
        }

        public class SingleChoiceViewHolder extends RecyclerView.ViewHolder {
            private RadioButton radioButton;

            public SingleChoiceViewHolder(View view) {
                super(view);
                radioButton = itemView.findViewById(R.id.radioButton);
            }
        }
    }

    /**
     * Shows either the full barcode list or a filtered copy, as chosen by updateFilter, with a
     * cross on each row that removes that barcode. Removals always reach the caller's full list,
     * directly or through filteredScanList.
     */
    public static class BarcodeListAdapter extends RecyclerView.Adapter<BarcodeListAdapter.BarcodeViewHolder> {
        /**
         * Holds the full scan list once updateFilter has run, and is null before that. It is read
         * only when isScan is true, which also requires updateFilter to have run.
         */
        private ArrayList<String> filteredScanList;
        private boolean isScan = false;
        /**
         * Starts as the caller's list itself, so a removal before any filtering changes that list
         * directly.
         */
        private ArrayList<String> barcodeList;
        private final Context mContext;

        private final LabelsRepository labelsRepository;

        public BarcodeListAdapter(Context mContext, ArrayList<String> barcodeList, LabelsRepository labelsRepository) {
            super();
            this.barcodeList = barcodeList;
            this.mContext = mContext;
            this.labelsRepository = labelsRepository;
        }

        @Override
        public BarcodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.item_barcode_layout, parent, false);
            return new BarcodeViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final BarcodeViewHolder holder, int position) {
            final String barcode = barcodeList.get(position);
            holder.getBarcodeTextView().setText(barcode.toString());
            holder.getCrossImageView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the row's barcode from the list on screen. When a filtered copy is
                    // showing, every equal string is also removed from the full list. For example,
                    // with full ['AB12', 'CD34', 'AB12'] and query 'AB12', the filtered copy is
                    // ['AB12', 'AB12']; removing one row leaves the copy as ['AB12'] and the full
                    // list as ['CD34'].
                    if (!getBarcodeList().isEmpty()) {
                        String removeString = getBarcodeList().get(holder.getAdapterPosition());
                        getBarcodeList().remove(holder.getAdapterPosition());
                        if (isScanActive() && getFilteredScanList().contains(removeString)) {
                            Iterator<String> iterator = getFilteredScanList().iterator();
                            while (iterator.hasNext()) {
                                String str = iterator.next();
                                if (str.equals(removeString)) {
                                    iterator.remove();
                                }
                            }
                        }
                    }
                    // Rebinds every row, since positions after the removed one have shifted.
                    notifyDataSetChanged();
                }
            });
        }


        @Override
        public int getItemCount() {
            return barcodeList.size();
        }

        /**
         * Queries longer than three characters show filteredList, while shorter ones show the full
         * list again: 'CD3' lists everything, and 'CD34' lists the filtered copy.
         */
        public void updateFilter(ArrayList<String> filteredList, ArrayList<String> sacnBarCodeList, String searchedText) {
            if (searchedText.length() > 3) {
                isScan = true;
                barcodeList = filteredList;
            } else {
                isScan = false;
                barcodeList = sacnBarCodeList;
            }
            // The full list is kept in every mode so removals made while filtering can reach it.
            filteredScanList = sacnBarCodeList;
            notifyDataSetChanged();
        }

        public ArrayList<String> getBarcodeList() {
            return barcodeList;
        }

        public ArrayList<String> getFilteredScanList() {
            return filteredScanList;
        }

        public boolean isScanActive() {
            return isScan;
        }

        public class BarcodeViewHolder extends RecyclerView.ViewHolder {
            private final TextView barcode_textview;
            private final ImageView cross_imageview;

            public BarcodeViewHolder(View view) {
                super(view);
                barcode_textview = itemView.findViewById(R.id.barcode_textview);
                cross_imageview = itemView.findViewById(R.id.cross_imageview);
            }

            public TextView getBarcodeTextView() {
                return barcode_textview;
            }

            public ImageView getCrossImageView() {
                return cross_imageview;
            }
        }
    }

    /**
     * Binds one exception item per row. Each row shows an order or manifest heading unless
     * isSingleOrder is set, then 'code: name', then the message, and an error icon for restrictive
     * items.
     */
    public static class ExceptionListAdapter extends RecyclerView.Adapter<ExceptionListAdapter.ExceptionViewHolder> {
        private final List<ExceptionModelItems> exceptionList;
        private final Context mContext;
        private final LabelsRepository labelsRepository;
        private boolean isSingleOrder;

        public ExceptionListAdapter(Context mContext, List<ExceptionModelItems> exceptionList, LabelsRepository labelsRepository, boolean isSingleOrder) {
            super();
            this.exceptionList = exceptionList;
            this.mContext = mContext;
            this.labelsRepository = labelsRepository;
            this.isSingleOrder = isSingleOrder;
        }

        @Override
        public ExceptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.item_exception_layout, parent, false);
            return new ExceptionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ExceptionViewHolder holder, int position) {
            final ExceptionModelItems exceptionModelItems = exceptionList.get(position);
            // In single-order mode the dialog's subtitle already names the order, so the per-row
            // heading is hidden.
            if (isSingleOrder) {
                holder.getTitleTextView().setVisibility(View.GONE);
            } else {
                holder.getTitleTextView().setVisibility(View.VISIBLE);
                // A row with no order number but a manifest id shows '#' plus the manifest id;
                // every other row shows '#' plus its order number, even an empty one.
                if (exceptionModelItems.getOrderNo().isEmpty() && !exceptionModelItems.getManifestId().isEmpty()) {
                    holder.getTitleTextView().setText("#" + exceptionModelItems.getManifestId());
                } else {
                    holder.getTitleTextView().setText("#" + exceptionModelItems.getOrderNo());
                }
            }
            // The code and name are joined as 'code: name'; a null part appears as the text
            // 'null'.
            holder.getExcNameTextView().setText(exceptionModelItems.getExceptionCode() + ": " + exceptionModelItems.getExceptionName());
            holder.getDescriptionTextView().setText(exceptionModelItems.getExceptionMessage());
            // The icon needs the type to equal 'restrictive' ignoring case, while the dialog's
            // proceed lock tests whether the lower-cased type contains that word.
            if (exceptionModelItems.getExceptionType().equalsIgnoreCase("restrictive")) {
                holder.getErrorImageView().setVisibility(View.VISIBLE);
            } else {
                holder.getErrorImageView().setVisibility(View.GONE);
            }

        }


        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * One view type per position, so each row's holder is reused only for that same row.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            return exceptionList.size();
        }


        public class ExceptionViewHolder extends RecyclerView.ViewHolder {
            private final TextView titleTextview;
            private final TextView descriptionTextview;
            private final TextView excNameTextview;
            private final ImageView ivError;

            public ExceptionViewHolder(View view) {
                super(view);
                titleTextview = itemView.findViewById(R.id.titleTextview);
                descriptionTextview = itemView.findViewById(R.id.descriptionTextview);
                excNameTextview = itemView.findViewById(R.id.excNameTextview);
                ivError = itemView.findViewById(R.id.ivError);
            }

            public ImageView getErrorImageView() {
                return ivError;
            }

            public TextView getTitleTextView() {
                return titleTextview;
            }

            public TextView getExcNameTextView() {
                return excNameTextview;
            }

            public TextView getDescriptionTextView() {
                return descriptionTextview;
            }
        }
    }
}
