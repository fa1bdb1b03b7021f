/*
 * Connects the profile activity to its inflated layout. The constructor looks up each required
 * view by id, stores it on the activity, and wires four sector rows and the cancel button to the
 * activity's click methods; unbind reverses all of this. The clickable views are also kept in this
 * binding's own fields, so unbind can still remove their listeners after the activity's fields
 * have been nulled. A missing view, or a view of the wrong type, makes the constructor throw, and
 * the description string names the field (and method) in the message.
 */
package com.norvalia.tracknext.ui.leaderboard.profile;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DMProfileActivity_ViewBinding implements Unbinder {
  private DMProfileActivity target;

  /**
   * These saved views are used only in unbind to detach their click listeners.
   */
  private View llSector1ClickView;

  private View llSector2ClickView;

  private View llSector3ClickView;

  private View llSector4ClickView;

  private View ibCancelClickView;

  public DMProfileActivity_ViewBinding(final DMProfileActivity target, View source) {
    this.target = target;

    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.ivBackground, "field 'ivBackground'", ImageView.class);
    target.ivProfileImage = Utils.findRequiredViewAsType(source, R.id.ivProfileImage, "field 'ivProfileImage'", ImageView.class);
    // The view is looked up once and then cast, because the same instance serves both as the typed
    // field and as the click target; the description names both uses for the error message.
    View llSector1View = Utils.findRequiredView(source, R.id.llSector1, "field 'llSector1' and method 'onClickSector1'");
    target.llSector1 = Utils.castView(llSector1View, R.id.llSector1, "field 'llSector1'", LinearLayout.class);
    llSector1ClickView = llSector1View;
    // The debouncing listener lets a rapid burst of taps run onClickSector1 once instead of once
    // per tap.
    llSector1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSector1();
      }
    });
    View llSector2View = Utils.findRequiredView(source, R.id.llSector2, "field 'llSector2' and method 'onClickSector2'");
    target.llSector2 = Utils.castView(llSector2View, R.id.llSector2, "field 'llSector2'", LinearLayout.class);
    llSector2ClickView = llSector2View;
    llSector2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSector2();
      }
    });
    View llSector3View = Utils.findRequiredView(source, R.id.llSector3, "field 'llSector3' and method 'onClickSector3'");
    target.llSector3 = Utils.castView(llSector3View, R.id.llSector3, "field 'llSector3'", LinearLayout.class);
    llSector3ClickView = llSector3View;
    llSector3View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSector3();
      }
    });
    View llSector4View = Utils.findRequiredView(source, R.id.llSector4, "field 'llSector4' and method 'onClickSector4'");
    target.llSector4 = Utils.castView(llSector4View, R.id.llSector4, "field 'llSector4'", LinearLayout.class);
    llSector4ClickView = llSector4View;
    llSector4View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSector4();
      }
    });
    // The sector icons and texts are bound as plain fields with no listeners, so unbind only has
    // to null them.
    target.ivSector1 = Utils.findRequiredViewAsType(source, R.id.ivSector1, "field 'ivSector1'", ImageView.class);
    target.ivSector2 = Utils.findRequiredViewAsType(source, R.id.ivSector2, "field 'ivSector2'", ImageView.class);
    target.ivSector3 = Utils.findRequiredViewAsType(source, R.id.ivSector3, "field 'ivSector3'", ImageView.class);
    target.ivSector4 = Utils.findRequiredViewAsType(source, R.id.ivSector4, "field 'ivSector4'", ImageView.class);
    target.tvSector1 = Utils.findRequiredViewAsType(source, R.id.tvSector1, "field 'tvSector1'", TextView.class);
    target.tvSector2 = Utils.findRequiredViewAsType(source, R.id.tvSector2, "field 'tvSector2'", TextView.class);
    target.tvSector3 = Utils.findRequiredViewAsType(source, R.id.tvSector3, "field 'tvSector3'", TextView.class);
    target.tvSector4 = Utils.findRequiredViewAsType(source, R.id.tvSector4, "field 'tvSector4'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The layout id and the field are both named ib_cancel, and a tap calls cancelClicked on the
    // activity.
    View ibCancelView = Utils.findRequiredView(source, R.id.ib_cancel, "field 'ib_cancel' and method 'cancelClicked'");
    target.ib_cancel = Utils.castView(ibCancelView, R.id.ib_cancel, "field 'ib_cancel'", ImageButton.class);
    ibCancelClickView = ibCancelView;
    ibCancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DMProfileActivity target = this.target;
    // Guards against a second unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackground = null;
    target.ivProfileImage = null;
    target.llSector1 = null;
    target.llSector2 = null;
    target.llSector3 = null;
    target.llSector4 = null;
    target.ivSector1 = null;
    target.ivSector2 = null;
    target.ivSector3 = null;
    target.ivSector4 = null;
    target.tvSector1 = null;
    target.tvSector2 = null;
    target.tvSector3 = null;
    target.tvSector4 = null;
    target.viewPager = null;
    target.ib_cancel = null;

    // The listeners are removed through the saved views because the activity's fields are already
    // null at this point. This also releases each anonymous listener's reference to the activity.
    llSector1ClickView.setOnClickListener(null);
    llSector1ClickView = null;
    llSector2ClickView.setOnClickListener(null);
    llSector2ClickView = null;
    llSector3ClickView.setOnClickListener(null);
    llSector3ClickView = null;
    llSector4ClickView.setOnClickListener(null);
    llSector4ClickView = null;
    ibCancelClickView.setOnClickListener(null);
    ibCancelClickView = null;
  }
}
