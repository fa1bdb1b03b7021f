/*
 * View binding for the new-order tab's layout. inflate builds the view tree and hands it to bind,
 * which looks up five required child views by id and wraps them with the root FrameLayout. The
 * lookups run in order and stop at the first missing view, so the exception names that id. Callers
 * reach the views through the public final fields and the root through getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvalia.tracknext.R;

/**
 * A view binding class for the XML layout file R.layout.fragment_new_orders (the new-order tab).
 */
public final class NewOrdersBinding {
  private final FrameLayout rootView;

  public final RelativeLayout emptyStateLayout;

  public final TextView emptyStateText;

  public final RecyclerView recyclerView;

  public final View snackbarAnchor;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public NewOrdersBinding(FrameLayout rootView, RelativeLayout emptyStateLayout,
      TextView emptyStateText, RecyclerView recyclerView, View snackbarAnchor,
      SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyStateLayout = emptyStateLayout;
    this.emptyStateText = emptyStateText;
    this.recyclerView = recyclerView;
    this.snackbarAnchor = snackbarAnchor;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static NewOrdersBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent still supplies the layout params even though it is not attached here. When
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_new_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NewOrdersBinding bind(View rootView) {
    int id;
    // A labeled block: each failed lookup breaks out while id still holds the missing view's id,
    // and the code after the block turns that id into the error message.
    missingId: {
      id = R.id.emptyStateLayout;
      RelativeLayout emptyStateLayout = rootView.findViewById(id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = R.id.emptyStateText;
      TextView emptyStateText = rootView.findViewById(id);
      if (emptyStateText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.snackbarAnchor;
      View snackbarAnchor = rootView.findViewById(id);
      if (snackbarAnchor == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new NewOrdersBinding((FrameLayout) rootView, emptyStateLayout, emptyStateText,
          recyclerView, snackbarAnchor, swipeRefreshLayout);
    }
    // getResourceName returns the full package:type/name form of the id, which makes the missing
    // view easy to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
