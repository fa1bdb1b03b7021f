/*
 * Connects GeneralDetailsFragment's view fields to the widgets of an inflated layout with
 * ButterKnife and later releases them. The constructor looks up each id in source and assigns the
 * typed widget to the matching fragment field, wiring one click listener to the check-in button;
 * unbind clears every field and that listener. Several ids are generic key and value slots, so
 * tvKey1 through tvKey8 and tvValue1 through tvValue8 become labelled pairs such as order number,
 * priority and manifest. The fragment must not use these fields before the binding is built or
 * after unbind.
 */
package com.norvalia.tracknext.ui.orderDetails.fragmentGeneralDetails;

import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;
import com.norvalia.tracknext.ui.custom.SlideButton;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class GeneralDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which is how a second unbind is detected.
   */
  private GeneralDetailsFragment target;

  /**
   * Kept only so unbind can remove the click listener from the check-in button.
   */
  private View checkinButtonView;

  public GeneralDetailsFragment_ViewBinding(GeneralDetailsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is missing from the layout or the widget has another type, so a layout change fails at bind
    // time rather than later.
    target.tvShipmentType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvShipmentType'", TextView.class);
    target.tvValueClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_value, "field 'tvValueClientName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivNavigate = Utils.findRequiredViewAsType(source, R.id.ivNavigate, "field 'ivNavigate'", ImageView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.ivCall, "field 'ivCall'", ImageView.class);
    // tvKey1 and tvValue1 hold the order label and number; the numbered pairs continue up to
    // tvKey8 and tvValue8 for the manifest.
    target.tv_order_label = Utils.findRequiredViewAsType(source, R.id.tvKey1, "field 'tv_order_label'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvValue1, "field 'tvOrderNo'", TextView.class);
    target.tv_partial_label = Utils.findRequiredViewAsType(source, R.id.tvKey2, "field 'tv_partial_label'", TextView.class);
    target.tvPartialFlag = Utils.findRequiredViewAsType(source, R.id.tvValue2, "field 'tvPartialFlag'", TextView.class);
    target.lblScheduledETA = Utils.findRequiredViewAsType(source, R.id.tvKey3, "field 'lblScheduledETA'", TextView.class);
    target.tvScheduledETA = Utils.findRequiredViewAsType(source, R.id.tvValue3, "field 'tvScheduledETA'", TextView.class);
    target.tvLabelTime = Utils.findRequiredViewAsType(source, R.id.tvKey4, "field 'tvLabelTime'", TextView.class);
    target.tvValueTime = Utils.findRequiredViewAsType(source, R.id.tvValue4, "field 'tvValueTime'", TextView.class);
    target.lblServiceType = Utils.findRequiredViewAsType(source, R.id.tvKey5, "field 'lblServiceType'", TextView.class);
    target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tvValue5, "field 'tvServiceType'", TextView.class);
    target.lblPriority = Utils.findRequiredViewAsType(source, R.id.tvKey6, "field 'lblPriority'", TextView.class);
    target.tvPriority = Utils.findRequiredViewAsType(source, R.id.tvValue6, "field 'tvPriority'", TextView.class);
    target.lblDeliveryType = Utils.findRequiredViewAsType(source, R.id.tvKey7, "field 'lblDeliveryType'", TextView.class);
    target.tvDeliveryType = Utils.findRequiredViewAsType(source, R.id.tvValue7, "field 'tvDeliveryType'", TextView.class);
    target.lblManifest = Utils.findRequiredViewAsType(source, R.id.tvKey8, "field 'lblManifest'", TextView.class);
    target.tvManifest = Utils.findRequiredViewAsType(source, R.id.tvValue8, "field 'tvManifest'", TextView.class);
    target.tvLabelNotes = Utils.findRequiredViewAsType(source, R.id.tvNotesKey, "field 'tvLabelNotes'", TextView.class);
    target.tvValueNotes = Utils.findRequiredViewAsType(source, R.id.tvNotesValue, "field 'tvValueNotes'", TextView.class);
    target.tvAddressNoteKey = Utils.findRequiredViewAsType(source, R.id.tvAddressNoteKey, "field 'tvAddressNoteKey'", TextView.class);
    target.tvAddressNoteValue = Utils.findRequiredViewAsType(source, R.id.tvAddressNoteValue, "field 'tvAddressNoteValue'", TextView.class);
    target.mSlideToStartProcess = Utils.findRequiredViewAsType(source, R.id.slide_checkin, "field 'mSlideToStartProcess'", SlideButton.class);
    target.mSlideToStartWait = Utils.findRequiredViewAsType(source, R.id.slide_start_wait, "field 'mSlideToStartWait'", SlideButton.class);
    // The check-in button is looked up untyped first because the same view both fills btnCheckin
    // and receives the click listener; the description names both uses for the error message.
    View view = Utils.findRequiredView(source, R.id.btn_checkin, "field 'btnCheckin' and method 'onCheckInBtnClick'");
    target.btnCheckin = Utils.castView(view, R.id.btn_checkin, "field 'btnCheckin'", Button.class);
    checkinButtonView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the main thread has
    // processed the previous one, so a double tap does not call onCheckInBtnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckInBtnClick();
      }
    });
    target.tvWaitTimer = Utils.findRequiredViewAsType(source, R.id.tvWaitTimer, "field 'tvWaitTimer'", TextView.class);
    target.llWaitTimer = Utils.findRequiredViewAsType(source, R.id.llWaitTimer, "field 'llWaitTimer'", LinearLayout.class);
    target.chronoWaitTimer = Utils.findRequiredViewAsType(source, R.id.chronoWaitTimer, "field 'chronoWaitTimer'", Chronometer.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.od_parent_layout, "field 'rlParent'", RelativeLayout.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.ivMessage, "field 'ivMessage'", ImageView.class);
    target.ivMessageLL = Utils.findRequiredViewAsType(source, R.id.ivMessageLL, "field 'ivMessageLL'", RelativeLayout.class);
    target.ivNotify = Utils.findRequiredViewAsType(source, R.id.ivNotify, "field 'ivNotify'", ImageView.class);
    target.notificationBadge = Utils.findRequiredViewAsType(source, R.id.badge, "field 'notificationBadge'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local first lets the instance field be cleared before the fragment
    // fields are nulled.
    GeneralDetailsFragment target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, in the same order, so the fragment holds
    // no widget from the released layout.
    target.tvShipmentType = null;
    target.tvValueClientName = null;
    target.tvAddress = null;
    target.ivNavigate = null;
    target.ivCall = null;
    target.tv_order_label = null;
    target.tvOrderNo = null;
    target.tv_partial_label = null;
    target.tvPartialFlag = null;
    target.lblScheduledETA = null;
    target.tvScheduledETA = null;
    target.tvLabelTime = null;
    target.tvValueTime = null;
    target.lblServiceType = null;
    target.tvServiceType = null;
    target.lblPriority = null;
    target.tvPriority = null;
    target.lblDeliveryType = null;
    target.tvDeliveryType = null;
    target.lblManifest = null;
    target.tvManifest = null;
    target.tvLabelNotes = null;
    target.tvValueNotes = null;
    target.tvAddressNoteKey = null;
    target.tvAddressNoteValue = null;
    target.mSlideToStartProcess = null;
    target.mSlideToStartWait = null;
    target.btnCheckin = null;
    target.tvWaitTimer = null;
    target.llWaitTimer = null;
    target.chronoWaitTimer = null;
    target.rlParent = null;
    target.ivMessage = null;
    target.ivMessageLL = null;
    target.ivNotify = null;
    target.notificationBadge = null;

    // Removing the listener drops the anonymous listener's reference to the fragment, which the
    // button would otherwise keep holding.
    checkinButtonView.setOnClickListener(null);
    checkinButtonView = null;
  }
}
