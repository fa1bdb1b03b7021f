/*
 * Implements MarkerInterface with no members, so instances carry only the type.
 */
package unnamed;

public final class MarkerInterfaceImpl implements MarkerInterface {
}
