/*
 * Marker implementation with no members, used where a Marker is required.
 */
package unnamed;

public final class EmptyMarker implements Marker {}
