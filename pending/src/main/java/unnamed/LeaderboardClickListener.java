/*
 * Click listener that captures a LeaderboardActivity and six views of one leaderboard row: rank,
 * container, avatar, name, badge and score. On click it forwards all of them, plus the clicked
 * view, to the static LeaderboardActivity.bindSelfItemClick. All the work happens there, and this
 * object only carries the references.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvalia.tracknext.ui.leaderboard.leaderboard.LeaderboardActivity;

public final class LeaderboardClickListener implements View.OnClickListener {
  public final LeaderboardActivity activity;

  public final ImageView avatarImage;

  public final ImageView badgeImage;

  public final RelativeLayout container;

  public final TextView nameText;

  public final TextView rankText;

  public final TextView scoreText;

  public LeaderboardClickListener(LeaderboardActivity activity, TextView rankText,
      RelativeLayout container, ImageView avatarImage, TextView nameText, ImageView badgeImage,
      TextView scoreText) {
    this.activity = activity;
    this.rankText = rankText;
    this.container = container;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.badgeImage = badgeImage;
    this.scoreText = scoreText;
  }

  @Override
  public final void onClick(View view) {
    // Passes the views in the order the constructor takes them, with the clicked view last; any
    // change must match bindSelfItemClick's parameter order.
    LeaderboardActivity.bindSelfItemClick(activity, rankText, container, avatarImage, nameText, badgeImage, scoreText, view);
  }
}
