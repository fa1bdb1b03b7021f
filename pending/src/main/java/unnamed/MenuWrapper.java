/*
 * Caches one wrapper per ExtendedMenuItem and ExtendedSubMenu, so wrapping the same item again
 * returns the same wrapper, while other items pass through unwrapped. Both caches are created
 * lazily on first use, and the remove methods drop cached item wrappers by item id or group id.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

public abstract class MenuWrapper {

  public final Context context;
  private CompactMap<ExtendedMenuItem, MenuItem> mMenuItems;
  private CompactMap<ExtendedSubMenu, SubMenu> mSubMenus;

  public MenuWrapper(Context context) {
    this.context = context;
  }

  public final MenuItem wrapMenuItem(final MenuItem menuItem) {
    // Only extended items get wrappers; plain MenuItem instances are returned as given.
    if (menuItem instanceof  ExtendedMenuItem) {
      final ExtendedMenuItem supportMenuItem = (ExtendedMenuItem) menuItem;

      if (mMenuItems == null) {
        mMenuItems = new CompactMap<>();
      }

      MenuItem menuItemWrapper = this.mMenuItems.get(menuItem);
      if (menuItemWrapper == null) {
        menuItemWrapper = new MenuItemWrapper(context, supportMenuItem);
        this.mMenuItems.put(supportMenuItem, menuItemWrapper);
      }

      return menuItemWrapper;
    }

    return menuItem;
  }

  public final SubMenu wrapSubMenu(final SubMenu subMenu) {
    if (subMenu instanceof ExtendedSubMenu) {
      final ExtendedSubMenu extendedSubMenu = (ExtendedSubMenu) subMenu;

      if (this.mSubMenus == null) {
        this.mSubMenus = new CompactMap<>();
      }

      SubMenu subMenuWrapper = this.mSubMenus.get(extendedSubMenu);
      if (subMenuWrapper == null) {
        subMenuWrapper = new SubMenuWrapper(context, extendedSubMenu);
        this.mSubMenus.put(extendedSubMenu, subMenuWrapper);
      }

      return subMenuWrapper;
    }

    return subMenu;
  }

  /**
   * Leaves the maps allocated but empty.
   */
  public final void clearCaches() {
    if (mMenuItems != null) {
      mMenuItems.clear();
    }

    if (mSubMenus != null) {
      mSubMenus.clear();
    }
  }

  /**
   * Removes at most one entry, the first whose wrapper has this id.
   */
  public final void removeItemById(final int itemId) {
    if (mMenuItems == null) {
      return;
    }

    for (int i = 0; i < mMenuItems.size(); i++) {
      if (mMenuItems.valueAt(i).getItemId() == itemId) {
        this.mMenuItems.removeAt(i);
        break;
      }
    }
  }

  public final void removeItemsByGroup(final int groupId) {
    if (mMenuItems == null) {
      return;
    }

    for (int i = 0; i < mMenuItems.size(); i++) {
      if (mMenuItems.valueAt(i).getGroupId() == groupId) {
        this.mMenuItems.removeAt(i);
        // Steps back after a removal so the entry that takes over slot i is checked too, letting
        // consecutive matches in one group all be removed.
        i --;
      }
    }
  }

}
