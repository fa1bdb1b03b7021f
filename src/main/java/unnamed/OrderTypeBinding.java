package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.norvalia.tracknext.R;
import androidx.viewbinding.ViewBindings;

/**
 * Binds an order-type row layout: bind looks up each required child by id, stops at the first
 * missing one and throws with that id's resource name, and otherwise returns an object holding all
 * the views. The root itself must be a LinearLayout and also serves as mainLayout.
 */
public final class OrderTypeBinding {
  public final ImageView customForm;

  public final ImageView icArrow;

  /**
   * Same object as mainLayout; kept private with no getter.
   */
  private final LinearLayout rootView;

  public final LinearLayout mainLayout;

  public final FlexboxLayout mainLayoutFlexBox;

  public final RelativeLayout rlCustomForm;

  public final RelativeLayout rlDetails;

  public final RelativeLayout rlIcArrow;

  public final ImageView viewOrderType;

  public OrderTypeBinding(LinearLayout rootView, ImageView customForm,
      ImageView icArrow, LinearLayout mainLayout,
      FlexboxLayout mainLayoutFlexBox, RelativeLayout rlCustomForm,
      RelativeLayout rlDetails, RelativeLayout rlIcArrow,
      ImageView viewOrderType) {
    this.rootView = rootView;
    this.customForm = customForm;
    this.icArrow = icArrow;
    this.mainLayout = mainLayout;
    this.mainLayoutFlexBox = mainLayoutFlexBox;
    this.rlCustomForm = rlCustomForm;
    this.rlDetails = rlDetails;
    this.rlIcArrow = rlIcArrow;
    this.viewOrderType = viewOrderType;
  }

  public static OrderTypeBinding bind(View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path below instead of
    // nesting checks.
    missingId: {
      id = R.id.customForm;
      ImageView customForm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (customForm == null) {
        break missingId;
      }

      id = R.id.ic_arrow;
      ImageView icArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup, so it cannot break out; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.mainLayoutFlexBoxLayout;
      FlexboxLayout mainLayoutFlexBox = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutFlexBox == null) {
        break missingId;
      }

      id = R.id.rlCustomForm;
      RelativeLayout rlCustomForm = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlCustomForm == null) {
        break missingId;
      }

      id = R.id.rlDetails;
      RelativeLayout rlDetails = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlDetails == null) {
        break missingId;
      }

      id = R.id.rlIcArrow;
      RelativeLayout rlIcArrow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlIcArrow == null) {
        break missingId;
      }

      id = R.id.viewOrderType;
      ImageView viewOrderType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewOrderType == null) {
        break missingId;
      }

      return new OrderTypeBinding((LinearLayout) rootView, customForm, icArrow, mainLayout,
          mainLayoutFlexBox, rlCustomForm, rlDetails, rlIcArrow, viewOrderType);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type thrown for any missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
