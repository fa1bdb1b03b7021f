/*
 * Declares a one-method listener that receives a Response3 through onEvent.
 */
package unnamed;

public interface Callback {
  void onEvent(Response3 response);
}
