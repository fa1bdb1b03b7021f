/*
 * A one-method source whose get hands back an untyped Object.
 */
package unnamed;

public interface ValueSupplier2 {

    Object get();
}
