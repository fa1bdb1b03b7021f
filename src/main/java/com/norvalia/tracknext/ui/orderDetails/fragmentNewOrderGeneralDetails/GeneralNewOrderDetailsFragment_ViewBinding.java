/*
 * Each view field of the fragment is looked up by id in the source view through ButterKnife's
 * Utils. A view that is missing or of the wrong type raises an exception naming the field. The
 * constructor keeps the target and the two button views. unbind() clears the target first, then
 * sets every bound field to null and detaches both click listeners.
 */
package com.norvalia.tracknext.ui.orderDetails.fragmentNewOrderGeneralDetails;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvalia.tracknext.R;

/**
 * Ties GeneralNewOrderDetailsFragment's view fields to the views of its layout by the ids of their @BindView, and
 * its Accept and Reject buttons to their @OnClick methods. unbind() undoes both.
 */
public class GeneralNewOrderDetailsFragment_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind(). unbind() reads null here as a sign that it
   * has already run.
   */
  private GeneralNewOrderDetailsFragment target;
  /**
   * The accept button view is kept on its own because unbind() sets target.btnAccept to null
   * before it removes the listener.
   */
  private View acceptView;
  private View rejectView;

  public GeneralNewOrderDetailsFragment_ViewBinding(final GeneralNewOrderDetailsFragment target, View source) {
    this.target = target;
    // Field names and ids do not always match. lblScheduledETA reads tvLabelCurrentETA, and
    // tvLabelTime reads tvLableDistance. Renaming an id in the layout therefore means changing the
    // matching line here.
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent_general_order, "field 'rlParent'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    target.ivNavigate = Utils.findRequiredViewAsType(source, R.id.iv_navigate, "field 'ivNavigate'", ImageView.class);
    target.tvLabelNotes = Utils.findRequiredViewAsType(source, R.id.tvLabelNotes, "field 'tvLabelNotes'", TextView.class);
    target.tvValueNotes = Utils.findRequiredViewAsType(source, R.id.tvValueNotes, "field 'tvValueNotes'", TextView.class);
    target.tv_order_label = Utils.findRequiredViewAsType(source, R.id.tv_order_label, "field 'tv_order_label'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tv_partial_label = Utils.findRequiredViewAsType(source, R.id.tv_partial_label, "field 'tv_partial_label'", TextView.class);
    target.tvPartialFlag = Utils.findRequiredViewAsType(source, R.id.tvPartialFlag, "field 'tvPartialFlag'", TextView.class);
    target.lblScheduledETA = Utils.findRequiredViewAsType(source, R.id.tvLabelCurrentETA, "field 'lblScheduledETA'", TextView.class);
    target.tvScheduledETA = Utils.findRequiredViewAsType(source, R.id.tvValueCurrentETA, "field 'tvScheduledETA'", TextView.class);
    target.tvLabelTime = Utils.findRequiredViewAsType(source, R.id.tvLableDistance, "field 'tvLabelTime'", TextView.class);
    target.tvValueTime = Utils.findRequiredViewAsType(source, R.id.tvValueDistance, "field 'tvValueTime'", TextView.class);
    target.lblServiceType = Utils.findRequiredViewAsType(source, R.id.tvLabelServiceType, "field 'lblServiceType'", TextView.class);
    target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tvValueServiceType, "field 'tvServiceType'", TextView.class);
    target.lblPriority = Utils.findRequiredViewAsType(source, R.id.tvLabelPriority, "field 'lblPriority'", TextView.class);
    target.tvPriority = Utils.findRequiredViewAsType(source, R.id.tvValuePriority, "field 'tvPriority'", TextView.class);
    target.lblDeliveryType = Utils.findRequiredViewAsType(source, R.id.tvLabelDeliveryType, "field 'lblDeliveryType'", TextView.class);
    target.tvDeliveryType = Utils.findRequiredViewAsType(source, R.id.tvValueDeliveryType, "field 'tvDeliveryType'", TextView.class);
    target.tvShipmentType = Utils.findRequiredViewAsType(source, R.id.tvShipmentType, "field 'tvShipmentType'", TextView.class);
    target.tvValueClientName = Utils.findRequiredViewAsType(source, R.id.tvValueClientName, "field 'tvValueClientName'", TextView.class);
    // The description names both the field and the click method, so a missing btn_accept is
    // reported against both. The lookup and the type check are split so the plain View can carry
    // the listener.
    View view = Utils.findRequiredView(source, R.id.btn_accept, "field 'btnAccept' and method 'onAcceptButtonClick'");
    target.btnAccept = Utils.castView(view, R.id.btn_accept, "field 'btnAccept'", Button.class);
    acceptView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has
    // re-enabled it. A rapid double tap therefore reaches onAcceptButtonClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAcceptButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject, "field 'btnReject' and method 'onRejectButtonClick'");
    target.btnReject = Utils.castView(view, R.id.btn_reject, "field 'btnReject'", Button.class);
    rejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRejectButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    GeneralNewOrderDetailsFragment target = this.target;
    // A second unbind() fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so any later call hits the guard above.
    this.target = null;

    target.rlParent = null;
    target.tvAddress = null;
    target.ivCall = null;
    target.ivNavigate = null;
    target.tvLabelNotes = null;
    target.tvValueNotes = null;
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
    target.tvShipmentType = null;
    target.tvValueClientName = null;
    target.btnAccept = null;
    target.btnReject = null;

    // Each anonymous listener captures target, so removing the listeners drops that hold on the
    // fragment.
    acceptView.setOnClickListener(null);
    acceptView = null;
    rejectView.setOnClickListener(null);
    rejectView = null;
  }
}
