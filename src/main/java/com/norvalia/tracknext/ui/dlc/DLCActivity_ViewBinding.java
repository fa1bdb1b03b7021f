/*
 * Looks up the views of a DLCActivity inside a source view, stores them in the activity's fields,
 * and wires the skip control to the activity's skipButtonClicked; unbind later nulls every bound
 * field, removes that listener and drops the activity reference.
 */
package com.norvalia.tracknext.ui.dlc;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.ui.custom.RippleBackground;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DLCActivity_ViewBinding implements Unbinder {
  private DLCActivity target;

  /**
   * Kept apart from target.ib_skip so unbind can still remove the click listener after clearing
   * the activity's fields.
   */
  private View ibSkipView;

  public DLCActivity_ViewBinding(final DLCActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw an IllegalStateException naming the field when the id is absent, so
    // every field set below is non-null after construction.
    target.dlc_toolbar = Utils.findRequiredViewAsType(source, R.id.dlc_toolbar, "field 'dlc_toolbar'", Toolbar.class);
    target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mToolBarTitle'", TextView.class);
    // No cast here: the view is assigned as findRequiredView returns it, typed View.
    target.toolbarShadow = Utils.findRequiredView(source, R.id.actionbar_divider_kitkat, "field 'toolbarShadow'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpagerOrders, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    // The description names both the field and the click method so a lookup failure reports both.
    view = Utils.findRequiredView(source, R.id.ib_skip, "field 'ib_skip' and method 'skipButtonClicked'");
    // castView throws if the found view is not a TextView; the untyped view stays in view for the
    // listener.
    target.ib_skip = Utils.castView(view, R.id.ib_skip, "field 'ib_skip'", TextView.class);
    ibSkipView = view;
    // The debouncing listener ignores further clicks until its posted reset runs, so a fast double
    // tap triggers skipButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // target is the constructor's final parameter, so the callback keeps working after
        // this.target is cleared, until unbind removes the listener.
        target.skipButtonClicked();
      }
    });
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", FrameLayout.class);
    target.loadingText = Utils.findRequiredViewAsType(source, R.id.loadingText, "field 'loadingText'", TextView.class);
    target.tvWarningAtPaymentProcessing = Utils.findRequiredViewAsType(source, R.id.tv_warning_message_at_payment_processing, "field 'tvWarningAtPaymentProcessing'", TextView.class);
    target.rl_paymentGateway = Utils.findRequiredViewAsType(source, R.id.rl_paymentGateway, "field 'rl_paymentGateway'", RelativeLayout.class);
    target.ll_paymentGateway = Utils.findRequiredViewAsType(source, R.id.ll_paymentGateway, "field 'll_paymentGateway'", LinearLayout.class);
    target.rippleBg = Utils.findRequiredViewAsType(source, R.id.rippleBg, "field 'rippleBg'", RippleBackground.class);
    target.imgBluetooth = Utils.findRequiredViewAsType(source, R.id.imgBluetooth, "field 'imgBluetooth'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.rl_touchNGoPayment = Utils.findRequiredViewAsType(source, R.id.rl_touchNGoPayment, "field 'rl_touchNGoPayment'", RelativeLayout.class);
    target.wvTouchNGoPaymentLink = Utils.findRequiredViewAsType(source, R.id.wvTouchNGoPaymentLink, "field 'wvTouchNGoPaymentLink'", WebView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DLCActivity target = this.target;
    // A second unbind fails here because the reference below is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dlc_toolbar = null;
    target.mToolBarTitle = null;
    target.toolbarShadow = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.ib_skip = null;
    target.lottieAnimationView = null;
    target.loadingLayout = null;
    target.loadingText = null;
    target.tvWarningAtPaymentProcessing = null;
    target.rl_paymentGateway = null;
    target.ll_paymentGateway = null;
    target.rippleBg = null;
    target.imgBluetooth = null;
    target.tvStatus = null;
    target.rl_touchNGoPayment = null;
    target.wvTouchNGoPaymentLink = null;
    target.parentLayout = null;

    // Detaching the listener drops the callback's captured activity reference, which clearing the
    // fields alone would not.
    ibSkipView.setOnClickListener(null);
    ibSkipView = null;
  }
}
