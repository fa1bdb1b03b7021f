/*
 * Callback pair run when an action view collapses or expands.
 */
package unnamed;

@Deprecated
public interface ActionViewListener {
   void onActionViewCollapsed();

   void onActionViewExpanded();
}
