/*
 * An empty interface: it declares no members for implementers.
 */
package unnamed;

public interface FeatureEntryPoint {
}
