/*
 * Static pass-throughs that ask a ListView whether it can scroll in a given direction and scroll
 * it by a given amount.
 */
package unnamed;

import android.widget.ListView;

public final class ListViewHelper
{
  private ListViewHelper() {}
  
  public static boolean canScrollList(ListView paramListView, int paramInt)
  {
    return paramListView.canScrollList(paramInt);
  }
  
  public static void scrollListBy(ListView paramListView, int paramInt)
  {
    paramListView.scrollListBy(paramInt);
  }
}
