/*
 * Sub-menu type that combines the ExtendedMenu contract with Android's SubMenu.
 */
package unnamed;

import android.view.SubMenu;

public interface ExtendedSubMenu extends ExtendedMenu, SubMenu {

}
