/*
 * Callback contract: one change notification plus an enumeration of event kinds.
 */
package unnamed;

public interface ChildEventHandler {
  enum EventType {
    CHILD_REMOVED,
    CHILD_ADDED,
    CHILD_MOVED,
    CHILD_CHANGED,
    VALUE
  }

  void notifyChanged();

  @Override
  String toString();
}
