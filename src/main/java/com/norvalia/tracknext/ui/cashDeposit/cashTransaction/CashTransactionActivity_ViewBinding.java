/*
 * Connects a CashTransactionActivity to the views of its layout. The constructor looks up each
 * view by id, stores it in the activity's fields, and wires the save button's click to
 * submitData(). unbind() reverses this by clearing every field and the click listener, and it may
 * run only once.
 */
package com.norvalia.tracknext.ui.cashDeposit.cashTransaction;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class CashTransactionActivity_ViewBinding implements Unbinder {
  private CashTransactionActivity target;

  /**
   * Kept separately so that unbind() can still remove the click listener after the target's fields
   * are cleared.
   */
  private View btnSaveRoot;

  public CashTransactionActivity_ViewBinding(CashTransactionActivity target, View source) {
    this.target = target;

    View view;
    target.tvPendingAmount = Utils.findRequiredViewAsType(source, R.id.tvPendingAmount, "field 'tvPendingAmount'", TextView.class);
    target.tvCurrencySymbol = Utils.findRequiredViewAsType(source, R.id.tv_currency_symbol, "field 'tvCurrencySymbol'", TextView.class);
    target.lblPendingAmount = Utils.findRequiredViewAsType(source, R.id.lblPendingAmount, "field 'lblPendingAmount'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mToolbar'", Toolbar.class);
    // This lookup has no required check, so toolbarShadow is null when the layout lacks this view.
    // Every other lookup here fails if its view is missing.
    target.toolbarShadow = source.findViewById(R.id.actionbar_divider_kitkat);
    target.lDynamicView = Utils.findRequiredViewAsType(source, R.id.ll_dynamic_view, "field 'lDynamicView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'submitData'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveRoot = view;
    // The debouncing listener ignores taps that come in quick succession, so a fast double tap
    // calls submitData() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submitData();
      }
    });
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.sc_content = Utils.findRequiredViewAsType(source, R.id.sc_content, "field 'sc_content'", ScrollView.class);
    target.loadingText = Utils.findRequiredViewAsType(source, R.id.loadingText, "field 'loadingText'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CashTransactionActivity target = this.target;
    // Because target is cleared first, a second unbind() throws here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPendingAmount = null;
    target.tvCurrencySymbol = null;
    target.lblPendingAmount = null;
    target.mToolbar = null;
    target.toolbarShadow = null;
    target.lDynamicView = null;
    target.btnSave = null;
    target.parentLayout = null;
    target.sc_content = null;
    target.loadingText = null;
    target.loadingLayout = null;

    btnSaveRoot.setOnClickListener(null);
    btnSaveRoot = null;
  }
}
