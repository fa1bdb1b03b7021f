/*
 * Marker interface that adds no members to ExtensionBase.
 */
package unnamed;

public interface Extension extends ExtensionBase {
}
