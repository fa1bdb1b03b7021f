/*
 * Lookup contract that maps a Class to its ServiceAdapter, with a presence check.
 */
package unnamed;

public interface ServiceRegistry {
    ServiceAdapter getHandler(Class cls);

    boolean hasHandler(Class cls);
}
