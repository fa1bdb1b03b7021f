/*
 * Registry for listeners of one event type T: complete, error, failure, first, refresh and
 * selection listeners are added separately, can be cleared, and a set of filters can be installed.
 */
package unnamed;

import java.util.Set;

public interface ListenerRegistry<T extends ListenerEvent> {
    void addCompleteListener(ListenerManager.CompleteListener<T> completeListener);

    void addErrorListener(ListenerManager.ErrorListener<T> errorListener);

    void addFailureListener(ListenerManager.FailureListener<T> failureListener);

    void addFirstListener(ListenerManager.FirstListener<T> firstListener);

    void addRefreshListener(ListenerManager.RefreshListener<T> refreshListener);

    void addSelectionListener(ListenerManager.SelectionListener<T> selectionListener);

    void clearListeners();

    void reset();

    void setFilters(Set<? extends ListenerFilter<T>> set);
}
