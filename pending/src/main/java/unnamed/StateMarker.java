/*
 * Empty generic marker interface with type parameter S and no methods.
 */
package unnamed;

public interface StateMarker<S> {
}
