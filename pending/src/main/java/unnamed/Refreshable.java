/*
 * Contract for objects that can be told to refresh, without arguments or result.
 */
package unnamed;

public interface Refreshable {

  void refresh();
}
