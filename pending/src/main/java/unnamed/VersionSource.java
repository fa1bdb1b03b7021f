/*
 * Supplies a single integer version through getVersion.
 */
package unnamed;

public interface VersionSource {
    int getVersion();
}
