/*
 * Builds typed references to one completed-order row. inflate creates the row and then hands it to
 * bind. bind looks up each required child by ID, and the first missing one stops the lookups with
 * a NullPointerException that names it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.norvalia.tracknext.R;

/**
 * A view binding class for the XML layout file R.layout.row_completed_order_layout (one
 * completed-order row). mainLayout is the row's root, which takes the row click.
 */
public final class RowCompletedOrderBinding {
  private final LinearLayout rootView;

  public final LinearLayout mainLayout;

  public final ImageView customForm;

  public final ImageView icArrow;

  public final FlexboxLayout mainLayoutFlexBox;

  public final RelativeLayout rlCustomForm;

  public final ImageView viewOrderType;

  public RowCompletedOrderBinding(LinearLayout rootView, ImageView customForm, ImageView icArrow,
      FlexboxLayout mainLayoutFlexBox, RelativeLayout rlCustomForm, ImageView viewOrderType) {
    this.rootView = rootView;
    // mainLayout is the root LinearLayout itself, not a separately looked-up child, so the two
    // fields always refer to the same view.
    this.mainLayout = rootView;
    this.customForm = customForm;
    this.icArrow = icArrow;
    this.mainLayoutFlexBox = mainLayoutFlexBox;
    this.rlCustomForm = rlCustomForm;
    this.viewOrderType = viewOrderType;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowCompletedOrderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The row is inflated unattached so that the row, not the parent, is returned. A caller
    // passing attachToParent true must give a non-null parent.
    View root = inflater.inflate(R.layout.row_completed_order_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowCompletedOrderBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID before searching. A break therefore leaves id holding the missing
    // one: if ic_arrow is absent, id is R.id.ic_arrow and the message names it.
    missingId: {
      id = R.id.customForm;
      ImageView customForm = rootView.findViewById(id);
      if (customForm == null) {
        break missingId;
      }

      id = R.id.ic_arrow;
      ImageView icArrow = rootView.findViewById(id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.mainLayoutFlexBoxLayout;
      FlexboxLayout mainLayoutFlexBox = rootView.findViewById(id);
      if (mainLayoutFlexBox == null) {
        break missingId;
      }

      id = R.id.rlCustomForm;
      RelativeLayout rlCustomForm = rootView.findViewById(id);
      if (rlCustomForm == null) {
        break missingId;
      }

      id = R.id.viewOrderType;
      ImageView viewOrderType = rootView.findViewById(id);
      if (viewOrderType == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws a ClassCastException.
      return new RowCompletedOrderBinding((LinearLayout) rootView, customForm, icArrow,
          mainLayoutFlexBox, rlCustomForm, viewOrderType);
    }
    // getResourceName gives the full resource name, which makes the missing view identifiable in
    // the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
