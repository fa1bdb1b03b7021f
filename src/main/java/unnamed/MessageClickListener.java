/*
 * Listener that can be switched on or off and receives entity events with an unread count.
 */
package unnamed;

public interface MessageClickListener {
  void setEnabled(boolean enable);

  void onEvent(Long entityId, String entityName, int unreadCount);
}
