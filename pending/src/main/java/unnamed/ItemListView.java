/*
 * View contract that extends PaymentHistoryView with read access to a list's filter, sort order,
 * summary, items and empty state.
 */
package unnamed;

import java.util.List;

public interface ItemListView extends PaymentHistoryView {
    Visitable getFilter();

    List<PackageFragment> getItems();

    QualifiedName getSortOrder();

    ListSummary getSummary();

    boolean isEmpty();
}
