/*
 * Binds the leaderboard screen's views to its activity and routes taps on one back control to the
 * activity's back() method. The constructor resolves twenty-eight typed fields with Butter Knife's
 * required-view helper. It then looks up ivBackTwo without a type and attaches a debounced click
 * listener. unbind() nulls those fields, detaches the listener and drops the stored view, and it
 * can run only once.
 */
package com.norvalia.tracknext.ui.leaderboard.leaderboard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norvalia.tracknext.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public final class LeaderboardActivity_ViewBinding implements Unbinder {
  private LeaderboardActivity target;

  /**
   * Holds the clickable view so unbind() can remove its listener; no activity field stores it.
   */
  private View ivBackTwoView;

  /**
   * Every required lookup throws with the quoted description if its id is missing or, for typed
   * lookups, of the wrong class. A layout lacking any of these views therefore fails at
   * construction.
   */
  public LeaderboardActivity_ViewBinding(LeaderboardActivity target, View source) {
    this.target = target;

    // Lookups happen in this order, so a failure leaves the earlier fields set and the later ones,
    // plus the click listener, not yet attached.
    target.rvDMList = Utils.findRequiredViewAsType(source, R.id.rvDMList, "field 'rvDMList'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
    target.tvTopPerformers = Utils.findRequiredViewAsType(source, R.id.tvTopPerformers, "field 'tvTopPerformers'", TextView.class);
    target.tvLeaderboardHeader = Utils.findRequiredViewAsType(source, R.id.tvLeaderboardHeader, "field 'tvLeaderboardHeader'", TextView.class);
    target.tv_LeaderboardTitle = Utils.findRequiredViewAsType(source, R.id.tv_LeaderboardTitle, "field 'tv_LeaderboardTitle'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.ivRankOne = Utils.findRequiredViewAsType(source, R.id.ivRankOne, "field 'ivRankOne'", ImageView.class);
    target.ivRankTwo = Utils.findRequiredViewAsType(source, R.id.ivRankTwo, "field 'ivRankTwo'", ImageView.class);
    target.ivRankThree = Utils.findRequiredViewAsType(source, R.id.ivRankThree, "field 'ivRankThree'", ImageView.class);
    target.tvRankOne = Utils.findRequiredViewAsType(source, R.id.tvRankOne, "field 'tvRankOne'", TextView.class);
    target.tvRankTwo = Utils.findRequiredViewAsType(source, R.id.tvRankTwo, "field 'tvRankTwo'", TextView.class);
    target.tvRankThree = Utils.findRequiredViewAsType(source, R.id.tvRankThree, "field 'tvRankThree'", TextView.class);
    target.ivStarOne = Utils.findRequiredViewAsType(source, R.id.ivStarOne, "field 'ivStarOne'", ImageView.class);
    target.ivStarTwo = Utils.findRequiredViewAsType(source, R.id.ivStarTwo, "field 'ivStarTwo'", ImageView.class);
    target.ivStarThree = Utils.findRequiredViewAsType(source, R.id.ivStarThree, "field 'ivStarThree'", ImageView.class);
    target.tvNameOne = Utils.findRequiredViewAsType(source, R.id.tvNameOne, "field 'tvNameOne'", TextView.class);
    target.tvNameTwo = Utils.findRequiredViewAsType(source, R.id.tvNameTwo, "field 'tvNameTwo'", TextView.class);
    target.tvNameThree = Utils.findRequiredViewAsType(source, R.id.tvNameThree, "field 'tvNameThree'", TextView.class);
    target.tvScoreOne = Utils.findRequiredViewAsType(source, R.id.tvScoreOne, "field 'tvScoreOne'", TextView.class);
    target.tvScoreTwo = Utils.findRequiredViewAsType(source, R.id.tvScoreTwo, "field 'tvScoreTwo'", TextView.class);
    target.tvScoreThree = Utils.findRequiredViewAsType(source, R.id.tvScoreThree, "field 'tvScoreThree'", TextView.class);
    target.flBlurredView = Utils.findRequiredViewAsType(source, R.id.flBlurredView, "field 'flBlurredView'", FrameLayout.class);
    target.tvStatusMsg = Utils.findRequiredViewAsType(source, R.id.tvStatusMsg, "field 'tvStatusMsg'", TextView.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.llSelfUser = Utils.findRequiredViewAsType(source, R.id.ll_self_user, "field 'llSelfUser'", LinearLayout.class);
    target.llSelfItem = Utils.findRequiredViewAsType(source, R.id.ll_self_item, "field 'llSelfItem'", LinearLayout.class);
    // This view is fetched without a type because only setOnClickListener is needed, and its
    // description names the method it triggers rather than a field.
    View view = Utils.findRequiredView(source, R.id.ivBackTwo, "method 'back'");
    ivBackTwoView = view;
    // Butter Knife's debouncing listener ignores further clicks on any view it guards until a
    // posted re-enable runs on the main thread. A quick double tap therefore calls back() only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The anonymous listener keeps target reachable through the captured constructor
        // parameter, independent of this.target, until unbind() detaches it.
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    LeaderboardActivity target = this.target;
    // Clearing this.target before the fields makes a second unbind() throw IllegalStateException;
    // the work below uses the local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the twenty-eight view fields leaves the activity without references into the bound
    // layout.
    target.rvDMList = null;
    target.mToolbar = null;
    target.collapsingToolbar = null;
    target.btnBack = null;
    target.tvTopPerformers = null;
    target.tvLeaderboardHeader = null;
    target.tv_LeaderboardTitle = null;
    target.appBarLayout = null;
    target.ivRankOne = null;
    target.ivRankTwo = null;
    target.ivRankThree = null;
    target.tvRankOne = null;
    target.tvRankTwo = null;
    target.tvRankThree = null;
    target.ivStarOne = null;
    target.ivStarTwo = null;
    target.ivStarThree = null;
    target.tvNameOne = null;
    target.tvNameTwo = null;
    target.tvNameThree = null;
    target.tvScoreOne = null;
    target.tvScoreTwo = null;
    target.tvScoreThree = null;
    target.flBlurredView = null;
    target.tvStatusMsg = null;
    target.lottieAnimationView = null;
    target.llSelfUser = null;
    target.llSelfItem = null;

    // Removing the listener drops the captured activity reference, so later taps on a retained
    // view can no longer call back(). The stored view is then released too.
    ivBackTwoView.setOnClickListener(null);
    ivBackTwoView = null;
  }
}
