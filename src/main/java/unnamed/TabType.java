/*
 * Tabs that pair a title string resource with a layout resource, read through two getters.
 */
package unnamed;

import com.norvalia.tracknext.R;

public enum TabType {
  PROFILE(R.string.profile, R.layout.view_profile),
  POINTS(R.string.points, R.layout.view_points),
  SHARE(R.string.share, R.layout.view_share),
  BADGES(R.string.badges, R.layout.view_badges);

  private int mTitleResId;
  private int mLayoutResId;

  private TabType(int pTitleResId, int pLayoutResId) {
    mTitleResId = pTitleResId;
    mLayoutResId = pLayoutResId;
  }

  public int getLayoutResId() {
    return mLayoutResId;
  }

  public int getTitleResId() {
    return mTitleResId;
  }

  /**
   * Enum constants are single shared instances, so this changes the layout for every user of that
   * tab.
   */
  public void setmLayoutResId(int pLayoutResId) {
    mLayoutResId = pLayoutResId;
  }
}
