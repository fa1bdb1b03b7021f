/*
 * Attaches the toolbar, web view and loading views of BrowserActivity to its fields and clears
 * them in unbind; no click listeners are set. Required lookups throw when an id is missing or the
 * view has the wrong class, while toolbarShadow uses a plain lookup and may stay null. A second
 * unbind throws because target is already null.
 */
package com.norvalia.tracknext.ui.browser;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public final class BrowserActivity_ViewBinding implements Unbinder {
  private BrowserActivity target;

  public BrowserActivity_ViewBinding(BrowserActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mToolbar'", Toolbar.class);
    // A plain findViewById gives null when the layout lacks actionbar_divider_kitkat, so activity
    // code must check toolbarShadow before use.
    target.toolbarShadow = source.findViewById(R.id.actionbar_divider_kitkat);
    // The field webview is bound from the id policyWebView, so both names must change together.
    target.webview = Utils.findRequiredViewAsType(source, R.id.policyWebView, "field 'webview'", WebView.class);
    target.loadingText = Utils.findRequiredViewAsType(source, R.id.loadingText, "field 'loadingText'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BrowserActivity target = this.target;
    // Reached on a repeat unbind, after the first call has cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.toolbarShadow = null;
    target.webview = null;
    target.loadingText = null;
    target.loadingLayout = null;
  }
}
