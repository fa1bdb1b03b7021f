/*
 * Exposes a list of LifeCycleModel items and a way to refresh it.
 */
package unnamed;

import java.util.List;

public interface ItemListController {
    List<LifeCycleModel> getItems();

    void refresh();
}
