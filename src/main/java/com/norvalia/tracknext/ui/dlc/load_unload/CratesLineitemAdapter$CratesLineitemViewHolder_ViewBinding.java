/*
 * Copies view references from an inflated row into the fields of a CratesLineitemViewHolder and
 * clears them again. The constructor looks up each id under source with ButterKnife's Utils
 * helpers, casting where a concrete widget type is needed, and stores the result on target. unbind
 * then nulls every one of those fields and drops the target. ButterKnife.bind in the holder's
 * constructor locates this class by the holder's binary name plus _ViewBinding, so this class name
 * has to follow the nested holder's name. A binding can be unbound once, and a second call throws.
 */
package com.norvalia.tracknext.ui.dlc.load_unload;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

/**
 * Implements Unbinder so whoever keeps the returned instance can release the holder's view
 * references.
 */
public class CratesLineitemAdapter$CratesLineitemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private CratesLineitemAdapter.CratesLineitemViewHolder target;

  /**
   * Runs every lookup eagerly, so each id must exist somewhere under source.
   * Utils.findRequiredView and findRequiredViewAsType throw IllegalStateException when one is
   * missing, and the message names the field from the quoted description. Assignments follow the
   * holder's sections: the root frame first, then the order, crate and line item views.
   */
  public CratesLineitemAdapter$CratesLineitemViewHolder_ViewBinding(
      CratesLineitemAdapter.CratesLineitemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType also casts the found view to the given class, so a layout that gives
    // this id to a different widget type fails here instead of at first use.
    target.frameLayoutLoadUnloadRow = Utils.findRequiredViewAsType(source, R.id.framelayout_crates_lineitem_row, "field 'frameLayoutLoadUnloadRow'", FrameLayout.class);
    
    // This is the section shown for order and manifest header rows. bindRowData toggles it against
    // the crate and line item sections.
    target.constraintLayoutOrder = Utils.findRequiredViewAsType(source, R.id.constraintlayout_order, "field 'constraintLayoutOrder'", ConstraintLayout.class);
    
    target.constraintLayoutClickOrder = Utils.findRequiredViewAsType(source, R.id.constraintlayout_click_order_crates, "field 'constraintLayoutClickOrder'", ConstraintLayout.class);
    
    // Connector views only get visibility changes, so they are bound as plain View without a type
    // cast.
    target.viewVerticalConnectorOrderTop = Utils.findRequiredView(source, R.id.view_vertical_connector_order_top, "field 'viewVerticalConnectorOrderTop'");
    target.viewVerticalConnectorOrderBottom = Utils.findRequiredView(source, R.id.view_vertical_connector_order_bottom, "field 'viewVerticalConnectorOrderBottom'");
    target.textViewOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'textViewOrderName'", TextView.class);
    target.imageViewExpandableOrderArrow = Utils.findRequiredViewAsType(source, R.id.iv_order_arrow_expandable, "field 'imageViewExpandableOrderArrow'", ImageView.class);
    target.imageViewOrderIcon = Utils.findRequiredViewAsType(source, R.id.iv_order_icon, "field 'imageViewOrderIcon'", ImageView.class);
    target.imageViewOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'imageViewOrderStatus'", ImageView.class);
    target.textViewOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'textViewOrderStatus'", TextView.class);
    target.constraintLayoutCrates = Utils.findRequiredViewAsType(source, R.id.constraintlayout_crates, "field 'constraintLayoutCrates'", ConstraintLayout.class);
    
    target.constraintLayoutClickCrates = Utils.findRequiredViewAsType(source, R.id.constraintlayout_click_crates, "field 'constraintLayoutClickCrates'", ConstraintLayout.class);
    
    // The crate name field is filled from tv_expandable_order. Renaming either side means changing
    // this id and the matching @BindView on the holder together.
    target.textViewCrateName = Utils.findRequiredViewAsType(source, R.id.tv_expandable_order, "field 'textViewCrateName'", TextView.class);
    target.imageViewCrateExpandableArrow = Utils.findRequiredViewAsType(source, R.id.iv_crates_arrow_expandable, "field 'imageViewCrateExpandableArrow'", ImageView.class);
    target.viewHorizontalLineCrateToParentConnector = Utils.findRequiredView(source, R.id.view_horizontal_line_crate_to_parent_connector, "field 'viewHorizontalLineCrateToParentConnector'");
    target.viewVerticalConnectorcrateBottom = Utils.findRequiredView(source, R.id.view_vertical_connector_crates_bottom, "field 'viewVerticalConnectorcrateBottom'");
    target.viewVerticalConnectorcrateTop = Utils.findRequiredView(source, R.id.view_vertical_connector_crates_top, "field 'viewVerticalConnectorcrateTop'");
    // The parent-to-order connector field reads view_parent_connector_crate_line, which the
    // adapter toggles for crate and line item rows.
    target.viewVerticalLineConnectorParentToOrder = Utils.findRequiredView(source, R.id.view_parent_connector_crate_line, "field 'viewVerticalLineConnectorParentToOrder'");
    target.imageViewCrateIcon = Utils.findRequiredViewAsType(source, R.id.iv_crates, "field 'imageViewCrateIcon'", ImageView.class);
    target.imageViewCratesStatus = Utils.findRequiredViewAsType(source, R.id.iv_crate_status, "field 'imageViewCratesStatus'", ImageView.class);
    target.textViewCrateOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_crate_status, "field 'textViewCrateOrderStatus'", TextView.class);
    // From here on the views belong to the section that only line item rows make visible.
    target.constraintLayoutLineItems = Utils.findRequiredViewAsType(source, R.id.constraintlayout_lineitems, "field 'constraintLayoutLineItems'", ConstraintLayout.class);
    target.viewHorizontallineLineItemToParentConnectorLine = Utils.findRequiredView(source, R.id.view_horizontal_lineitem_to_parent_connector, "field 'viewHorizontallineLineItemToParentConnectorLine'");
    target.viewVerticalConnectorLineItemTop = Utils.findRequiredView(source, R.id.view_vertical_connector_lineitem_top, "field 'viewVerticalConnectorLineItemTop'");
    target.viewVerticalConnectorLineItemBottom = Utils.findRequiredView(source, R.id.view_vertical_connector_lineitem_bottom, "field 'viewVerticalConnectorLineItemBottom'");
    target.viewVerticalLineConnectorParentToLineitem = Utils.findRequiredView(source, R.id.view_parent_connector_lineitem_line, "field 'viewVerticalLineConnectorParentToLineitem'");
    target.imageViewLineItemTitle = Utils.findRequiredViewAsType(source, R.id.iv_lineitem_title, "field 'imageViewLineItemTitle'", ImageView.class);
    target.imageViewLineItemBarcodeIcon = Utils.findRequiredViewAsType(source, R.id.iv_lineitem_barcode_icon, "field 'imageViewLineItemBarcodeIcon'", ImageView.class);
    target.imageViewLineItemStatus = Utils.findRequiredViewAsType(source, R.id.iv_lineitem_status, "field 'imageViewLineItemStatus'", ImageView.class);
    target.textViewLineNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_line_name_title, "field 'textViewLineNameTitle'", TextView.class);
    target.textViewLineItemStatus = Utils.findRequiredViewAsType(source, R.id.tv_lineitem_status, "field 'textViewLineItemStatus'", TextView.class);
    target.textViewLineitemBarcode = Utils.findRequiredViewAsType(source, R.id.tv_lineitem_barcode, "field 'textViewLineitemBarcode'", TextView.class);
    target.textViewLineitemPriceLabel = Utils.findRequiredViewAsType(source, R.id.tv_lineitem_price_label, "field 'textViewLineitemPriceLabel'", TextView.class);
    target.textViewLineitemPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_lineitem_price_value, "field 'textViewLineitemPriceValue'", TextView.class);
    target.textViewLineitemQtyLabel = Utils.findRequiredViewAsType(source, R.id.tv_lineitem_qty_label, "field 'textViewLineitemQtyLabel'", TextView.class);
    target.textViewLineitemQtyLoadedValue = Utils.findRequiredViewAsType(source, R.id.tv_lineitem_qty_loaded_value, "field 'textViewLineitemQtyLoadedValue'", TextView.class);
    target.textViewLineitemLengthLabel = Utils.findRequiredViewAsType(source, R.id.tv_lineitem_length_label, "field 'textViewLineitemLengthLabel'", TextView.class);
    target.textViewLineitemLengthValue = Utils.findRequiredViewAsType(source, R.id.tv_lineitem_length_value, "field 'textViewLineitemLengthValue'", TextView.class);
    target.textViewLineitemWidthLabel = Utils.findRequiredViewAsType(source, R.id.tv_lineitem_width_label, "field 'textViewLineitemWidthLabel'", TextView.class);
    target.textViewLineitemWidthValue = Utils.findRequiredViewAsType(source, R.id.tv_lineitem_width_value, "field 'textViewLineitemWidthValue'", TextView.class);
    target.textViewLineitemHeightLabel = Utils.findRequiredViewAsType(source, R.id.tv_lineitem_height_label, "field 'textViewLineitemHeightLabel'", TextView.class);
    target.textViewLineitemHeightValue = Utils.findRequiredViewAsType(source, R.id.tv_lineitem_height_value, "field 'textViewLineitemHeightValue'", TextView.class);
    target.textViewLineitemWeightLabel = Utils.findRequiredViewAsType(source, R.id.tv_lineitem_weight_label, "field 'textViewLineitemWeightLabel'", TextView.class);
    target.textViewLineitemWeightValue = Utils.findRequiredViewAsType(source, R.id.tv_lineitem_weight_value, "field 'textViewLineitemWeightValue'", TextView.class);
    // The item type views use the tv prefix rather than textView. Their description strings match
    // those field names, so error messages name them as written.
    target.tvLineItemTypeLabel = Utils.findRequiredViewAsType(source, R.id.tv_lineitem_type_label, "field 'tvLineItemTypeLabel'", TextView.class);
    target.tvLineItemTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_lineitem_type_value, "field 'tvLineItemTypeValue'", TextView.class);
  }

  /**
   * Copies the target into a local and clears this.target before nulling fields. A second call
   * therefore sees null and throws instead of running again.
   */
  @Override
  public void unbind() {
    CratesLineitemAdapter.CratesLineitemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field set in the constructor, in the same order, so the holder no longer
    // references the row's views. Code that reads these holder fields after unbind gets null.
    target.frameLayoutLoadUnloadRow = null;
    target.constraintLayoutOrder = null;
    target.constraintLayoutClickOrder = null;
    target.viewVerticalConnectorOrderTop = null;
    target.viewVerticalConnectorOrderBottom = null;
    target.textViewOrderName = null;
    target.imageViewExpandableOrderArrow = null;
    target.imageViewOrderIcon = null;
    target.imageViewOrderStatus = null;
    target.textViewOrderStatus = null;
    target.constraintLayoutCrates = null;
    target.constraintLayoutClickCrates = null;
    target.textViewCrateName = null;
    target.imageViewCrateExpandableArrow = null;
    target.viewHorizontalLineCrateToParentConnector = null;
    target.viewVerticalConnectorcrateBottom = null;
    target.viewVerticalConnectorcrateTop = null;
    target.viewVerticalLineConnectorParentToOrder = null;
    target.imageViewCrateIcon = null;
    target.imageViewCratesStatus = null;
    target.textViewCrateOrderStatus = null;
    target.constraintLayoutLineItems = null;
    target.viewHorizontallineLineItemToParentConnectorLine = null;
    target.viewVerticalConnectorLineItemTop = null;
    target.viewVerticalConnectorLineItemBottom = null;
    target.viewVerticalLineConnectorParentToLineitem = null;
    target.imageViewLineItemTitle = null;
    target.imageViewLineItemBarcodeIcon = null;
    target.imageViewLineItemStatus = null;
    target.textViewLineNameTitle = null;
    target.textViewLineItemStatus = null;
    target.textViewLineitemBarcode = null;
    target.textViewLineitemPriceLabel = null;
    target.textViewLineitemPriceValue = null;
    target.textViewLineitemQtyLabel = null;
    target.textViewLineitemQtyLoadedValue = null;
    target.textViewLineitemLengthLabel = null;
    target.textViewLineitemLengthValue = null;
    target.textViewLineitemWidthLabel = null;
    target.textViewLineitemWidthValue = null;
    target.textViewLineitemHeightLabel = null;
    target.textViewLineitemHeightValue = null;
    target.textViewLineitemWeightLabel = null;
    target.textViewLineitemWeightValue = null;
    target.tvLineItemTypeLabel = null;
    target.tvLineItemTypeValue = null;
  }
}
