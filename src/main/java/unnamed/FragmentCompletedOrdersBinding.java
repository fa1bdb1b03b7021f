/*
 * Inflates or wraps the completed-orders layout and resolves its six child views by id once,
 * exposing them as final fields. inflate always inflates without attaching and then hands the root
 * to bind. bind fails fast, naming the resource of the first view it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvalia.tracknext.R;

/**
 * A view binding class for the XML layout file R.layout.fragment_completed_orders (the
 * completed-order tab): the pull-to-refresh list, the empty-state block with its message, the
 * next-page progress and the snackbar anchor.
 */
public final class FragmentCompletedOrdersBinding {
  private final View rootView;

  public final TextView emptyMessage;

  public final View loadingLayout;

  public final View progress;

  public final RecyclerView recyclerView;

  public final View snackbarAnchor;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public FragmentCompletedOrdersBinding(View rootView, TextView emptyMessage, View loadingLayout,
      View progress, RecyclerView recyclerView, View snackbarAnchor,
      SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyMessage = emptyMessage;
    this.loadingLayout = loadingLayout;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.snackbarAnchor = snackbarAnchor;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public View getRoot() {
    return rootView;
  }

  public static FragmentCompletedOrdersBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params. The
    // view is attached explicitly below only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_completed_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCompletedOrdersBinding bind(View rootView) {
    // id is set before each lookup so that, after a break, it still holds the id of the view that
    // was missing.
    int id;
    // The labelled block lets any missing view jump straight to the error path. The checks run in
    // field order and stop at the first absent view.
    missingId: {
      id = R.id.emptyMessage;
      TextView emptyMessage = rootView.findViewById(id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      View loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = rootView.findViewById(id);
      if (progress == null) {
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

      return new FragmentCompletedOrdersBinding(rootView, emptyMessage, loadingLayout, progress,
          recyclerView, snackbarAnchor, swipeRefreshLayout);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
