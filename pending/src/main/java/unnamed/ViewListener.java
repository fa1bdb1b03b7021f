/*
 * Extends ViewCallbacks with notifications for a View being attached and detached.
 */
package unnamed;

import android.view.View;

public interface ViewListener extends ViewCallbacks {
   void onViewAttached(View view);

   void onViewDetached(View view);
}
