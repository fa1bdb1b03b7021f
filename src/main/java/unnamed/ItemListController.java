package unnamed;

import java.util.List;

/**
 * Supplies list items and can be asked to refresh them.
 */
public interface ItemListController {
    List<ListItem> getItems();

    void refresh();
}
