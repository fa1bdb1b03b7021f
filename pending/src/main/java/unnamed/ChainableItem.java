/*
 * Chainable entry that exposes its delivery and schedule and can copy itself.
 */
package unnamed;

public interface ChainableItem extends Chainable {
  Delivery getDelivery();

  y55 getSchedule();

  ChainableItem copy();
}
