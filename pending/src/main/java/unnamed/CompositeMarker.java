/*
 * Combines the two marker interfaces into one type.
 */
package unnamed;

public interface CompositeMarker extends PrimaryMarker, SecondaryMarker {}
