/*
 * Connects the btnNavigatePickup button of BulkOrderActivity to navigateToDlcScreen through a
 * debouncing click listener and removes that listener in unbind. No field of the activity is set.
 * Only one unbind is allowed per binding.
 */
package com.norvalia.tracknext.ui.bulkDeliver;

import android.view.View;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class BulkOrderActivity_ViewBinding implements Unbinder {
  private BulkOrderActivity target;

  /**
   * Only reference to the button, since the activity has no field for it, and unbind needs it to
   * remove the listener.
   */
  private View proceedButtonView;

  public BulkOrderActivity_ViewBinding(final BulkOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnNavigatePickup, "method 'navigateToDlcScreen'");
    proceedButtonView = view;
    // Debouncing keeps a quick double tap from calling navigateToDlcScreen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateToDlcScreen();
      }
    });
  }

  @Override
  public void unbind() {
    // Checks and clears the binding's own field directly, with the same effect as the other
    // bindings: a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    proceedButtonView.setOnClickListener(null);
    proceedButtonView = null;
  }
}
