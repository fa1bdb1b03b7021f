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

import unnamed.ClickListener;
import unnamed.ViewUtils;

/**
 * Every lookup here is required, so a layout missing any of these ids makes the constructor throw
 * before the activity can use its fields.
 */
public class DLCActivity_ViewBinding implements Unbinder {
  private DLCActivity target;

  /**
   * Kept apart from target.ib_skip so unbind can still detach the click listener after that field
   * is nulled.
   */
  private View ibSkipView;

  public DLCActivity_ViewBinding(final DLCActivity target, View source) {
    this.target = target;

    View view;
    target.dlc_toolbar = ViewUtils.findRequiredViewAsType(source, R.id.dlc_toolbar, "field 'dlc_toolbar'", Toolbar.class);
    target.mToolBarTitle = ViewUtils.findRequiredViewAsType(source, R.id.tv_title, "field 'mToolBarTitle'", TextView.class);
    // Bound as a plain View, so no type check is made.
    target.toolbarShadow = ViewUtils.findRequiredView(source, R.id.actionbar_divider_kitkat, "field 'toolbarShadow'");
    target.viewPager = ViewUtils.findRequiredViewAsType(source, R.id.viewpagerOrders, "field 'viewPager'", ViewPager.class);
    target.tabLayout = ViewUtils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    // The description names both the field and the click method, so a failure message points at
    // both.
    view = ViewUtils.findRequiredView(source, R.id.ib_skip, "field 'ib_skip' and method 'skipButtonClicked'");
    // castView throws if the view under ib_skip is not a TextView.
    target.ib_skip = ViewUtils.castView(view, R.id.ib_skip, "field 'ib_skip'", TextView.class);
    ibSkipView = view;
    // The listener holds target, so it keeps the activity reachable until unbind clears it.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.skipButtonClicked();
      }
    });
    target.lottieAnimationView = ViewUtils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.loadingLayout = ViewUtils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", FrameLayout.class);
    target.loadingText = ViewUtils.findRequiredViewAsType(source, R.id.loadingText, "field 'loadingText'", TextView.class);
    target.tvWarningAtPaymentProcessing = ViewUtils.findRequiredViewAsType(source, R.id.tv_warning_message_at_payment_processing, "field 'tvWarningAtPaymentProcessing'", TextView.class);
    target.rl_paymentGateway = ViewUtils.findRequiredViewAsType(source, R.id.rl_paymentGateway, "field 'rl_paymentGateway'", RelativeLayout.class);
    target.ll_paymentGateway = ViewUtils.findRequiredViewAsType(source, R.id.ll_paymentGateway, "field 'll_paymentGateway'", LinearLayout.class);
    target.rippleBg = ViewUtils.findRequiredViewAsType(source, R.id.rippleBg, "field 'rippleBg'", RippleBackground.class);
    target.imgBluetooth = ViewUtils.findRequiredViewAsType(source, R.id.imgBluetooth, "field 'imgBluetooth'", ImageView.class);
    target.tvStatus = ViewUtils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.rl_touchNGoPayment = ViewUtils.findRequiredViewAsType(source, R.id.rl_touchNGoPayment, "field 'rl_touchNGoPayment'", RelativeLayout.class);
    target.wvTouchNGoPaymentLink = ViewUtils.findRequiredViewAsType(source, R.id.wvTouchNGoPaymentLink, "field 'wvTouchNGoPaymentLink'", WebView.class);
    target.parentLayout = ViewUtils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DLCActivity target = this.target;
    // A second unbind throws, since target was cleared by the first.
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

    // Runs last, after the fields are nulled; ibSkipView is still set because it is cleared only
    // on the next line.
    ibSkipView.setOnClickListener(null);
    ibSkipView = null;
  }
}
