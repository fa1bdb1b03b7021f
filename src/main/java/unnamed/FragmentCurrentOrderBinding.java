/*
 * View binding for the fragment_current_order layout: it holds typed references to the layout's
 * views. inflate inflates the layout, adds it to the parent when asked, and passes the root to
 * bind. bind looks up each required view by id in a fixed order and, at the first one missing,
 * throws NullPointerException naming that view's resource. container is not looked up, because it
 * is the root itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.norvalia.tracknext.R;

/**
 * A view binding class for the XML layout file R.layout.fragment_current_order.
 */
public final class FragmentCurrentOrderBinding {
  /**
   * The same object as container; getRoot returns it.
   */
  private final FrameLayout rootView;

  public final ImageView ivNoOrders;

  public final ImageView ivPullToRefresh;

  public final LottieAnimationView lottieAnimationView;

  public final FrameLayout container;

  public final RelativeLayout rlNoOrder;

  public final RelativeLayout rlWeather;

  public final RecyclerView rvCurrentOrder;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextView tvNoNewOrder;

  public FragmentCurrentOrderBinding(FrameLayout rootView, ImageView ivNoOrders,
      ImageView ivPullToRefresh, LottieAnimationView lottieAnimationView,
      FrameLayout container, RelativeLayout rlNoOrder,
      RelativeLayout rlWeather, RecyclerView rvCurrentOrder,
      SwipeRefreshLayout swipeRefreshLayout, TextView tvNoNewOrder) {
    this.rootView = rootView;
    this.ivNoOrders = ivNoOrders;
    this.ivPullToRefresh = ivPullToRefresh;
    this.lottieAnimationView = lottieAnimationView;
    this.container = container;
    this.rlNoOrder = rlNoOrder;
    this.rlWeather = rlWeather;
    this.rvCurrentOrder = rvCurrentOrder;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoNewOrder = tvNoNewOrder;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentCurrentOrderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout root rather than the
    // parent, and adding it afterwards keeps that root for bind. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_current_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCurrentOrderBinding bind(View rootView) {
    // Each lookup writes its id here before findViewById, so after a break the message names the
    // view that was missing; for example, if rlWeather is absent, id holds R.id.rlWeather.
    int id;
    missingId: {
      id = R.id.iv_no_orders;
      ImageView ivNoOrders = rootView.findViewById(id);
      if (ivNoOrders == null) {
        break missingId;
      }

      id = R.id.iv_pull_to_refresh;
      ImageView ivPullToRefresh = rootView.findViewById(id);
      if (ivPullToRefresh == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = rootView.findViewById(id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step cannot be missing, but a root of
      // another view type throws ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.rlNoOrder;
      RelativeLayout rlNoOrder = rootView.findViewById(id);
      if (rlNoOrder == null) {
        break missingId;
      }

      id = R.id.rlWeather;
      RelativeLayout rlWeather = rootView.findViewById(id);
      if (rlWeather == null) {
        break missingId;
      }

      id = R.id.rvCurrentOrder;
      RecyclerView rvCurrentOrder = rootView.findViewById(id);
      if (rvCurrentOrder == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_no_new_order;
      TextView tvNoNewOrder = rootView.findViewById(id);
      if (tvNoNewOrder == null) {
        break missingId;
      }

      return new FragmentCurrentOrderBinding((FrameLayout) rootView, ivNoOrders, ivPullToRefresh,
          lottieAnimationView, container, rlNoOrder, rlWeather, rvCurrentOrder, swipeRefreshLayout,
          tvNoNewOrder);
    }
    // getResourceName gives the full package:type/entry name, which makes the exception message
    // point to the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
