/*
 * Adds no members of its own to BaseListener.
 */
package unnamed;

public interface ShipmentListener extends BaseListener {}
