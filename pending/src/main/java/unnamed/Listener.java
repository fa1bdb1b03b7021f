package unnamed;

/**
 * Callback with one method that takes nothing and returns nothing, for signalling an event.
 */
public interface Listener {
  void onEvent();

}
