/*
 * Connects a TransactionDetailsActivity to its layout. The constructor finds each label, value
 * text, proof image and the third proof's container by id and stores them in the activity's
 * fields, and unbind() nulls them all again. Every lookup is required, so a layout missing any of
 * these ids makes the constructor fail rather than leave a field null. No listeners are attached;
 * the binding only holds view references.
 */
package com.norvalia.tracknext.ui.cashDeposit.transactionDetails;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public final class TransactionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(), and it doubles as the marker that the
   * bindings are still active.
   */
  private TransactionDetailsActivity target;

  public TransactionDetailsActivity_ViewBinding(TransactionDetailsActivity target, View source) {
    this.target = target;

    // Labels and values come in pairs of ids. For example, tv_transactionID_Label and
    // tv_transactionID_Value go to lblTransactionId and lblTransactionIdValue. The same pattern
    // repeats for date, amount, category, name, branch, reason and comments.
    target.lblTransactionId = Utils.findRequiredViewAsType(source, R.id.tv_transactionID_Label, "field 'lblTransactionId'", TextView.class);
    target.lblTransactionIdValue = Utils.findRequiredViewAsType(source, R.id.tv_transactionID_Value, "field 'lblTransactionIdValue'", TextView.class);
    target.lblTransactionDate = Utils.findRequiredViewAsType(source, R.id.tv_date_Label, "field 'lblTransactionDate'", TextView.class);
    target.lblTransactionDateValue = Utils.findRequiredViewAsType(source, R.id.tv_date_Value, "field 'lblTransactionDateValue'", TextView.class);
    target.lblAmount = Utils.findRequiredViewAsType(source, R.id.tv_Amount_Label, "field 'lblAmount'", TextView.class);
    target.lblAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_Amount_Label_Value, "field 'lblAmountValue'", TextView.class);
    target.lblCategory = Utils.findRequiredViewAsType(source, R.id.tv_category_Label, "field 'lblCategory'", TextView.class);
    target.lblCategoryValue = Utils.findRequiredViewAsType(source, R.id.tv_category_Value, "field 'lblCategoryValue'", TextView.class);
    // The section and proof headings have no paired value view.
    target.lblTitleSection1 = Utils.findRequiredViewAsType(source, R.id.tv_title_section_1, "field 'lblTitleSection1'", TextView.class);
    target.lblTitleSection2 = Utils.findRequiredViewAsType(source, R.id.tv_title_section_2, "field 'lblTitleSection2'", TextView.class);
    target.lblTitleProof = Utils.findRequiredViewAsType(source, R.id.tv_title_proof, "field 'lblTitleProof'", TextView.class);
    target.lblName = Utils.findRequiredViewAsType(source, R.id.tv_name_Label, "field 'lblName'", TextView.class);
    target.lblNameValue = Utils.findRequiredViewAsType(source, R.id.tv_name_Value, "field 'lblNameValue'", TextView.class);
    target.lblBranch = Utils.findRequiredViewAsType(source, R.id.tv_branch_Label, "field 'lblBranch'", TextView.class);
    target.lblBranchValue = Utils.findRequiredViewAsType(source, R.id.tv_branch_Value, "field 'lblBranchValue'", TextView.class);
    target.lblReason = Utils.findRequiredViewAsType(source, R.id.tv_reason_Label, "field 'lblReason'", TextView.class);
    target.lblReasonValue = Utils.findRequiredViewAsType(source, R.id.tv_reason_Value, "field 'lblReasonValue'", TextView.class);
    target.lblComments = Utils.findRequiredViewAsType(source, R.id.tv_comments_Label, "field 'lblComments'", TextView.class);
    target.lblCommentsValue = Utils.findRequiredViewAsType(source, R.id.tv_comments_Value, "field 'lblCommentsValue'", TextView.class);
    // There are three proof image slots. Only the third also has its FrameLayout container bound,
    // along with the text view bound as additionalImagesCounterTextView.
    target.imgProofView1 = Utils.findRequiredViewAsType(source, R.id.img_proofView1, "field 'imgProofView1'", ImageView.class);
    target.imgProofView2 = Utils.findRequiredViewAsType(source, R.id.img_proofView2, "field 'imgProofView2'", ImageView.class);
    target.imgProofView3 = Utils.findRequiredViewAsType(source, R.id.img_proofView3, "field 'imgProofView3'", ImageView.class);
    target.flProofView3 = Utils.findRequiredViewAsType(source, R.id.fl_proofView3, "field 'flProofView3'", FrameLayout.class);
    target.additionalImagesCounterTextView = Utils.findRequiredViewAsType(source, R.id.tv_additional_img_count, "field 'additionalImagesCounterTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TransactionDetailsActivity target = this.target;
    // Clearing target before the fields means a second call throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity holds no reference to any view of the layout.
    target.lblTransactionId = null;
    target.lblTransactionIdValue = null;
    target.lblTransactionDate = null;
    target.lblTransactionDateValue = null;
    target.lblAmount = null;
    target.lblAmountValue = null;
    target.lblCategory = null;
    target.lblCategoryValue = null;
    target.lblTitleSection1 = null;
    target.lblTitleSection2 = null;
    target.lblTitleProof = null;
    target.lblName = null;
    target.lblNameValue = null;
    target.lblBranch = null;
    target.lblBranchValue = null;
    target.lblReason = null;
    target.lblReasonValue = null;
    target.lblComments = null;
    target.lblCommentsValue = null;
    target.imgProofView1 = null;
    target.imgProofView2 = null;
    target.imgProofView3 = null;
    target.flProofView3 = null;
    target.additionalImagesCounterTextView = null;
  }
}
