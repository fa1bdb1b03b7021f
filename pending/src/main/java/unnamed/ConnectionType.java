/*
 * Defines a fixed set of four connection kinds that code can choose between.
 */
package unnamed;

public enum ConnectionType {

    BT,
    USBA,
    MOCK,
    NONE
}
