package com.norvalia.tracknext.ui.dlc.payment;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import com.google.android.material.textfield.TextInputLayout;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.ui.custom.accordianView.ExpandingItem;
import com.norvalia.tracknext.ui.dlc.reasons.single.CompletePartialActivity;
import java.util.Locale;

import javax.inject.Inject;

import unnamed.AnalyticsUtility;
import unnamed.CommonUtility;
import unnamed.SnackbarHelper;
import unnamed.LabelsRepository;
import unnamed.FragmentListener;
import unnamed.ShipmentLocationBean;
import unnamed.PaymentCondition;
import unnamed.AlertDialogs;
import unnamed.PaymentView;
import unnamed.ShipmentLocationRepository2;
import unnamed.DialogActionListener;
import unnamed.ShipmentStatus;
import unnamed.MenuAccessRepository;
import unnamed.BaseFragment;
import unnamed.SelectionDialog;
import unnamed.Logger5;

/**
 * Screen for entering the cash amount for a shipment location, with pickup and delivery sites
 * gated on the load and unload steps.
 */
public class PaymentFragment extends BaseFragment implements PaymentView, FragmentListener, SelectionDialog.Listener  {

  @BindView
  RelativeLayout parentLayout;
  public TextInputLayout amountLayout;
  public EditText amountEditText, edtAmount;
  public Button actionButton1;
  private ShipmentLocationBean shipmentLocation;
  private boolean isMultiSelected;
  public ExpandingItem accordionItem, expandingItem;
  public ShipmentStatus loadUnloadStatus;
  private double toBeCollectedAmount;
  @Inject
  ShipmentLocationRepository2 paymentPresenter;
  @Inject
  LabelsRepository languageManager;
  @Inject
  AnalyticsUtility analyticsTracker;
  @Inject
  MenuAccessRepository featureFlags;
  @Inject
  PaymentCondition loadUnloadManager;
  private long[] shipmentLocationIdArray = null;
  private boolean isLoadScreenAccess, isUnLoadScreenAccess;

  /**
   * Needs shipmentLocation set first, because it is read without a null check. loadUnloadStatus
   * and shipmentLocationIdArray are also read whenever the delivery type matches.
   */
  public final void initViews(View view) {
    amountLayout = (TextInputLayout)view.findViewById(R.id.tilAmountCollected);
    amountEditText = (EditText)view.findViewById(R.id.etAmountCollected);

    // Keeps digits and separators left to right in the amount field while the rest of an Arabic UI
    // is right to left.
    if (Locale.getDefault().getLanguage().equals("ar")) {
      amountEditText.setTextDirection(View.TEXT_DIRECTION_LTR);
    }
    actionButton1 = (Button)view.findViewById(R.id.btnProceed);
    actionButton1.setText(CommonUtility.getLocalizedString("COLLECT",
        requireContext().getResources().getString(R.string.COLLECT),
        languageManager));
    // Caps the raw text at 15 characters, including separators added by formatting.
    amountEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
    amountLayout.setHint(CommonUtility.getLocalizedString("Amount",
        requireContext().getResources().getString(R.string.Amount),
        languageManager));
    // A delivery site is locked when cash is already collected, or when the user has unload-screen
    // access and none of the shipment ids is UNLOADED. The label changes to "collected" only in
    // the first case.
    if (shipmentLocation.getDeliveryTypeCd() != null && "DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())
        && (loadUnloadStatus.getCashCollectedStatus() == 1 || (isUnLoadScreenAccess && loadUnloadManager.getShipmentsByStatus(shipmentLocationIdArray,
        "UNLOADED").size() == 0))) {
      actionButton1.setEnabled(false);
      if(loadUnloadStatus.getCashCollectedStatus() == 1) {
        actionButton1.setText(CommonUtility.getLocalizedString("collected",
            requireContext().getResources().getString(R.string.collected),
            languageManager));
      }
      amountLayout.setHint(CommonUtility.getLocalizedString("Amount",
          requireContext().getResources().getString(R.string.Amount),
          languageManager));
      amountEditText.setText("0.00");
      amountEditText.setEnabled(false);
    }

    // This is the pickup equivalent: cash already paid, or load-screen access with no shipment
    // LOADED.
    if (shipmentLocation.getDeliveryTypeCd() != null && "PICKUPLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())
        && (loadUnloadStatus.getCashPaidStatus() == 1 || (isLoadScreenAccess && loadUnloadManager.getShipmentsByStatus(shipmentLocationIdArray,
        "LOADED").size() == 0))) {
      actionButton1.setEnabled(false);
      if(loadUnloadStatus.getCashPaidStatus() == 1) {
        actionButton1.setText(CommonUtility.getLocalizedString("collected",
            requireContext().getResources().getString(R.string.collected),
            languageManager));
      }
      amountLayout.setHint(CommonUtility.getLocalizedString("Amount",
          requireContext().getResources().getString(R.string.Amount),
          languageManager));
      amountEditText.setText("0.00");
      amountEditText.setEnabled(false);
    }

    // Runs after both locking blocks, so any non-negative amount replaces the "0.00" they set. The
    // field and button stay disabled.
    if (toBeCollectedAmount >= 0) {
      amountEditText.setText(CommonUtility.formatNumberNoCurrency(requireContext(),toBeCollectedAmount));
    }
    amountEditText.setLongClickable(false);
    // Puts the cursor at the end, which the text watcher depends on.
    amountEditText.setSelection(amountEditText.getText().toString().length());
    // Either condition makes the amount read-only and greys it out, whatever the site type.
    if (featureFlags.hasAccess("SHOULD_NOT_ALLOW_EDITING_PAYMENT_VALUE") || isMultiSelected) {
      amountEditText.setEnabled(false);
      amountEditText.setTextColor(requireActivity().getResources().getColor(R.color.textSecondary));
    }
    // The watcher is added after the prefill above, so that value is not reformatted and does not
    // re-enable the button.
    amountEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

        // ignore if the string is empty
        amountEditText.removeTextChangedListener(this);
        // The last character is treated as the one just typed. For "12.5", editable is "12." and
        // lastString is "5". A single character gives an empty editable.
        int lastIndex = s.toString().length() - 1;
        int secondLastIndex = lastIndex - 1;
        if (lastIndex < 0) {
          amountEditText.addTextChangedListener(this);
          return;
        }
        String editable;
        if (secondLastIndex < 0) {
          editable = "";
        } else {
          editable = s.toString().substring(0, s.toString().length() - 1);
        }


        String lastString, str;
        lastString = Character.toString(s.toString().charAt(lastIndex));
        str = formatAmountText(PaymentFragment.this, editable, lastString);
        // The limit is 999,999,999. A value such as 1,000,000,000 is still shown but flagged, and
        // the button stays disabled until the value drops back under it.
        if (CommonUtility.parseLocalizedNumber(requireContext(), str)
            > 9.99999999E08) {
          amountEditText.setText(str);
          amountLayout.setError(CommonUtility.getLocalizedString("MOBILE_packageValue_MAX",
              requireContext().getResources().getString(R.string.MOBILE_packageValue_MAX),
              languageManager) + " " + getMaxValuetext(PaymentFragment.this));
          actionButton1.setEnabled(false);
        } else {
          amountEditText.setText(str);
          amountLayout.setError(null);
          // Re-enables the button on every in-range edit, which undoes the disabling from the
          // limit check.
          actionButton1.setEnabled(true);
        }
        // setText moves the cursor to the start, so it is pushed back to the end for the next
        // keystroke.
        amountEditText.setSelection(str.length());

        amountEditText.addTextChangedListener(this);
      }

      @Override
      public void afterTextChanged(Editable s) {

      }


    });

    // Returning false from onCreateActionMode cancels the selection menu. Together with
    // setLongClickable(false), this leaves no cut, copy or paste path, so text only arrives one
    // typed character at a time.
    amountEditText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
      @Override
      public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
      }

      @Override
      public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
      }

      @Override
      public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
      }

      @Override
      public void onDestroyActionMode(ActionMode mode) {

      }
    });
    amountEditText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Any tap moves the cursor back to the end. A character inserted mid-text would not be the
        // last one, and the watcher would format the wrong character.
        if(amountEditText.getText().toString().length() > 0) {
          amountEditText.setSelection(amountEditText.getText().toString().length());
        }
      }
    });
    actionButton1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Logger5.log(getLogTag(), " btnProceed_onClick_OK");
        analyticsTracker.logEvent("Cash_Payment_Confirmed");

        Logger5.log("DLC PaymentFragment", "Amt Coll: " + amountEditText.getText());
        // A lone decimal point is rejected here, before any parsing.
        if (String.valueOf(amountEditText.getText()).equals(".")) {
          SnackbarHelper.make(requireActivity(), parentLayout, CommonUtility.getLocalizedString("please_enter_valid_amount",
              requireContext().getString(R.string.please_enter_valid_amount),
              languageManager),
              SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP,
              0).show();
        } else {

          // Pickup sites need loading done and delivery sites need unloading done, but only when
          // that step is enabled. Other site types go straight to validation.
          if ("PICKUPLOCATION".equalsIgnoreCase(getShipmentLocation(PaymentFragment.this).getDeliveryTypeCd())) {
            // The dialog only logs analytics. The payment is not submitted on this tap.
            if (loadUnloadManager.isLoadEnabled() && loadUnloadStatus.getLoadedStatus() != 1) {
              AlertDialogs.showSimpleAlertDialog(requireActivity(),
                  "",
                  CommonUtility.getLocalizedString("complete_load_process_before_payment",
                      requireContext().getResources().getString(R.string.complete_load_process_before_payment),
                      languageManager),
                  -1,
                  CommonUtility.getLocalizedString("OK",
                      requireContext().getResources().getString(R.string.OK),
                      languageManager),
                  new DialogActionListener() {
                    @Override
                    public void onNegative() {
                      analyticsTracker.logEvent("Payment_Pending_Load_Cancelled");
                    }

                    @Override
                    public void onPositive() {
                      analyticsTracker.logEvent("Payment_Pending_Load_Confirmed");
                    }

                  });
            } else {
              try {
                // A parse failure lands in the NumberFormatException handler, which warns and
                // returns without submitting.
                setCollectedAmount(PaymentFragment.this, CommonUtility.parseLocalizedNumber(requireContext(),
                    CommonUtility.nullToZero(amountEditText.getText().toString().trim())));
                if (featureFlags.hasAccess("EXACT_PAYMENT_AMOUNT")) {
                  Logger5.log("DLC PaymentFragment", "CashCollect_isValidAmountPayment_Before: collectedAmount = " + getCollectedAmount(PaymentFragment.this)+ ",   toBeCollectedAmount: "
                      + getToBeCollectedAmount(PaymentFragment.this) + ",    paidAmount: "
                      + getPaidAmount(PaymentFragment.this));

                  // The expected amount is passed through the same localized parser as the typed
                  // amount, so the two are compared on equal terms. Arabic locales go through
                  // formatNumberNoCurrency first, while others use String.valueOf, e.g. 150.5
                  // becomes "150.5".
                  if (isArabicLocale(PaymentFragment.this)) {
                    setToBeCollectedAmount(PaymentFragment.this, CommonUtility.parseLocalizedNumber
                        (requireContext(), CommonUtility.formatNumberNoCurrency(requireContext(), getToBeCollectedAmount(PaymentFragment.this) )));
                  } else {
                    setToBeCollectedAmount(PaymentFragment.this, CommonUtility.parseLocalizedNumber
                        (requireContext(),String.valueOf(getToBeCollectedAmount(PaymentFragment.this) )));

                  }

                  Logger5.log("DLC PaymentFragment", "CashCollect_isValidAmountPayment_After: collectedAmount = " + getCollectedAmount(PaymentFragment.this)+ ",   toBeCollectedAmount: "
                      + getToBeCollectedAmount(PaymentFragment.this) + ",  Formatted_toBeCollectedAmount: "
                      + CommonUtility.formatNumberNoCurrency(requireContext(), getToBeCollectedAmount(PaymentFragment.this) ) + ", StringtoBeCollected: "+ String.valueOf(getToBeCollectedAmount(PaymentFragment.this)) +  ",    paidAmount: "
                      + getPaidAmount(PaymentFragment.this));

                  // a differing amount needs a payment reason first
                  if (getCollectedAmount(PaymentFragment.this) > getToBeCollectedAmount(PaymentFragment.this) ||
                      getCollectedAmount(PaymentFragment.this) < getToBeCollectedAmount(PaymentFragment.this)) {
                    try {
                      // The reason screen gets the fragment arguments plus
                      // MODE_REASONS=PAYMENTREASON, and is started with request code 2002.
                      Intent intent = new Intent(getInstance().requireContext(), CompletePartialActivity.class);
                      intent.putExtras(getArguments(PaymentFragment.this));
                      intent.putExtra("MODE_REASONS",
                          "PAYMENTREASON");
                      CommonUtility.startFragmentActivityForResult(getInstance(), intent,
                          2002);
                      // Returning here means the payment is not submitted on this tap.
                      return;
                    } catch (Exception e) {
                      // If starting the reason screen throws, the error is only logged and the
                      // flow falls through to the negative check and submits.
                      Logger5.log("DLC PaymentFragment", e.getMessage());
                    }
                  }
                }

              } catch (NumberFormatException e) {
                showMessage(CommonUtility.getLocalizedString("please_enter_valid_amount",
                    requireContext().getString(R.string.please_enter_valid_amount),
                    languageManager),
                    SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP,
                    0);
                return;
              }
              // Negative amounts are refused. Zero is accepted and submitted.
              if (getCollectedAmount(PaymentFragment.this) < 0.0) {
                SnackbarHelper.make(requireActivity(), parentLayout, CommonUtility.getLocalizedString("please_enter_valid_amount",
                    requireContext().getString(R.string.please_enter_valid_amount),
                    languageManager),
                    SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP,
                    0).show();
              } else {
                PaymentFragment.this.submitPayment("CASH");
                // Locks the button and field right after submitting so a second tap cannot send
                // the payment again.
                actionButton1.setEnabled(false);
                amountEditText.setEnabled(false);
              }
            }
          } else if ("DELIVERYLOCATION".equalsIgnoreCase(getShipmentLocation(PaymentFragment.this).getDeliveryTypeCd())) {
            // Same gate as the pickup branch, using the unload flag and unloaded status.
            if(loadUnloadManager.isUnloadEnabled() && loadUnloadStatus.getUnloadedStatus() != 1) {
              AlertDialogs.showSimpleAlertDialog(requireActivity(),
                  "",
                  CommonUtility.getLocalizedString("complete_unload_process_before_payment",
                      requireContext().getResources().getString(R.string.complete_unload_process_before_payment),
                      languageManager),
                  -1,
                  CommonUtility.getLocalizedString("OK",
                      requireContext().getResources().getString(R.string.OK),
                      languageManager),
                  new DialogActionListener() {
                    @Override
                    public void onNegative() {
                      analyticsTracker.logEvent("Payment_Pending_Unload_Cancelled");
                    }

                    @Override
                    public void onPositive() {
                      analyticsTracker.logEvent("Payment_Pending_Unload_Confirmed");
                    }

                  });
            } else {
              try {
                setCollectedAmount(PaymentFragment.this, CommonUtility.parseLocalizedNumber(requireContext(),
                    CommonUtility.nullToZero(amountEditText.getText().toString().trim())));
                if (featureFlags.hasAccess("EXACT_PAYMENT_AMOUNT")) {
                  Logger5.log("DLC PaymentFragment", "CashCollect_isValidAmountPayment_Before: collectedAmount = " + getCollectedAmount(PaymentFragment.this)+ ",   toBeCollectedAmount: "
                      + getToBeCollectedAmount(PaymentFragment.this) + ",    paidAmount: "
                      + getPaidAmount(PaymentFragment.this));

                  if (isArabicLocale(PaymentFragment.this)) {
                    setToBeCollectedAmount(PaymentFragment.this, CommonUtility.parseLocalizedNumber
                        (requireContext(), CommonUtility.formatNumberNoCurrency(requireContext(), getToBeCollectedAmount(PaymentFragment.this) )));
                  } else {
                    setToBeCollectedAmount(PaymentFragment.this, CommonUtility.parseLocalizedNumber
                        (requireContext(),String.valueOf(getToBeCollectedAmount(PaymentFragment.this) )));

                  }

                  Logger5.log("DLC PaymentFragment", "CashCollect_isValidAmountPayment_After: collectedAmount = " + getCollectedAmount(PaymentFragment.this) + ",   toBeCollectedAmount: "
                      + getToBeCollectedAmount(PaymentFragment.this) + ",  Formatted_toBeCollectedAmount: "
                      + CommonUtility.formatNumberNoCurrency(requireContext(), getToBeCollectedAmount(PaymentFragment.this) ) + ", StringtoBeCollected: "+ String.valueOf(getToBeCollectedAmount(PaymentFragment.this)) +  ",    paidAmount: "
                      + getPaidAmount(PaymentFragment.this));

                  // a differing amount needs a payment reason first
                  if (getCollectedAmount(PaymentFragment.this) > getToBeCollectedAmount(PaymentFragment.this) ||
                      getCollectedAmount(PaymentFragment.this) < getToBeCollectedAmount(PaymentFragment.this)) {
                    try {
                      Intent intent = new Intent(getInstance().requireContext(), CompletePartialActivity.class);
                      intent.putExtras(getArguments(PaymentFragment.this));
                      intent.putExtra("MODE_REASONS",
                          "PAYMENTREASON");
                      CommonUtility.startFragmentActivityForResult(getInstance(), intent,
                          2002);
                      return;
                    } catch (Exception e) {
                      Logger5.log("DLC PaymentFragment", e.getMessage());
                    }
                  }
                }

              } catch (NumberFormatException e) {
                showMessage(CommonUtility.getLocalizedString("please_enter_valid_amount",
                    requireContext().getString(R.string.please_enter_valid_amount),
                    languageManager),
                    SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP,
                    0);
                return;
              }
              if (getCollectedAmount(PaymentFragment.this) < 0.0) {
                SnackbarHelper.make(requireActivity(), parentLayout, CommonUtility.getLocalizedString("please_enter_valid_amount",
                    requireContext().getString(R.string.please_enter_valid_amount),
                    languageManager),
                    SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP,
                    0).show();
              } else {
                PaymentFragment.this.submitPayment("CASH");
                actionButton1.setEnabled(false);
                amountEditText.setEnabled(false);
              }
            }
          } else {

            // Sites that are neither pickup nor delivery skip the load and unload gate but get the
            // same parse, exact-amount and sign checks.
            try {
              setCollectedAmount(PaymentFragment.this, CommonUtility.parseLocalizedNumber(requireContext(),
                  CommonUtility.nullToZero(amountEditText.getText().toString().trim())));
              if (featureFlags.hasAccess("EXACT_PAYMENT_AMOUNT")) {
                Logger5.log("DLC PaymentFragment", "CashCollect_isValidAmountPayment_Before: collectedAmount = " + getCollectedAmount(PaymentFragment.this) + ",   toBeCollectedAmount: "
                    + getToBeCollectedAmount(PaymentFragment.this) + ",    paidAmount: "
                    + getPaidAmount(PaymentFragment.this));

                if (isArabicLocale(PaymentFragment.this)) {
                  setToBeCollectedAmount(PaymentFragment.this, CommonUtility.parseLocalizedNumber
                      (requireContext(), CommonUtility.formatNumberNoCurrency(requireContext(), getToBeCollectedAmount(PaymentFragment.this) )));
                } else {
                  setToBeCollectedAmount(PaymentFragment.this, CommonUtility.parseLocalizedNumber
                      (requireContext(),String.valueOf(getToBeCollectedAmount(PaymentFragment.this) )));

                }

                Logger5.log("DLC PaymentFragment", "CashCollect_isValidAmountPayment_After: collectedAmount = " + getCollectedAmount(PaymentFragment.this) + ",   toBeCollectedAmount: "
                    + getToBeCollectedAmount(PaymentFragment.this) + ",  Formatted_toBeCollectedAmount: "
                    + CommonUtility.formatNumberNoCurrency(requireContext(), getToBeCollectedAmount(PaymentFragment.this) ) + ", StringtoBeCollected: "+ String.valueOf(getToBeCollectedAmount(PaymentFragment.this)) +  ",    paidAmount: "
                    + getPaidAmount(PaymentFragment.this));

                // a differing amount needs a payment reason first
                if (getCollectedAmount(PaymentFragment.this) > getToBeCollectedAmount(PaymentFragment.this) ||
                    getCollectedAmount(PaymentFragment.this) < getToBeCollectedAmount(PaymentFragment.this)) {
                  try {
                    Intent intent = new Intent(getInstance().requireContext(), CompletePartialActivity.class);
                    intent.putExtras(getArguments(PaymentFragment.this));
                    intent.putExtra("MODE_REASONS",
                        "PAYMENTREASON");
                    CommonUtility.startFragmentActivityForResult(getInstance(), intent,
                        2002);
                    return;
                  } catch (Exception e) {
                    Logger5.log("DLC PaymentFragment", e.getMessage());
                  }
                }
              }

            } catch (NumberFormatException e) {
              showMessage(CommonUtility.getLocalizedString("please_enter_valid_amount",
                  requireContext().getString(R.string.please_enter_valid_amount),
                  languageManager),
                  SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP,
                  0);
              return;
            }
            if (getCollectedAmount(PaymentFragment.this) < 0.0) {
              SnackbarHelper.make(requireActivity(), parentLayout, CommonUtility.getLocalizedString("please_enter_valid_amount",
                  requireContext().getString(R.string.please_enter_valid_amount),
                  languageManager),
                  SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP,
                  0).show();
            } else {
              PaymentFragment.this.submitPayment("CASH");
              actionButton1.setEnabled(false);
              amountEditText.setEnabled(false);
            }
          }
        }
      }
    });
  }

}
