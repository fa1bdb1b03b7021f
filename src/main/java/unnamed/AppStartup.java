/*
 * Non-instantiable holder whose nested EntryPoint interface declares no members.
 */
package unnamed;

public final class AppStartup {
    private AppStartup() {}

    public interface EntryPoint {
    }
}
