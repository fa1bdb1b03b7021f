/*
 * Connects four views of a LoadUnloadGeneralDetailsFragment to its fields with ButterKnife and
 * clears them again. The constructor looks each view up by id in the given root view, and unbind
 * sets the same four fields back to null.
 */
package com.norvalia.tracknext.ui.orderDetails.fragmentOrderCrateSummary;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public class LoadUnloadGeneralDetailsFragment_ViewBinding implements Unbinder {
  private LoadUnloadGeneralDetailsFragment target;

  /**
   * findRequiredViewAsType throws if an id is missing from the layout or the view has another
   * type, so the layout must contain all four ids.
   */
  public LoadUnloadGeneralDetailsFragment_ViewBinding(LoadUnloadGeneralDetailsFragment target,
      View source) {
    this.target = target;

    target.loadingText = Utils.findRequiredViewAsType(source, R.id.loadingText, "field 'loadingText'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", FrameLayout.class);
    target.tv_no_items = Utils.findRequiredViewAsType(source, R.id.tv_no_items, "field 'tv_no_items'", TextView.class);
    target.rv_crates_lineitem = Utils.findRequiredViewAsType(source, R.id.rv_crates_lineitem, "field 'rv_crates_lineitem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LoadUnloadGeneralDetailsFragment target = this.target;
    // The binding can be cleared only once. A second unbind throws because target was set to null
    // the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingText = null;
    target.loadingLayout = null;
    target.tv_no_items = null;
    target.rv_crates_lineitem = null;
  }
}
