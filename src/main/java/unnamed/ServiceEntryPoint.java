/*
 * Declares no members and extends no other interface.
 */
package unnamed;

public interface ServiceEntryPoint {
}
