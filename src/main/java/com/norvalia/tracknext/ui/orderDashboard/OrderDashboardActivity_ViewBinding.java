/*
 * Binds the dashboard activity's view fields to views found under a root view, and later clears
 * them. The constructor looks up each field by resource id and assigns it straight into the
 * activity, so those fields must be non-private and the layout must already be inflated under
 * source. Every lookup here tolerates a missing id and leaves that field null, so callers must
 * null-check any view the current layout may not contain. unbind reverses the constructor field by
 * field and may run only once per binding.
 */
package com.norvalia.tracknext.ui.orderDashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.PieChart;
import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public final class OrderDashboardActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private OrderDashboardActivity target;

  /**
   * Performs every lookup eagerly, so a binding created before the layout is in place finds
   * nothing and leaves each field null.
   */
  public OrderDashboardActivity_ViewBinding(OrderDashboardActivity target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null when no view has the id, and throws
    // IllegalStateException quoting the field description when the view found is not of the given
    // class, so a layout change that swaps a widget type fails here rather than at first use.
    target.parentLayout = Utils.findOptionalViewAsType(source, R.id.parentLayout, "field 'parentLayout'", ScrollView.class);
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.layout_toolbar, "field 'mToolbar'", Toolbar.class);
    // Plain findViewById with no type check or description: the field takes whatever view has this
    // id, or null.
    target.toolbarShadow = source.findViewById(R.id.actionbar_divider_kitkat);
    target.btnTripView = Utils.findOptionalViewAsType(source, R.id.btnTripView, "field 'btnTripView'", LinearLayout.class);
    target.btnDayView = Utils.findOptionalViewAsType(source, R.id.btnDayView, "field 'btnDayView'", LinearLayout.class);
    target.tvHeader = Utils.findOptionalViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.cardDeliveries = Utils.findOptionalViewAsType(source, R.id.cardDeliveries, "field 'cardDeliveries'", CardView.class);
    target.cardPickups = Utils.findOptionalViewAsType(source, R.id.cardPickups, "field 'cardPickups'", CardView.class);
    target.cardAmounts = Utils.findOptionalViewAsType(source, R.id.cardAmounts, "field 'cardAmounts'", CardView.class);
    target.lblAmount = Utils.findOptionalViewAsType(source, R.id.lblAmount, "field 'lblAmount'", TextView.class);
    target.imgCashInHand = Utils.findOptionalViewAsType(source, R.id.imgCashInHand, "field 'imgCashInHand'", ImageView.class);
    target.lblCashInHand = Utils.findOptionalViewAsType(source, R.id.lblCashInHand, "field 'lblCashInHand'", TextView.class);
    target.tvCashInHand = Utils.findOptionalViewAsType(source, R.id.tvCashInHand, "field 'tvCashInHand'", TextView.class);
    // Also an untyped lookup, handled like toolbarShadow.
    target.verticalDivider = source.findViewById(R.id.vertical_divider);
    target.collectedCoinLayout = Utils.findOptionalViewAsType(source, R.id.collectedCoinLayout, "field 'collectedCoinLayout'", RelativeLayout.class);
    target.lblCollected = Utils.findOptionalViewAsType(source, R.id.lblCollected, "field 'lblCollected'", TextView.class);
    target.tvCollected = Utils.findOptionalViewAsType(source, R.id.tvCollected, "field 'tvCollected'", TextView.class);
    // The id and field names differ here: the view with id coinbase goes into collectedCoinbase,
    // and cointop goes into collectedCointop on the next line, so renaming either side must keep
    // this pairing.
    target.collectedCoinbase = Utils.findOptionalViewAsType(source, R.id.coinbase, "field 'collectedCoinbase'", ImageView.class);
    target.collectedCointop = Utils.findOptionalViewAsType(source, R.id.cointop, "field 'collectedCointop'", ImageView.class);
    target.depositedCoinLayout = Utils.findOptionalViewAsType(source, R.id.depositedCoinLayout, "field 'depositedCoinLayout'", RelativeLayout.class);
    target.lblDeposited = Utils.findOptionalViewAsType(source, R.id.lblDeposited, "field 'lblDeposited'", TextView.class);
    target.tvDeposited = Utils.findOptionalViewAsType(source, R.id.tvDeposited, "field 'tvDeposited'", TextView.class);
    target.btnCashTransaction = Utils.findOptionalViewAsType(source, R.id.btnCashTransaction, "field 'btnCashTransaction'", ImageView.class);
    // dCoinbase and dCointop feed the deposited-coin image fields, mirroring the collected pair
    // above.
    target.depositedCoinbase = Utils.findOptionalViewAsType(source, R.id.dCoinbase, "field 'depositedCoinbase'", ImageView.class);
    target.depositedCointop = Utils.findOptionalViewAsType(source, R.id.dCointop, "field 'depositedCointop'", ImageView.class);
    target.lblTripView = Utils.findOptionalViewAsType(source, R.id.lblTripView, "field 'lblTripView'", TextView.class);
    target.lblDayView = Utils.findOptionalViewAsType(source, R.id.lblDayView, "field 'lblDayView'", TextView.class);
    // A tv-prefixed id lands in an lbl-prefixed field, and tvPickups below does the same, so
    // searching by field name will not find the id.
    target.lblDeliveries = Utils.findOptionalViewAsType(source, R.id.tvDeliveries, "field 'lblDeliveries'", TextView.class);
    target.lblDeliveriesDelivered = Utils.findOptionalViewAsType(source, R.id.lblDeliveriesDelivered, "field 'lblDeliveriesDelivered'", TextView.class);
    target.tvDeliveriesDelivered = Utils.findOptionalViewAsType(source, R.id.tvDeliveriesDelivered, "field 'tvDeliveriesDelivered'", TextView.class);
    target.lblDeliveriesPending = Utils.findOptionalViewAsType(source, R.id.lblDeliveriesPending, "field 'lblDeliveriesPending'", TextView.class);
    target.tvDeliveriesPending = Utils.findOptionalViewAsType(source, R.id.tvDeliveriesPending, "field 'tvDeliveriesPending'", TextView.class);
    target.lblDeliveriesNotDelivered = Utils.findOptionalViewAsType(source, R.id.lblDeliveriesNotDelivered, "field 'lblDeliveriesNotDelivered'", TextView.class);
    target.tvDeliveriesNotDelivered = Utils.findOptionalViewAsType(source, R.id.tvDeliveriesNotDelivered, "field 'tvDeliveriesNotDelivered'", TextView.class);
    target.lblPickups = Utils.findOptionalViewAsType(source, R.id.tvPickups, "field 'lblPickups'", TextView.class);
    target.lblPickupsPickedup = Utils.findOptionalViewAsType(source, R.id.lblPickupsPickedup, "field 'lblPickupsPickedup'", TextView.class);
    target.tvPickupsPickedup = Utils.findOptionalViewAsType(source, R.id.tvPickupsPickedup, "field 'tvPickupsPickedup'", TextView.class);
    target.lblPickupsPending = Utils.findOptionalViewAsType(source, R.id.lblPickupsPending, "field 'lblPickupsPending'", TextView.class);
    target.tvPickupsPending = Utils.findOptionalViewAsType(source, R.id.tvPickupsPending, "field 'tvPickupsPending'", TextView.class);
    target.lblPickupsFailed = Utils.findOptionalViewAsType(source, R.id.lblPickupsFailed, "field 'lblPickupsFailed'", TextView.class);
    target.tvPickupsFailed = Utils.findOptionalViewAsType(source, R.id.tvPickupsFailed, "field 'tvPickupsFailed'", TextView.class);
    // PieChart comes from the MPAndroidChart library, and the same class check applies to it as to
    // any other view.
    target.pieChartDeliveries = Utils.findOptionalViewAsType(source, R.id.pieChartDeliveries, "field 'pieChartDeliveries'", PieChart.class);
    target.pieChartPickups = Utils.findOptionalViewAsType(source, R.id.pieChartPickups, "field 'pieChartPickups'", PieChart.class);
    target.img_1_1 = Utils.findOptionalViewAsType(source, R.id.img_1_1, "field 'img_1_1'", ImageView.class);
    target.img_1_3 = Utils.findOptionalViewAsType(source, R.id.img_1_3, "field 'img_1_3'", ImageView.class);
    target.img_2_1 = Utils.findOptionalViewAsType(source, R.id.img_2_1, "field 'img_2_1'", ImageView.class);
    target.img_2_3 = Utils.findOptionalViewAsType(source, R.id.img_2_3, "field 'img_2_3'", ImageView.class);
  }

  /**
   * Clears every reference the constructor set, so the activity no longer holds views from the
   * bound layout.
   */
  @Override
  public void unbind() {
    OrderDashboardActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here; a field added to one method must also be
    // added to the other, or it stays unbound or uncleared.
    target.parentLayout = null;
    target.mToolbar = null;
    target.toolbarShadow = null;
    target.btnTripView = null;
    target.btnDayView = null;
    target.tvHeader = null;
    target.cardDeliveries = null;
    target.cardPickups = null;
    target.cardAmounts = null;
    target.lblAmount = null;
    target.imgCashInHand = null;
    target.lblCashInHand = null;
    target.tvCashInHand = null;
    target.verticalDivider = null;
    target.collectedCoinLayout = null;
    target.lblCollected = null;
    target.tvCollected = null;
    target.collectedCoinbase = null;
    target.collectedCointop = null;
    target.depositedCoinLayout = null;
    target.lblDeposited = null;
    target.tvDeposited = null;
    target.btnCashTransaction = null;
    target.depositedCoinbase = null;
    target.depositedCointop = null;
    target.lblTripView = null;
    target.lblDayView = null;
    target.lblDeliveries = null;
    target.lblDeliveriesDelivered = null;
    target.tvDeliveriesDelivered = null;
    target.lblDeliveriesPending = null;
    target.tvDeliveriesPending = null;
    target.lblDeliveriesNotDelivered = null;
    target.tvDeliveriesNotDelivered = null;
    target.lblPickups = null;
    target.lblPickupsPickedup = null;
    target.tvPickupsPickedup = null;
    target.lblPickupsPending = null;
    target.tvPickupsPending = null;
    target.lblPickupsFailed = null;
    target.tvPickupsFailed = null;
    target.pieChartDeliveries = null;
    target.pieChartPickups = null;
    target.img_1_1 = null;
    target.img_1_3 = null;
    target.img_2_1 = null;
    target.img_2_3 = null;
  }
}
