/*
 * Single-method contract reporting through isAvailable whether something can currently be used.
 */
package unnamed;

public interface Availability {

  boolean isAvailable();
}
