/*
 * Callback with an enabled check and a handler that receives jp7 items.
 */
package unnamed;

import java.util.List;

public interface ListenerCallback {

    boolean isEnabled();

    void onItemsChanged(List<jp7> usages);
}
